/*
 * Shows a list under a titled top bar with a right-hand text button. Tapping that button sends an
 * image pick request, with request code 1, through an activity-result launcher registered in
 * initViews.
 */
package lear.with.boanerges.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;
import com.quexin.pickmedialib.PickMediaResult;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Assigned once in initViews and used only by the top bar button to start the picker.
     */
    private ActivityResultLauncher<PickMediaRequest> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");

        // addRightTextButton returns the new button, which gets the click handler. The handler
        // reads pickLauncher only when tapped, by which time the registration further down in
        // initViews has assigned it.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickMediaRequest request = new PickMediaRequest();
                request.setImage();
                request.setRequestCode(1);
                pickLauncher.launch(request);
            }
        });

        // Registered during initViews. The result only has isSuccess read, and nothing is done with
        // the value.
        pickLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                result.isSuccess();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
