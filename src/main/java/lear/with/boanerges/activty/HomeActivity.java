/*
 * Home screen built on the ad-enabled base activity; it only supplies its layout and needs no
 * further view setup.
 */
package lear.with.boanerges.activty;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;

public final class HomeActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {

    }

}
