/*
 * Switches the device torch on and off through CameraManager.setTorchMode with camera id "0" each
 * time the switch image is tapped. isTorchOn and the image background track the current state.
 * onDestroy turns the torch off if the flag says it is on. A banner ad is shown below the
 * controls.
 */
package lear.with.boanerges.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;

public class ShouDianTongActivity extends AdBaseActivity {
    private CameraManager cameraManager;
    /**
     * Set only after a setTorchMode call succeeds, so the flag changes only when the call reports
     * no error.
     */
    protected boolean isTorchOn = false;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.kaiguan)
    ImageView kaiguan;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("手电筒");
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        topbar.addLeftImageButton(R.mipmap.jsq_back, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {

                finish();
            }
        });
        kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed call is printed and leaves both the flag and the image as they were;
                // the off branch catches only CameraAccessException.
                if (!isTorchOn) {
                    try {
                        cameraManager.setTorchMode("0", true);
                        isTorchOn = true;
                        kaiguan.setBackgroundResource(R.mipmap.anniuniu1);;
                    } catch (CameraAccessException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        cameraManager.setTorchMode("0", false);
                        kaiguan.setBackgroundResource(R.mipmap.kaiguan);;
                        isTorchOn = false;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        // 显示横幅广告
        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The torch goes out with the screen.
        if (isTorchOn) {
            try {
                cameraManager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
