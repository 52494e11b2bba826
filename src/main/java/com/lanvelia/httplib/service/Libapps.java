/*
 * Holds a re-login permission name and a re-login action string as constants in two nested holder
 * classes.
 */
package com.lanvelia.httplib.service;

public class Libapps {
    public static class LibRequiresPermission {
        public static final String PERMISSION_RE_LOGIN = "com.lanvelia.zylm.PERMISSION_RE_LOGIN";
    }

    public static class LibActions {
        public static final String ACTION_RE_LOGIN = "com.lanvelia.zylm.ACTION_RE_LOGIN";
    }

}
