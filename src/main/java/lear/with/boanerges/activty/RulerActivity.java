/*
 * Shows an on-screen ruler whose unit type is chosen with a radio group, and an optional camera
 * preview in a TextureView driven by a FrontCameraController. Turning the switch on asks for the
 * camera permission through XXPermissions. A full grant shows the TextureView and creates and
 * starts the controller once. A denial unchecks the switch and offers to open the permission
 * settings. Turning the switch off only hides the view, and the controller is released in
 * onDestroy.
 */
package lear.with.boanerges.activty;

import android.Manifest;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.camera.FrontCameraController;
import lear.with.boanerges.view.ruler.RulerView;

public final class RulerActivity extends AdBaseActivity {
    /**
     * Created on the first grant and kept until onDestroy releases it and sets it to null.
     */
    private FrontCameraController cameraHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruler;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("直尺");
        ((QMUITopBarLayout)findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());

        showBannerAd((FrameLayout) findViewById(ViewIds.bannerContainer), (ViewGroup) findViewById(R.id.bannerView2));

        ((RadioGroup)findViewById(ViewIds.unitRadioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            // rb_ruler1 selects unit type 0, and any other checked id selects 1.
            if (checkedId == R.id.rb_ruler1) {
                ((RulerView)findViewById(ViewIds.rulerView)).setUnitType(0);
            } else {
                ((RulerView)findViewById(ViewIds.rulerView)).setUnitType(1);
            }
        });

        ((SwitchCompat)findViewById(ViewIds.cameraSwitch)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching off only hides the preview view; the controller is not stopped here.
            if (isChecked) {
                requestCamera();
            } else {
                ((TextureView)findViewById(ViewIds.textureView)).setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraHelper != null) {
            cameraHelper.release();
        }
        cameraHelper = null;
    }

    private void requestCamera() {
        XXPermissions permissionRequest = XXPermissions.with(this);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new OnPermissionCallback() {
                    // Makes the denial dialog appear at most once for this request, whichever of
                    // onGranted or onDenied reports the denial first.
                    private boolean deniedHandled;

                    @Override public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant is handled the same way as a denial.
                        if (allGranted) {
                            onPermissionGranted(RulerActivity.this);
                        } else if (!deniedHandled) {
                            onPermissionDenied(RulerActivity.this);
                            deniedHandled = true;
                        }
                    }

                    @Override  public void onDenied(List<String> permissions, boolean intercept) {
                        if (!deniedHandled) {
                            onPermissionDenied(RulerActivity.this);
                            deniedHandled = true;
                        }
                    }
                });
    }

    public static void onPermissionGranted(RulerActivity activity) {
        activity.showPreview();
    }

    public static void onPermissionDenied(RulerActivity activity) {
        activity.showPermissionDialog();
    }

    private void showPreview() {
        ((TextureView)findViewById(ViewIds.textureView)).setVisibility(View.VISIBLE);
        // The controller is created and started only once, so turning the preview on again just
        // shows the view.
        if (cameraHelper == null) {
            cameraHelper = new FrontCameraController(this, ((TextureView)findViewById(ViewIds.textureView)));
            cameraHelper.start();
        }
    }

    private void showPermissionDialog() {
        ((SwitchCompat)findViewById(ViewIds.cameraSwitch)).setChecked(false);

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("未授予相机权限，无法打开摄像头，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // Opens the screen where the user can grant the camera permission.
            XXPermissions.startPermissionActivity(RulerActivity.this);
        });
        builder.show();
    }
}
