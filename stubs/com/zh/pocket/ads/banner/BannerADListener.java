// A plain stand-in for the Pocket ad SDK's banner listener, written from the app's callers.
package com.zh.pocket.ads.banner;

import com.zh.pocket.error.ADError;

public interface BannerADListener {

    void onSuccess();

    void onFailed(ADError error);

    void onADExposure();

    void onADClicked();

    void onADClosed();
}
