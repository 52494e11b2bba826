/*
 * Base receiver whose onReceive only passes the context and intent on to the subclass's
 * onHandlerReceive.
 */
package com.lanvelia.zylm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 应用内本地广播（LocalBroadcastManager）的接收者基类，子类在 onHandlerReceive 中处理
 */
public abstract class AppLocalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onHandlerReceive(context, intent);
    }

    public abstract void onHandlerReceive(Context context, Intent intent);
}
