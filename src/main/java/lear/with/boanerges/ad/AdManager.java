package lear.with.boanerges.ad;

import android.app.Activity;

/**
 * Shows a full-screen ad over the activity it was given (ad mode 2 on the main screen).
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    /**
     * Holds the last activity given. showAd does nothing until one is set.
     */
    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param force show it even when the interval since the last ad has not passed
     */
    public void showAd(boolean force) {
        if (activity != null) {
            // Nothing runs after the ad. Only the shared ad timing is updated.
            AdBaseActivity.requestAd(activity, force, () -> {
            });
        }
    }
}
