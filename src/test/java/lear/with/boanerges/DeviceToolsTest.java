/*
 * Checks the magnifier, protractor, torch, compass and spirit level on Robolectric's shadows,
 * opening each tool either as a user does through AppFlow or directly with buildActivity, which
 * skips the launch and the ad step. Camera tests grant CAMERA and set the shadow camera's max zoom
 * before the screen starts. Sensor tests register shadow sensors first and then push readings
 * through the SensorManager shadow. Surface-created callbacks are delivered by hand before any
 * preview is checked.
 */
package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import lear.with.boanerges.activty.AngleActivity;
import lear.with.boanerges.activty.CompassActivity;
import lear.with.boanerges.activty.GradienterActivity;
import lear.with.boanerges.activty.MagnifierActivity;
import lear.with.boanerges.activty.ShouDianTongActivity;
import lear.with.boanerges.fragment.Tab2Frament;
import lear.with.boanerges.view.GradienterView;
import lear.with.boanerges.view.camera.CameraManager2;

/** Magnifier, protractor, torch, compass and spirit level on Robolectric's device shadows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    /** From the app's start: 学习助手 tab, the tool's button, the ad step, the tool. */
    private static <T extends Activity> T open(int button, Class<T> tool) {
        // Tab index 1 is the second tab; the button is tapped on its Tab2Frament page, and the
        // screen started after the ad step is built, set up and returned.
        return AppFlow.open(AppFlow.toMain(), 1, Tab2Frament.class, button, tool);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The device's back camera reports this maximum zoom. */
    private static void cameraWithMaxZoom(int maxZoom) {
        Camera device = Camera.open();
        // The zoom limit is set on a camera that is opened and released at once; the tests rely on
        // the shadow keeping it for the camera the screen opens later, as the clamp at 25 shows.
        device.getParameters().set("max-zoom", maxZoom);
        device.release();
    }

    private static SensorManager sensors(int... types) {
        SensorManager manager = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // With no types it only returns the manager, which the no-sensor test uses to check that
        // no listener was registered.
        for (int type : types) shadowOf(manager).addSensor(ShadowSensor.newInstance(type));
        return manager;
    }

    private static void send(SensorManager manager, int type, float... values) {
        // The sensor is found by type, so that type must have been added through sensors() first;
        // the event goes to every listener on the manager.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(values).build());
    }

    private static void surfaceCreated(SurfaceView view) {
        // The fake holder's callbacks are called by hand. For MagnifierView, this call is what
        // attaches the camera's preview to the holder and starts it.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, sleeping 10 ms and running the main looper's queue each time,
        // about 3 s in all, then asserts; it suits results that do not show right after a click.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            AppFlow.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        // Lets a test compare an icon by the resource id it was created from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void magnifierPreviewZoomTorchRotateFreeze() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cameraWithMaxZoom(30);
        MagnifierActivity a = open(R.id.qib2, MagnifierActivity.class);
        // getCamera hands the test the camera the screen holds, so that camera's shadow can be
        // inspected.
        Camera camera = MagnifierActivity.getCamera(a);
        ShadowCamera device = shadowOf(camera);
        // The preview view is the first child the screen put into cameraContainer.
        SurfaceView preview = (SurfaceView) ((FrameLayout) a.findViewById(ViewIds.cameraContainer)).getChildAt(0);
        surfaceCreated(preview);
        assertTrue(device.isPreviewing());
        assertSame(preview.getHolder(), device.getPreviewDisplay());

        a.findViewById(ViewIds.zoomInButton).performClick();
        a.findViewById(ViewIds.zoomInButton).performClick();
        // Two zoom-in taps give 6 and one zoom-out tap gives 3, so each tap moves the zoom by 3.
        assertEquals(6, camera.getParameters().getZoom());
        a.findViewById(ViewIds.zoomOutButton).performClick();
        assertEquals(3, camera.getParameters().getZoom());

        ImageView flash = a.findViewById(ViewIds.flashButton);
        // Drawable level 2 is the off icon and level 1 the on icon, matching FLASH_MODE_OFF and
        // FLASH_MODE_TORCH below.
        assertEquals(2, flash.getDrawable().getLevel());
        flash.performClick();
        waitUntil(() -> flash.getDrawable().getLevel() == 1);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        flash.performClick();
        waitUntil(() -> flash.getDrawable().getLevel() == 2);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        View rotate = a.findViewById(ViewIds.rotateRightButton);
        assertEquals(90, device.getDisplayOrientation());
        // The rotate button is driven by a raw down/up touch pair rather than performClick; one
        // pair turns the display orientation from 90 to 180 and sets the photo rotation parameter
        // to match.
        rotate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        rotate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(180, device.getDisplayOrientation());
        assertEquals(180, camera.getParameters().getInt("rotation"));

        View freeze = a.findViewById(ViewIds.freezeButton);
        // The first tap freezes: the preview stops and the background becomes ic_magnifier3_1. The
        // second tap restarts the preview and restores ic_magnifier3.
        freeze.performClick();
        assertFalse(device.isPreviewing());
        assertEquals(R.mipmap.ic_magnifier3_1, resId(freeze.getBackground()));
        freeze.performClick();
        assertTrue(device.isPreviewing());
        assertEquals(R.mipmap.ic_magnifier3, resId(freeze.getBackground()));
    }

    @Test
    public void magnifierZoomStaysWithinZeroAndMax() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cameraWithMaxZoom(25);
        // Built directly, so no launch flow or ad step runs.
        MagnifierActivity a = Robolectric.buildActivity(MagnifierActivity.class).setup().get();
        Camera camera = MagnifierActivity.getCamera(a);
        // Fourteen taps of 3 would reach 42, but the zoom stops at the max of 25; fourteen taps
        // back stop at 0.
        for (int i = 0; i < 14; i++) a.findViewById(ViewIds.zoomInButton).performClick();
        assertEquals(25, camera.getParameters().getZoom());
        for (int i = 0; i < 14; i++) a.findViewById(ViewIds.zoomOutButton).performClick();
        assertEquals(0, camera.getParameters().getZoom());
        // Frozen, the zoom is left alone.
        a.findViewById(ViewIds.freezeButton).performClick();
        a.findViewById(ViewIds.zoomInButton).performClick();
        assertEquals(0, camera.getParameters().getZoom());
    }

    // Leaving the screen frees the camera for other apps; back on it, the camera opens again turned
    // and zoomed as before.
    @Test
    public void magnifierFreesCameraWhilePaused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        cameraWithMaxZoom(30);
        ActivityController<MagnifierActivity> screen = Robolectric.buildActivity(MagnifierActivity.class).setup();
        MagnifierActivity a = screen.get();
        a.findViewById(ViewIds.zoomInButton).performClick();
        View rotate = a.findViewById(ViewIds.rotateRightButton);
        rotate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        rotate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Camera before = MagnifierActivity.getCamera(a);

        // Pausing must release the camera; after resume, getCamera returns a new camera, which
        // needs a new surfaceCreated before it previews.
        screen.pause();
        assertTrue(shadowOf(before).isReleased());
        screen.resume();
        Camera after = MagnifierActivity.getCamera(a);
        surfaceCreated((SurfaceView) ((FrameLayout) a.findViewById(ViewIds.cameraContainer)).getChildAt(0));
        assertTrue(shadowOf(after).isPreviewing());
        // Orientation 180 and zoom 3, from the one tap before the pause, carry over to the new
        // camera.
        assertEquals(180, shadowOf(after).getDisplayOrientation());
        assertEquals(3, after.getParameters().getZoom());
    }

    @Test
    public void protractorCameraButtonStartsAndStopsPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera is read by reflection from the CameraManager2 singleton's private camera
        // field, which has no getter.
        AngleActivity a = open(R.id.qib3, AngleActivity.class);
        ImageView button = a.findViewById(ViewIds.camera);
        SurfaceView surface = a.findViewById(ViewIds.surfaceView);

        button.performClick();
        surfaceCreated(surface);
        assertTrue(button.isSelected());
        assertEquals(View.VISIBLE, surface.getVisibility());
        assertEquals(R.mipmap.ic_camera_open, resId(button.getDrawable()));
        Camera camera = ReflectionHelpers.getField(CameraManager2.get(), "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(surface.getHolder(), shadowOf(camera).getPreviewDisplay());

        // The second tap hides the surface as INVISIBLE and must leave the same Camera object,
        // read before, stopped and released.
        button.performClick();
        assertFalse(button.isSelected());
        assertEquals(View.INVISIBLE, surface.getVisibility());
        assertEquals(R.mipmap.ic_camera_close, resId(button.getDrawable()));
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void torchSwitchTogglesCameraZeroTorch() {
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        // The torch goes through the camera2 service, so a camera with id "0" and default
        // characteristics is added for it; no CAMERA permission is granted here.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ShouDianTongActivity a = open(R.id.qib4, ShouDianTongActivity.class);
        ImageView toggle = a.findViewById(R.id.kaiguan);

        toggle.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Background anniuniu1 shows the torch on and kaiguan shows it off.
        assertEquals(R.mipmap.anniuniu1, resId(toggle.getBackground()));
        toggle.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.mipmap.kaiguan, resId(toggle.getBackground()));
    }

    @Test
    public void compassShowsHeadingAndTurnsDial() {
        SensorManager manager = sensors(Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);
        CompassActivity a = open(R.id.qib5, CompassActivity.class);
        // Only the first value, the azimuth, is set, and 45° reads as "45°东北".
        send(manager, Sensor.TYPE_ORIENTATION, 45f, 0f, 0f);
        assertEquals("45°东北", text(a, ViewIds.directionText));

        // The dial ends turned by -45°, so north keeps pointing north.
        Animation turn = a.findViewById(ViewIds.compassImage).getAnimation();
        // The animation needs sizes before getTransformation. The sample at time 0 fixes its
        // start, and the sample at its duration gives the end matrix. For a turn by θ that matrix
        // has MSKEW_Y = sin θ and MSCALE_X = cos θ, so atan2 of the two returns θ.
        turn.initialize(100, 100, 100, 100);
        Transformation t = new Transformation();
        turn.getTransformation(0, t);
        turn.getTransformation(turn.getDuration(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        assertEquals(-45, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.5);
    }

    @Test
    public void compassDirectionBands() {
        SensorManager manager = sensors(Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);
        CompassActivity a = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // The headings probe each band edge: 北, 东, 南 and 西 cover 330–30, 60–120, 150–210 and
        // 240–300 with both ends included, and the diagonal names take the ranges between. The
        // number drops the fraction, so 30.5 shows "30°东北" and 149.9 shows "149°东南".
        float[] headings = {0f, 30f, 30.5f, 60f, 120f, 149.9f, 150f, 210f, 239f, 240f, 300f, 329.9f, 330f};
        String[] expected = {"0°北", "30°北", "30°东北", "60°东", "120°东", "149°东南", "150°南", "210°南",
                "239°西南", "240°西", "300°西", "329°西北", "330°北"};
        for (int i = 0; i < headings.length; i++) {
            send(manager, Sensor.TYPE_ORIENTATION, headings[i], 0f, 0f);
            assertEquals(expected[i], text(a, ViewIds.directionText));
        }
    }

    /** The bubble is the last circle the level draws. */
    private static ShadowCanvas.CirclePaintHistoryEvent bubble(GradienterView level) {
        // Draws onto a fresh bitmap canvas whose shadow records each circle; GradienterView draws
        // the disc, then the ring, then the bubble, so the last circle is the bubble.
        Canvas canvas = new Canvas(Bitmap.createBitmap(level.getWidth(), level.getHeight(), Bitmap.Config.ARGB_8888));
        level.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        return drawn.getDrawnCircle(drawn.getCirclePaintHistoryCount() - 1);
    }

    @Test
    public void levelShowsTiltAnglesAndMovesBubble() {
        // Only the accelerometer and magnetic sensors are registered, with no orientation sensor.
        SensorManager manager = sensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        GradienterActivity a = open(R.id.qib6, GradienterActivity.class);
        GradienterView level = a.findViewById(ViewIds.gradienterView);
        // Before any reading the bubble sits at the view's centre.
        ShadowCanvas.CirclePaintHistoryEvent flat = bubble(level);
        assertEquals(level.getWidth() / 2f, flat.centerX, 0.01);
        assertEquals(level.getHeight() / 2f, flat.centerY, 0.01);

        // Gravity (-3, 3, 9): tilted 17.5° about one axis and 18.4° about the other.
        send(manager, Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        // The field reading is sent before the gravity reading, and the texts and bubble are
        // checked after the second.
        send(manager, Sensor.TYPE_ACCELEROMETER, -3f, 3f, 9f);
        // The texts drop the fraction: 17.5 shows as 17° and -18.4 as -18°.
        assertEquals("17°", text(a, ViewIds.rollText));
        assertEquals("-18°", text(a, ViewIds.pitchText));
        ShadowCanvas.CirclePaintHistoryEvent tilted = bubble(level);
        // This tilt moves the bubble left of and above the centre.
        assertTrue(tilted.centerX < flat.centerX);
        assertTrue(tilted.centerY < flat.centerY);
    }

    private static boolean shows(View view, String text) {
        // Searches the view tree depth first for a TextView showing exactly this text, so the
        // notice is found without knowing its view ids.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void compassAndLevelWithoutSensorsShowNotice() {
        // No sensors are added, so each screen finds none.
        SensorManager manager = sensors();
        Robolectric.buildActivity(CompassActivity.class).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(shows(notice.getWindow().getDecorView(), "未检测到相关的传感器，指南针无法运作！"));

        Robolectric.buildActivity(GradienterActivity.class).setup();
        // The level's notice is now the latest dialog, in place of the compass's.
        notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(shows(notice.getWindow().getDecorView(), "未检测到相关的传感器，水平仪无法运作！"));
        // Neither screen registered a listener on the sensor-less manager.
        assertTrue(shadowOf(manager).getListeners().isEmpty());
    }
}
