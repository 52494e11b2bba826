// A small stand-in for the XXPermissions library's result callback, written from the app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the asked permissions are granted; all is true when none was refused. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never is true when asking again can't succeed (only the settings page can grant them). */
    void onDenied(List<String> permissions, boolean never);
}
