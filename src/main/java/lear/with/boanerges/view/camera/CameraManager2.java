/*
 * A process-wide holder for one Camera: init creates the instance once, and get returns it, or
 * null before init. openDriver opens the default camera on first use and attaches the preview to
 * the given holder. stopPreview pauses the preview, and closeDriver releases the camera, after
 * which the next openDriver opens a new one.
 */
package lear.with.boanerges.view.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 单例：打开后置相机并在给定的 SurfaceHolder 上显示预览。
 */
public final class CameraManager2 {
    private static CameraManager2 cameraManager;

    private Camera camera;
    private boolean previewing;

    private CameraManager2() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager2();
        }
    }

    public static CameraManager2 get() {
        return cameraManager;
    }

    //打开相机并开始预览
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            // Camera.open() returns null on a device with no back-facing camera, and that is
            // turned into an IOException.
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
        // previewing prevents a second startPreview when openDriver is called again with another
        // holder.
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    //释放相机
    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }
}
