// Plain stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): there is no ad network here, so no ad is ever filled.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTAdNative {
    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    void loadBannerExpressAd(AdSlot slot, BannerAdListener listener);

    interface CSJSplashAdListener {
        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onAdClose();
    }

    interface BannerAdListener {
        void onError(int code, String message);

        void onBannerLoad(View adView);
    }
}
