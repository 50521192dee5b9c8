/*
 * Robolectric tests of the tools on the main screen's second tab: a counter, a stopwatch, a ruler
 * with an optional back-camera preview, and a doodle board that saves a picture. Each test starts
 * the app afresh through AppFlow and taps its tool. advance() moves the main looper's clock and
 * runs the tasks that fall due. waitFor() adds real sleeps for work that ends outside that looper.
 * Dialog buttons are found by their visible label. The ruler's tick spacing is read by drawing it
 * into a Canvas that records drawLine calls.
 */
package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lear.with.boanerges.activty.DoodleActivity;
import lear.with.boanerges.activty.JsActivity;
import lear.with.boanerges.activty.JsqActivity;
import lear.with.boanerges.activty.RulerActivity;
import lear.with.boanerges.fragment.Tab2Frament;
import lear.with.boanerges.view.ruler.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** From the app's start: 学习助手 tab, tap the tool, through the ad step to its screen. */
    private static <T extends Activity> T open(int id, Class<T> cls) {
        // Each call builds a new main activity, so tools opened in one test share no screen state.
        return AppFlow.open(AppFlow.toMain(), 1, Tab2Frament.class, id, cls);
    }

    private static void advance(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due in that span;
        // SystemClock moves with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds of 20 ms looper time plus 10 ms real sleep, then one final assertion on
        // the condition.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            advance(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View inLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails early if the latest dialog is already closed, and returns the labelled view so the
        // caller can click it.
        assertTrue(dialog.isShowing());
        View found = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, found);
        return found;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void counterAddsAndResets() {
        JsqActivity a = open(R.id.tv6, JsqActivity.class);
        a.findViewById(R.id.addButton).performClick();
        a.findViewById(R.id.addButton).performClick();
        // Two clicks show 2, and reset brings the display back to 0.
        assertEquals("2", text(a, R.id.countText));
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("0", text(a, R.id.countText));
    }

    // The toggle starts at zero and pauses; resume goes on from the paused time; the refresh icon restarts.
    @Test
    public void stopwatchResumesFromThePausedTime() {
        JsActivity a = open(R.id.tv7, JsActivity.class);
        Chronometer chronometer = a.findViewById(R.id.chronometer);
        View toggle = a.findViewById(R.id.toggleButton);
        // The first toggle starts from 00:00. The pause after 3 s holds 00:03 through the next 5
        // s, and the third toggle resumes from there.
        toggle.performClick();
        assertEquals("00:00", chronometer.getText().toString());
        advance(3000);
        toggle.performClick();
        advance(5000);
        toggle.performClick();
        assertEquals("00:03", chronometer.getText().toString());
        advance(2000);
        // Two more seconds on top of the 3 s already timed gives 5. The base was moved forward by
        // the 5 s paused span, so that time is not counted.
        assertEquals(5, (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
        // The refresh icon restarts the clock: the display and the elapsed time both return to
        // zero.
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        assertEquals("00:00", chronometer.getText().toString());
        assertEquals(0, (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
    }

    /** The y of each longest tick the ruler draws. */
    private static List<Float> numberedTicks(RulerView ruler) {
        List<Float> ys = new ArrayList<>();
        float[] longest = {0};
        ruler.draw(new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                // x1 stands in for a tick's length. A longer line clears the collected y values,
                // and lines tied with the longest keep adding theirs, so the list ends as the y of
                // each longest tick in draw order.
                if (x1 > longest[0]) ys.clear();
                if (x1 >= longest[0]) {
                    longest[0] = x1;
                    ys.add(y0);
                }
            }
        });
        return ys;
    }

    // Real-size ticks in cm and inch; with CAMERA granted the back camera's preview shows.
    @Test
    public void rulerUnitsAndBackCameraPreview() {
        // Granted before the screen opens, so switching the camera on takes the granted path
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RulerActivity a = open(R.id.tv8, RulerActivity.class);
        RulerView ruler = a.findViewById(R.id.rulerView);
        float ydpi = a.getResources().getDisplayMetrics().ydpi;
        // Numbered cm ticks sit ydpi / 2.54 pixels apart; for ydpi 160 the second one is at about
        // 62.99.
        assertEquals(ydpi / 2.54f, numberedTicks(ruler).get(1), 0.01f);
        RadioGroup units = a.findViewById(R.id.unitRadioGroup);
        // Child 1 switches to inches, with numbered ticks one ydpi apart; child 0 returns to
        // centimetres.
        units.getChildAt(1).performClick();
        assertEquals(ydpi, numberedTicks(ruler).get(1), 0.01f);
        units.getChildAt(0).performClick();
        assertEquals(ydpi / 2.54f, numberedTicks(ruler).get(1), 0.01f);

        CameraManager cameras = (CameraManager) a.getSystemService(Context.CAMERA_SERVICE);
        // Registers one back-facing camera with id "0" before the switch is turned on, so the
        // preview controller has a camera to find.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        ((SwitchCompat) a.findViewById(R.id.cameraSwitch)).setChecked(true);
        AppFlow.idle();
        View preview = a.findViewById(R.id.textureView);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // the controller listens for the preview surface only once it has found a back camera
        assertNotNull(((TextureView) preview).getSurfaceTextureListener());
        // Also checks that the camera-not-supported toast did not appear.
        assertNotEquals("此设备不支持前摄像头", ShadowToast.getTextOfLatestToast());
    }

    // CAMERA denied → the switch turns off and the dialog leads to this app's settings page.
    @Test
    public void rulerCameraDeniedOffersSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        RulerActivity a = open(R.id.tv8, RulerActivity.class);
        SwitchCompat camera = a.findViewById(R.id.cameraSwitch);
        // Turning the switch on while CAMERA is denied makes the activity request it.
        camera.setChecked(true);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The request result is passed back by hand, as denied, with the same request code and
        // permission.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppFlow.idle();
        assertFalse(camera.isChecked());
        // The preview ends INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.textureView).getVisibility());
        // Confirming the dialog opens the app's details settings page for a result, with request
        // code 1025.
        inLatestDialog("是").performClick();
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + a.getPackageName(), settings.intent.getDataString());
        assertEquals(1025, settings.requestCode);
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and event times are both 0 and meta state is 0. The event is recycled once
        // dispatched.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    // Tools, sizes, colour, drawing hides the tools, save refused before drawing, then saved.
    @Test
    public void doodleDrawsAndSaves() {
        DoodleActivity a = open(R.id.qib1, DoodleActivity.class);
        ViewGroup container = a.findViewById(R.id.doodleContainer);
        // The doodle view is added to the container later, so the test waits until it is there and
        // measured before touching it.
        waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0).getWidth() > 0);
        View doodle = container.getChildAt(0);

        a.findViewById(R.id.saveButton).performClick();
        // Saving before any stroke shows a dialog instead of saving.
        inLatestDialog("您还未开始绘制！");

        View pen = a.findViewById(R.id.penButton);
        View eraser = a.findViewById(R.id.eraserButton);
        eraser.performClick();
        assertTrue(eraser.isSelected());
        assertEquals(View.VISIBLE, a.findViewById(R.id.eraserLayout).getVisibility());
        ((SeekBar) a.findViewById(R.id.eraserSeekBar)).setProgress(20);
        // Seek bar progress 20 shows size 30; pen progress 5 likewise shows 15, so both sizes read
        // as progress plus 10.
        assertEquals("30", text(a, R.id.eraserSizeText));
        pen.performClick();
        assertTrue(pen.isSelected());
        assertFalse(eraser.isSelected());
        assertEquals(View.GONE, a.findViewById(R.id.eraserLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.penLayout).getVisibility());
        ((SeekBar) a.findViewById(R.id.penSeekBar)).setProgress(5);
        assertEquals("15", text(a, R.id.penSizeText));

        a.findViewById(R.id.colorButton).performClick();
        AppFlow.idle();
        // The picker is a DialogFragment tagged pickerColor. Clicking its root's fifth child sets
        // the colour button's background to 0xFFF44336.
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("pickerColor");
        ((ViewGroup) picker.getView()).getChildAt(4).performClick();
        AppFlow.idle();
        assertEquals(0xFFF44336, ((ColorDrawable) a.findViewById(R.id.colorButton).getBackground()).getColor());

        touch(doodle, MotionEvent.ACTION_DOWN, 20, 20);
        // The tools hide while a stroke is in progress and come back on ACTION_UP, with the pen
        // panel still shown.
        assertEquals(View.GONE, a.findViewById(R.id.toolsLayout).getVisibility());
        touch(doodle, MotionEvent.ACTION_MOVE, 60, 80);
        touch(doodle, MotionEvent.ACTION_UP, 60, 80);
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolsLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.penLayout).getVisibility());

        // Granted before saving, so the save goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        a.findViewById(R.id.saveButton).performClick();
        // Saving finishes the activity asynchronously. Afterwards the picture directory holds
        // exactly one non-empty file.
        waitFor(a::isFinishing);
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(App.getInstance().getPictureDir()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
