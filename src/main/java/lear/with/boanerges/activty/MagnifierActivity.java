/*
 * Shows a live camera preview in a MagnifierView, with a banner ad, and lets the user zoom, switch
 * a torch, freeze the picture and rotate either the camera output or the view. The camera is
 * opened only through initCamera, which runs from the permission callback, from onResume once a
 * preview exists, and when refocusing fails on a focus change. onPause and onDestroy release it
 * and set the field to null, so the handlers check camera for null before using it. Zoom, flash
 * and both rotations also do nothing while isFrozen is set. Camera settings are cached in
 * cameraParams, changed in place and written back with setParameters.
 */
package lear.with.boanerges.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.Calendar;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.camera.PermissionUtil;
import lear.with.boanerges.view.MagnifierView;

/**
 * Serves as the touch listener for both rotate buttons, so one handler can tell a tap from a hold.
 */
public final class MagnifierActivity extends AdBaseActivity implements View.OnTouchListener {
    private Camera camera;
    private Camera.Parameters cameraParams;
    private MagnifierView magnifierView;
    /**
     * zoomIndex stays between 0 and maxZoom, and maxZoom is 0 until camera parameters are read;
     * cameraRotation starts at 90 and only takes 0, 90, 180 or 270.
     */
    private int zoomIndex, maxZoom, cameraRotation = 90;
    /**
     * Time of the last ACTION_DOWN on a rotate button, in milliseconds, measured against the 500
     * ms hold limit.
     */
    private long lastDownTime;
    /**
     * True while the preview is stopped by the freeze button; zoom, flash and both rotations are
     * ignored then.
     */
    private boolean isFrozen;
    /**
     * Degrees the magnifier view is turned, changed in steps of 5.
     */
    private float viewRotation;

    /**
     * The flash thread reads the camera through this accessor each time it needs it, so it gets
     * the field's value while holding the lock.
     */
    public static Camera getCamera(MagnifierActivity activity) {
        return activity.camera;
    }

    public static Camera.Parameters getCameraParams(MagnifierActivity activity) {
        return activity.cameraParams;
    }

    private void toggleFlash() {
        // The torch is changed on a background thread, and only while a camera is open and the
        // picture is not frozen.
        if (camera != null && !isFrozen) new Thread(() -> {
            // Holds the activity while it uses the camera, so onPause / onDestroy can't release it midway.
            synchronized (MagnifierActivity.this) {

                // Image level 1 on the flash button means the torch is currently on
                final boolean isCurrentFlashOn = ((QMUIAlphaImageButton)findViewById(ViewIds.flashButton)).getDrawable().getLevel() == 1;
                // The cached parameters are changed in place and the same object is written back;
                // the torch changes only when setParameters runs.
                Camera.Parameters cameraParameters = getCameraParams(MagnifierActivity.this);
                if (isCurrentFlashOn) {
                    if (cameraParameters != null) {
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                    if (getCamera(MagnifierActivity.this) != null) {
                        getCamera(MagnifierActivity.this).setParameters(getCameraParams(MagnifierActivity.this));
                    }
                } else {
                    if (cameraParameters != null) {
                        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    }
                    if (getCamera(MagnifierActivity.this) != null) {
                        getCamera(MagnifierActivity.this).setParameters(getCameraParams(MagnifierActivity.this));
                    }
                }

                // Focus is requested again after the parameter change; the null callback means no
                // result is waited for.
                if (getCamera(MagnifierActivity.this) != null) {
                    getCamera(MagnifierActivity.this).autoFocus(null);
                }
                // The button image is a view, so it must be changed on the UI thread; the new
                // level is the opposite of the state read before, 2 for off and 1 for on.
                runOnUiThread(() -> {
                    if (isCurrentFlashOn) {
                        ((QMUIAlphaImageButton)findViewById(ViewIds.flashButton)).setImageLevel(2);
                    } else {
                        ((QMUIAlphaImageButton)findViewById(ViewIds.flashButton)).setImageLevel(1);
                    }
                });
            }
        }).start();
    }

    private void requestCameraPermission() {
        PermissionUtil.requestPermissions(MagnifierActivity.this, () -> initCamera(), Manifest.permission.CAMERA);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magnifier;
    }

    @Override
    protected void initViews() {
        showBannerAd((FrameLayout) findViewById(ViewIds.bannerContainer), (ViewGroup) findViewById(R.id.bannerView2));
        ((QMUIAlphaImageButton)findViewById(ViewIds.backButton)).setOnClickListener(v -> finish());
        ((QMUIAlphaImageButton)findViewById(ViewIds.flashButton)).setOnClickListener(v -> toggleFlash());
        ((QMUIAlphaImageButton)findViewById(ViewIds.zoomOutButton)).setOnClickListener(v -> {
            // Together with the clamp inside setZoom, this check keeps zoomIndex within range.
            if (zoomIndex > 0) {
                setZoom(false);
            }
        });
        ((QMUIAlphaImageButton)findViewById(ViewIds.zoomInButton)).setOnClickListener(v -> {
            // When maxZoom is 0 this check always fails, so the zoom-in button does nothing.
            if (zoomIndex < maxZoom) {
                setZoom(true);
            }
        });
        ((QMUIAlphaImageButton)findViewById(ViewIds.freezeButton)).setOnClickListener(v -> {

            // Unfreezing restarts the preview before clearing the flag, freezing stops it and sets
            // the flag, and the button background shows the new state.
            if (isFrozen) {
                if (camera != null) camera.startPreview();
                isFrozen = false;
                ((QMUIAlphaImageButton)findViewById(ViewIds.freezeButton)).setBackgroundResource(R.mipmap.ic_magnifier3);
            } else {
                if (camera != null) camera.stopPreview();
                isFrozen = true;
                ((QMUIAlphaImageButton)findViewById(ViewIds.freezeButton)).setBackgroundResource(R.mipmap.ic_magnifier3_1);
            }

            if (magnifierView != null) magnifierView.setFrozen(isFrozen);
        });
        ((QMUIAlphaImageButton)findViewById(ViewIds.rotateRightButton)).setOnTouchListener(this);
        ((QMUIAlphaImageButton)findViewById(ViewIds.rotateLeftButton)).setOnTouchListener(this);

        ((QMUIAlphaImageButton)findViewById(ViewIds.flashButton)).setImageLevel(2);
        // initCamera is passed as the callback, so the camera is not opened before the permission
        // step calls it.
        requestCameraPermission();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera given up in onPause opens again once the preview had been shown.
        if (camera == null && magnifierView != null) initCamera();
    }

    @Override
    protected synchronized void onPause() {
        super.onPause();
        // Runs under the same lock the flash thread holds, so the camera is not released halfway
        // through a flash change; the null field tells later handlers and onResume that it is
        // gone.
        if (camera != null) camera.release();
        camera = null;
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        if (camera != null) camera.release();
        camera = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a camera the touch is still consumed, so the button never shows a pressed state.
        if (camera == null) return true;
        // True for the right-rotate button; rotateView and rotateCamera take true as clockwise.
        final boolean isZoomInBtn = v == ((QMUIAlphaImageButton)findViewById(ViewIds.rotateRightButton));

        // A short tap turns the camera by 90 degrees, holding the button keeps turning the view
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                lastDownTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move event after a 500 ms hold turns the view one 5-degree step, so holding
                // the button keeps turning it.
                if (Calendar.getInstance().getTimeInMillis() - lastDownTime > 500) {
                    rotateView(isZoomInBtn);
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                // A release under 500 ms counts as a tap; at exactly 500 ms neither branch acts.
                // Because every event is consumed, the pressed state is set by hand.
                if (Calendar.getInstance().getTimeInMillis() - lastDownTime < 500) {
                    rotateCamera(isZoomInBtn);
                }
                break;
        }
        return true;
    }

    private void rotateCamera(boolean isRotateCW) {
        if (camera != null && !isFrozen) {
            if (isRotateCW) {
                // The value wraps at both ends: 270 + 90 gives 360, which becomes 0, and 0 - 90
                // gives -90, which becomes 270.
                cameraRotation += 90;
                cameraRotation = cameraRotation > 270 ? 0 : cameraRotation;
            } else {
                cameraRotation -= 90;
                cameraRotation = cameraRotation < 0 ? 270 : cameraRotation;
            }

            if (camera != null) {
                // The display orientation turns the preview, and the rotation parameter goes into
                // the settings written just after.
                camera.setDisplayOrientation(cameraRotation);
            }
            if (cameraParams != null){
                cameraParams.setRotation(cameraRotation);
            }
            if (camera != null) {
                camera.setParameters(cameraParams);
            }
        }
    }

    private void rotateView(boolean isRotateCW) {
        if (camera != null && !isFrozen) {
            if (isRotateCW) {
                // The range is 0 to 360 inclusive: 355 + 5 stays at 360, the next step gives 365
                // and wraps to 0, and 0 - 5 wraps to 360.
                viewRotation += 5;
                viewRotation = viewRotation > 360 ? 0 : viewRotation;
            } else {
                viewRotation -= 5;
                viewRotation = viewRotation < 0 ? 360 : viewRotation;
            }
            if (magnifierView != null) {
                magnifierView.setRotation(viewRotation);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Gaining focus refocuses the camera. If that throws, the camera is released, opened
            // again through initCamera (which also builds a new preview view), and focus is tried
            // once more.
            try {
                if (camera != null && !isFrozen) {
                    camera.autoFocus(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (camera != null) camera.release();
                    camera = null;
                    initCamera();
                    if (camera != null) {
                        camera.autoFocus(null);
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
        }
    }

    private void setZoom(boolean zoomIn) {
        if (camera != null && !isFrozen) {
            if (zoomIn) {
                // The step is a tenth of maxZoom but at least 1. With maxZoom 99 the step is 9, so
                // 90 becomes 99 after clamping; with maxZoom 5 the tenth is 0 and the step becomes
                // 1.
                zoomIndex += Math.max(1, maxZoom / 10);
                zoomIndex = zoomIndex > maxZoom ? maxZoom : zoomIndex;
            } else {
                zoomIndex -= Math.max(1, maxZoom / 10);
                zoomIndex = zoomIndex < 0 ? 0 : zoomIndex;
            }

            if (cameraParams != null) {
                cameraParams.setZoom(zoomIndex);
            }
            if (camera != null) {
                camera.setParameters(cameraParams);
            }
            if (camera != null) {
                camera.autoFocus(null);
            }
        }
    }

    private void initCamera() {
        // openCamera returns null when opening fails, and then nothing else here changes.
        camera = openCamera();

        if (camera != null) {
            // Each opened camera gets a new MagnifierView, which replaces whatever the container
            // held.
            magnifierView = new MagnifierView(this, camera);
            ((FrameLayout)findViewById(ViewIds.cameraContainer)).removeAllViews();
            ((FrameLayout)findViewById(ViewIds.cameraContainer)).addView(magnifierView);
            cameraParams = camera == null ? null : camera.getParameters();
            // With no parameters, maxZoom falls back to 0, which disables zooming in.
            maxZoom = cameraParams == null ? 0 : cameraParams.getMaxZoom();
            // A camera opened again keeps the freeze, rotation and zoom in use.
            magnifierView.setFrozen(isFrozen);
            camera.setDisplayOrientation(cameraRotation);
            if (cameraParams != null) {
                cameraParams.setRotation(cameraRotation);
                // The zoom sent is capped at this camera's maximum: zoomIndex 30 with maxZoom 20
                // sends 20.
                cameraParams.setZoom(Math.min(zoomIndex, maxZoom));
                camera.setParameters(cameraParams);
            }
        }
    }

    private Camera openCamera() {
        // Any failure from Camera.open is printed and swallowed, so callers get null.
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }
}
