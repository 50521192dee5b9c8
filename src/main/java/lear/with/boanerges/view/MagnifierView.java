/*
 * A SurfaceView that shows a Camera's preview. The camera is opened elsewhere and passed in, and
 * this view only attaches the preview to its surface when that surface is created, starting it
 * unless frozen.
 */
package lear.with.boanerges.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 放大镜预览：把相机的预览画面显示在这个 SurfaceView 上。
 */
public class MagnifierView extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;
    private boolean frozen;

    public MagnifierView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // 竖屏显示，与 MagnifierActivity 的初始旋转角 90 一致
        camera.setDisplayOrientation(90);
        getHolder().addCallback(this);
    }

    //冻结时不重新开始预览
    public void setFrozen(boolean frozen) {
        // Read only at the next surfaceCreated; it neither stops nor starts a running preview.
        this.frozen = frozen;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The display is attached even while frozen, so a later startPreview shows on this
            // surface.
            camera.setPreviewDisplay(holder);
            if (!frozen) {
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released by MagnifierActivity.onPause / onDestroy, so nothing is stopped here.
    }
}
