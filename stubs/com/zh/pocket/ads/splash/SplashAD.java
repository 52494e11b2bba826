// A plain stand-in for the Pocket ad SDK's splash ad: it shows no ad and reports failure on the main thread,
// so the splash screen routes on.
package com.zh.pocket.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zh.pocket.error.ADError;

public class SplashAD {

    private final Activity activity;
    private SplashADListener listener;

    public SplashAD(Activity activity, String adId) {
        this.activity = activity;
    }

    public void setSplashADListener(SplashADListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && (activity == null || !activity.isDestroyed())) {
                listener.onFailed(new ADError(-1, "无广告服务"));
            }
        });
    }
}
