package lear.with.boanerges.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import lear.with.boanerges.base.BaseActivity;

/**
 * Base for screens that show ads. A tap records its choice and calls showAd(); the chosen screen
 * opens from onStartup(), at once when no ad is due, else when the ad closes or fails.
 */
public abstract class AdBaseActivity extends BaseActivity {
    /** Least time between two ads, in ms (the server's adDelay). */
    public static long adInterval;
    /**
     * adStartTime is set when an ad is requested. adEndTime is set when it closes or fails, and
     * the interval is counted from adEndTime.
     */
    public static long adStartTime;
    public static long adEndTime;
    /** Set at each launch: the first ad after it is due at once. */
    public static boolean justLaunched;

    /**
     * Shows a full-screen ad when ads are on and one is due, then runs after; otherwise runs after
     * at once.
     */
    static void requestAd(Activity activity, boolean force, Runnable after) {
        long now = System.currentTimeMillis();
        // An ad is due when forced, on the first request after launch, or once adInterval ms have
        // passed since the last one ended. For example, with adInterval 30000 and an ad that ended
        // 10 s ago, none is shown. closeAd overrides even force.
        if (AdConfig.closeAd || !(force || justLaunched || now - adEndTime >= adInterval)) {
            after.run();
            return;
        }
        // Cleared before loading, so only one ad per launch skips the interval.
        justLaunched = false;
        adStartTime = now;
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getSplashId()).build();
        PersonalAdHelper.getManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still counts for the interval, and after still runs, so the tap is
                // not lost.
                adEndTime = System.currentTimeMillis();
                after.run();
            }

            @Override
            public void onAdClose() {
                adEndTime = System.currentTimeMillis();
                after.run();
            }
        });
    }

    /**
     * The chosen screen always opens through onStartup, whether an ad was shown, failed or
     * skipped.
     */
    protected void showAd() {
        requestAd(this, false, this::onStartup);
    }

    /** Runs after the ad step that showAd() started. */
    protected void onStartup() {
    }

    /** Fills the banner slots from the ad SDK while ads are on. */
    protected void showBannerAd(ViewGroup banner, ViewGroup banner2) {
        // With ads off the slots are left exactly as the layout had them.
        if (AdConfig.closeAd) return;
        for (ViewGroup container : new ViewGroup[]{banner, banner2}) {
            // Either slot may be null, so a screen with one banner passes null for the other.
            if (container == null) continue;
            AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getSplashId()).build();
            PersonalAdHelper.getManager().createAdNative(this).loadBannerExpressAd(slot, new TTAdNative.BannerAdListener() {
                @Override
                public void onError(int code, String message) {
                    container.removeAllViews();
                }

                @Override
                public void onBannerLoad(View adView) {
                    // Old content is cleared first, so a new banner replaces the previous one
                    // instead of stacking beside it.
                    container.removeAllViews();
                    container.addView(adView);
                }
            });
        }
    }
}
