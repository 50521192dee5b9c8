/*
 * Runs a camera preview that a toggle button switches on and off, using the button's selected
 * state as the on/off flag. Turning on asks for the camera permission, then shows the SurfaceView
 * and starts the preview; turning off hides the view and closes the camera. Because the preview
 * needs a live surface, bindPreview either starts it at once or waits for surfaceCreated, with
 * surfaceReady tracking which case applies. The camera is also closed in onPause.
 */
package lear.with.boanerges.activty;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.camera.PermissionUtil;
import lear.with.boanerges.view.camera.CameraManager2;

public final class AngleActivity extends AdBaseActivity implements SurfaceHolder.Callback {
    /**
     * True between surfaceCreated and surfaceDestroyed; starting a preview needs a created
     * surface.
     */
    private boolean surfaceReady;

    private static final void onBackClick(AngleActivity $this, View it) {
        $this.finish();
    }

    private static final void onCameraToggle(AngleActivity $this, View it) {
        if (((QMUIAlphaImageButton) $this.findViewById(ViewIds.camera)).isSelected()) {
            ((QMUIAlphaImageButton) $this.findViewById(ViewIds.camera)).setSelected(false);
            ((QMUIAlphaImageButton) $this.findViewById(ViewIds.camera)).setImageResource(R.mipmap.ic_camera_close);
            SurfaceView surface = (SurfaceView) $this.findViewById(ViewIds.surfaceView);
            if (surface != null) {
                surface.setVisibility(View.INVISIBLE);
            }
            $this.stopCamera();
        } else {
            // openCamera is passed as the callback, so the button is marked selected only from
            // there.
            PermissionUtil.requestPermissions($this, () -> openCamera($this), "android.permission.CAMERA");
        }
    }

    private static final void openCamera(AngleActivity $this) {
        ((QMUIAlphaImageButton) $this.findViewById(ViewIds.camera)).setSelected(true);
        ((QMUIAlphaImageButton) $this.findViewById(ViewIds.camera)).setImageResource(R.mipmap.ic_camera_open);
        // Closing any open driver first means a second open does not run against a camera that is
        // still held.
        $this.stopCamera();
        SurfaceView surface = (SurfaceView) $this.findViewById(ViewIds.surfaceView);
        if (surface != null) {
            surface.setVisibility(View.VISIBLE);
        }
        $this.bindPreview();
    }

    private final void startPreview(SurfaceHolder holder) {
        try {
            CameraManager2.get().openDriver(holder);
        } catch (Exception e) {
            // Ignore camera preview startup failures on this screen.
        }
    }

    private final void bindPreview() {
            View cameraView = (View) this.findViewById(ViewIds.surfaceView);
            SurfaceHolder holder = ((SurfaceView) cameraView).getHolder();
            // If the surface already exists, the preview starts now; otherwise this activity
            // registers as holder callback and surfaceCreated starts it.
            if (this.surfaceReady) {
                this.startPreview(holder);
            } else {
                holder.addCallback(this);
            }
    }

    private final void stopCamera() {
        CameraManager2.get().stopPreview();
        CameraManager2.get().closeDriver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_angle;
    }

    @Override
    protected void initViews() {
        // Initialised before any click handler can reach CameraManager2.get().
        CameraManager2.init(this);
        ((QMUIAlphaImageButton) this.findViewById(ViewIds.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        this.surfaceReady = false;
        ((QMUIAlphaImageButton) findViewById(ViewIds.back)).setOnClickListener((view1) -> onBackClick(this, view1));
        ((QMUIAlphaImageButton) findViewById(ViewIds.camera)).setOnClickListener((view1) -> onCameraToggle(this, view1));
        showBannerAd((FrameLayout) findViewById(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        // Only the preview is stopped here; the driver is closed in onPause, which normally runs
        // before onDestroy.
        CameraManager2.get().stopPreview();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.stopCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated after the surface was destroyed starts the preview.
        if (!this.surfaceReady) {
            this.surfaceReady = true;
            this.startPreview(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next bindPreview wait for surfaceCreated again.
        this.surfaceReady = false;
    }
}
