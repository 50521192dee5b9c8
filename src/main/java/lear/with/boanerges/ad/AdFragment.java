package lear.with.boanerges.ad;

import android.view.View;

import lear.with.boanerges.base.BaseFragment;

/**
 * Base for tab pages that show ads: a tap records its choice and calls showAd(); the choice opens
 * from openSelectedItem() after the ad step.
 */
public abstract class AdFragment extends BaseFragment {

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // initData runs after super, so the page's views are already bound.
        initData();
    }

    /** Runs each time the page's views are bound. */
    protected void initData() {
    }

    protected void showAd() {
        // The choice opens only after the ad, if one was due, closes or fails.
        AdBaseActivity.requestAd(activity, false, this::openSelectedItem);
    }

    /** Runs after the ad step that showAd() started. */
    protected void openSelectedItem() {
    }
}
