/*
 * Holds data-binding variable ids; only _all, set to 0, exists.
 */
package com.lanvelia.basemodule;

public class BR {
    public static final int _all = 0;
}
