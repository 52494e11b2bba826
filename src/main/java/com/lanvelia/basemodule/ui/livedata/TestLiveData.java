/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.lanvelia.basemodule.ui.livedata;

public class TestLiveData {
}
