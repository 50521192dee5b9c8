/*
 * Stores the user's personalised-ads switch in the "ad_setting" preferences and starts the ad SDK
 * with it. init reads the switch once, so a change made with setEnabled reaches the SDK only at
 * the next init; getManager hands out the SDK's manager that ads are loaded through.
 */
package lear.with.boanerges.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import lear.with.boanerges.App;
import lear.with.boanerges.R;

/**
 * Fronts the ad SDK and keeps the user's personal-recommendation setting, which every SDK init
 * is told of.
 */
public class PersonalAdHelper {
    private static final String KEY_ENABLED = "personal_ad_enabled";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_setting", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        // Defaults to true, so personalised ads stay on until setEnabled(false) is stored.
        return prefs().getBoolean(KEY_ENABLED, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        // A name set through AdConfig.setAppName wins, and while it is null the app_name string
        // resource is used.
        String appName = AdConfig.getAppName() != null ? AdConfig.getAppName() : App.getInstance().getString(R.string.app_name);
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder()
                .appName(appName)
                .personalRecommend(isEnabled())
                .build(), callback);
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }
}
