/*
 * Runs a media picking demo through one activity-result launcher, which onAttach registers.
 * loadData sets the top bar title and gives four buttons handlers that each build a
 * PickMediaRequest with their own media type, count limit and request code from 1 to 4. The
 * launcher's callback branches on that code to show a tip anchored on the top bar. The request
 * code is the only link between a button and how its result is reported, so each button needs its
 * own code and a matching branch.
 */
package lear.with.boanerges.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaRequest;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.base.BaseFragment;

public final class TestFragment extends BaseFragment {

    /**
     * Null until onAttach registers it. Each click handler checks it before launching.
     */
    private ActivityResultLauncher<PickMediaRequest> mediaPickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        View root = getView();
        ((QMUITopBarLayout) (root == null ? null : root.findViewById(ViewIds.topbar)))
                .setTitle(R.string.app_name);

        root = getView();
        ((Button) (root == null ? null : root.findViewById(ViewIds.pick_media)))
                .setOnClickListener(v -> {
                    if (mediaPickLauncher != null) {
                        // Code 1 asks for images without setting a max count, and its result
                        // branch reads only the first item's path.
                        PickMediaRequest request = new PickMediaRequest();
                        request.setImage();
                        request.setRequestCode(1);
                        mediaPickLauncher.launch(request);
                    }
                });
        root = getView();
        ((Button) (root == null ? null : root.findViewById(ViewIds.pick_image)))
                .setOnClickListener(v -> {
                    if (mediaPickLauncher != null) {
                        // Code 2 allows up to 9 images. If the user picks 3, the tip reads
                        // 选择了3张图片.
                        PickMediaRequest request = new PickMediaRequest();
                        request.setImage();
                        request.setMaxCount(9);
                        request.setRequestCode(2);
                        mediaPickLauncher.launch(request);
                    }
                });
        root = getView();
        ((Button) (root == null ? null : root.findViewById(ViewIds.pick_video)))
                .setOnClickListener(v -> {
                    if (mediaPickLauncher != null) {
                        PickMediaRequest request = new PickMediaRequest();
                        // Code 3 works like code 2 but for videos, and the tip counts them with
                        // 个视频.
                        request.setVideo();
                        request.setMaxCount(9);
                        request.setRequestCode(3);
                        mediaPickLauncher.launch(request);
                    }
                });
        root = getView();
        ((Button) (root == null ? null : root.findViewById(ViewIds.pick_audio)))
                .setOnClickListener(v -> {
                    if (mediaPickLauncher != null) {
                        PickMediaRequest request = new PickMediaRequest();
                        // Audio uses code 4 with the same limit of 9, and its tip counts with 个音频.
                        request.setAudio();
                        request.setMaxCount(9);
                        request.setRequestCode(4);
                        mediaPickLauncher.launch(request);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach happens before the fragment is started, which AndroidX requires
        // of registerForActivityResult.
        mediaPickLauncher = registerForActivityResult(new PickMediaContract(), result -> {
            // A result that is not a success shows no tip at all.
            if (result.isSuccess()) {
                if (result.getRequestCode() == 1) {
                    // The top bar is looked up again at result time. The anchor is null if the
                    // fragment has no view then, and that null is passed to showDelayedTip.
                    View rootView = getView();
                    View anchor = rootView == null ? null : rootView.findViewById(ViewIds.topbar);
                    // Only the first item's path is shown, taken from index 0 of the returned
                    // list.
                    String res = result.getMediaList()
                            .get(0)
                            .getPath();
                    showDelayedTip(anchor, res);
                } else if (result.getRequestCode() == 2) {
                    View rootView = getView();
                    showDelayedTip(
                            rootView == null ? null : rootView.findViewById(ViewIds.topbar),
                            "选择了" + result.getMediaList()
                                    .size() + "张图片"
                    );
                } else if (result.getRequestCode() == 3) {
                    View rootView = getView();
                    showDelayedTip(
                            rootView == null ? null : rootView.findViewById(ViewIds.topbar),
                            "选择了" + result.getMediaList()
                                    .size() + "个视频"
                    );
                } else if (result.getRequestCode() == 4) {
                    View rootView = getView();
                    showDelayedTip(
                            rootView == null ? null : rootView.findViewById(ViewIds.topbar),
                            "选择了" + result.getMediaList()
                                    .size() + "个音频"
                    );
                }
            }
        });
    }

}
