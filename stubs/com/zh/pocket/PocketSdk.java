// A plain stand-in for the Pocket ad SDK's entry point: there is no ad service, so initialising does nothing
// but note it; every ad of the stand-in reports failure.
package com.zh.pocket;

import android.content.Context;
import android.util.Log;

public final class PocketSdk {

    private PocketSdk() {
    }

    public static void initSDK(Context context, String channel, String appId) {
        Log.i("PocketSdk", "ad stand-in: no ads are served (channel " + channel + ")");
    }
}
