/*
 * On each received broadcast, creates a fresh WeChat API object and registers this app with it
 * under a fixed app id string, replacing any earlier api instance.
 */
package com.lanvelia.zylm.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvelia.basemodule.utils.LogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    IWXAPI api;

    @Override
    public void onReceive(Context context, Intent intent) {
        api =
                WXAPIFactory.createWXAPI(context, null, false);
        LogUtils.INSTANCE.debugInfo("init weChat sdk");
        // 将该app注册到微信
        api.registerApp("123456");
    }
}
