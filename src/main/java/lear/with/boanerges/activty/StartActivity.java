/*
 * Makes opening LauncherActivity depend on the privacy policy dialog. show() reports whether the
 * dialog appeared: if not, the launcher opens at once; if it did, agreeing opens the launcher and
 * refusing closes this page. In each of these paths this activity finishes.
 */
package lear.with.boanerges.activty;

import android.content.Intent;

import lear.with.boanerges.R;
import lear.with.boanerges.base.BaseActivity;
import lear.with.boanerges.view.PrivacyPolicyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        boolean needShow = PrivacyPolicyDialog.show(StartActivity.this,
                new PrivacyPolicyDialog.PrivacyPolicyListener() {
            @Override
            public void onAgree() {
                StartActivity.this.startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });

        if(!needShow) {
            startActivity(new Intent(StartActivity.this,
                    LauncherActivity.class));
            finish();
        }
    }
}
