/*
 * User center screen. It shows a personalized-recommendation toggle on three channels only, and
 * turns taps on the toggle, feedback and two privacy entries into setting changes or activity
 * launches. The toggle's icon is read from PersonalAdHelper when the view is built and kept in
 * step with it on each tap.
 */
package lear.with.boanerges.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.PersonalAdHelper;
import lear.with.boanerges.activty.FeedbackActivity;
import lear.with.boanerges.activty.PrivacyActivity;
import lear.with.boanerges.base.BaseFragment;

/**
 * Tips：用户中心页面
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        qib_user_notice.setImageResource(PersonalAdHelper.isEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // Only the vivo, xiaomi and baidu channel values show the toggle. For any other value it
        // is gone and takes no layout space.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel)))
            qib_user_notice.setVisibility(View.VISIBLE);
        else qib_user_notice.setVisibility(View.GONE);
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View v) {

        switch (v.getId()) {
            case R.id.qib_user_notice:
                // Reads the current state and writes its opposite, so each tap flips it once. The
                // icon is swapped before the flag, so both match when the toast shows.
                if (PersonalAdHelper.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalAdHelper.setEnabled(false);

                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalAdHelper.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
            case R.id.layoutPrivacy:
                // Both entries open PrivacyActivity, passing 1 for policy and 0 for layoutPrivacy.
                PrivacyActivity.launch(getContext(),
                        v.getId() == R.id.policy ? 1 : 0
                );
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }
}
