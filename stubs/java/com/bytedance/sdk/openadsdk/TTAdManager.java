// Plain stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): there is no ad network here, so no ad is ever filled.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    private static final int NO_FILL = 20001;

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no ad filled")));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(NO_FILL, "no ad filled"));
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, BannerAdListener listener) {
                main.post(() -> listener.onError(NO_FILL, "no ad filled"));
            }
        };
    }
}
