package com.lanvelia.zylm;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.lanvelia.zylm";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String VERSION_NAME = "1.0.5";

    public static final int VERSION_CODE = 6;


    public static final boolean LOG_DEBUG = true;
}
