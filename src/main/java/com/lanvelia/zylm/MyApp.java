/*
 * Application subclass that runs the base setup, switches logging on or off from the build flag,
 * logs startup and then initializes the Pocket SDK.
 */
package com.lanvelia.zylm;

import com.lanvelia.basemodule.ui.BaseApplication;
import com.lanvelia.basemodule.utils.LogUtils;
import com.lanvelia.basemodule.utils.LogUtilsKt;
import com.zh.pocket.PocketSdk;

public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtilsKt.setOpenLog(BuildConfig.LOG_DEBUG);
        LogUtils.INSTANCE.warnInfo("App onCreate");
        PocketSdk.initSDK(instance, "xiaomi", "YOUR_POCKET_APP_ID");
    }

}
