// A plain stand-in for the Pocket ad SDK's banner ad: it shows no ad and reports failure on the main thread
// (to the listener set by then), so the callers collapse the ad slot.
package com.zh.pocket.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zh.pocket.error.ADError;

public class BannerAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerADListener listener;
    private boolean destroyed;

    public BannerAD(Activity activity, String adId) {
    }

    public void setBannerADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD(ViewGroup container) {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onFailed(new ADError(-1, "无广告服务"));
            }
        });
    }

    /** Drops pending reports and the listener; calling it again does nothing. */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
