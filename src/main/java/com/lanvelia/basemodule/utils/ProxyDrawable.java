/*
 * Remembers the drawable added for a state set holding a single 0 entry, and still passes every
 * state on to StateListDrawable. getOriginDrawable returns it, or null if no such state was added.
 */
package com.lanvelia.basemodule.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class ProxyDrawable extends StateListDrawable {
    private Drawable originDrawable;

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
            originDrawable = drawable;
        }
        super.addState(stateSet, drawable);
    }

    Drawable getOriginDrawable() {
        return originDrawable;
    }
}
