// A plain stand-in for the Pocket ad SDK's splash listener, written from the app's caller (SplashActivity).
package com.zh.pocket.ads.splash;

import com.zh.pocket.error.ADError;

public interface SplashADListener {

    void onFailed(ADError error);

    void onADExposure();

    void onADClicked();

    /** The splash ad's countdown ended. */
    void onADDismissed();

    void onADTick(long millisUntilFinished);
}
