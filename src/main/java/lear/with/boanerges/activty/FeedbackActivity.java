/*
 * A feedback form with a top bar, a banner ad and two text fields. The submit button is bound by
 * Butter Knife's @OnClick. It checks only whether at least one field holds non-whitespace text: if
 * so, it shows a success toast and closes the screen; if not, it shows a toast and stays. The text
 * that was typed is read just for that check.
 */
package lear.with.boanerges.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;

public class FeedbackActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        // The back image button only closes the screen.
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener((this::onBackClick));
        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view) {
        finish();

    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The id check guards the handler in case more ids are ever bound to it.
        if (view.getId() == R.id.btnSubmit) {
            String content1 = etContent1.getText().toString();

            String content = etContent.getText().toString();
            // Trimming makes whitespace count as empty. With "  " and "", the warning is shown and
            // the screen stays open; with "a" and "", the submit succeeds and the screen closes.
            if (content1.trim().isEmpty() && content.trim().isEmpty()) {
                Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
