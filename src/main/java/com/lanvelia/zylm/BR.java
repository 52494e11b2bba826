/*
 * Holds one binding-variable id constant, _all, for this package.
 */
package com.lanvelia.zylm;

@SuppressWarnings("ALL")
public class BR {
    public static final int _all = 0;
}
