/*
 * Shows a static about screen: the top bar gets a title and a back button that closes the
 * activity. The version text is a fixed string rather than read from the package.
 */
package lear.with.boanerges.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClicked());
        version.setText("V" + "1.3");
    }

    private void onBackClicked() {
        finish();
    }
}
