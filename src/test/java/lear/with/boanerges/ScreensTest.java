/*
 * Robolectric tests that drive the feedback screen, the About and Home activities, the wallpaper
 * and quotes tabs, and TestFragment's media pickers, all starting from a MainActivity reached
 * through AppFlow. The helpers do the shared steps. openFeedback goes to the screen from the
 * settings tab, and submit fills in the form. host attaches a fragment straight to the main
 * activity's content view. nextPick takes the picker request the main activity recorded and checks
 * it. Results are read from Robolectric shadows: the latest toast, the latest dialog and the
 * intents queued on the activity.
 */
package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lear.with.boanerges.activty.AboutActivity;
import lear.with.boanerges.activty.FeedbackActivity;
import lear.with.boanerges.activty.HomeActivity;
import lear.with.boanerges.fragment.SettingFragment;
import lear.with.boanerges.fragment.Tab3Frament;
import lear.with.boanerges.fragment.Tab4Fragment;
import lear.with.boanerges.fragment.TestFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each call builds a fresh MainActivity, switches to tab index 2 and clicks SettingFragment's
     * feedback row, then returns the FeedbackActivity it opened.
     */
    private static FeedbackActivity openFeedback() {
        return AppFlow.open(AppFlow.toMain(), 2, SettingFragment.class, R.id.feedback, FeedbackActivity.class);
    }

    /**
     * Both fields are set on every call, so text from an earlier submit never carries over to the
     * next one.
     */
    private static void submit(FeedbackActivity f, String content, String contact) {
        ((EditText) f.findViewById(R.id.etContent)).setText(content);
        ((EditText) f.findViewById(R.id.etContent1)).setText(contact);
        AppFlow.click(f.findViewById(R.id.btnSubmit));
    }

    // Blank is refused and the screen stays; filled is accepted and the screen closes.
    @Test
    public void feedbackSubmit() {
        FeedbackActivity f = openFeedback();
        submit(f, "", "");
        // The shadow holds only the latest toast, so each check reads the reply to the submit just
        // before it.
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        submit(f, "按钮太小", "");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }

    // Blank means blank after trimming; either field alone is enough.
    @Test
    public void feedbackBlankRule() {
        FeedbackActivity f = openFeedback();
        // Spaces and a newline still count as blank, and the screen must not finish.
        submit(f, "  ", " \n");
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        // Whitespace content with a non-blank contact is accepted, which shows that either field
        // alone is enough.
        submit(f, " ", "qq 12345");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }

    /**
     * The fragment is added over android.R.id.content with commitNow, so its view exists when this
     * returns, and idle then runs any posted work. The generic return hands back the caller's own
     * fragment type.
     */
    private static <T extends Fragment> T host(MainActivity main, T f) {
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppFlow.idle();
        return f;
    }

    private static String title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /**
     * This is a depth-first search. contentEquals compares the characters of any CharSequence, so
     * styled text still matches. It returns on the first hit and gives false for a leaf view that
     * is not a TextView.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Each call consumes the next for-result start recorded on main, and fragment starts are
     * recorded on their host activity. When the intent has no EXTRA_ALLOW_MULTIPLE extra, it reads
     * as false.
     */
    private static Intent nextPick(MainActivity main, String type, boolean several) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals(type, started.intent.getType());
        assertEquals(several, started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        return started.intent;
    }

    // About, Home, and the wallpaper / quotes tabs open with their views.
    @Test
    public void otherScreensOpen() {
        MainActivity main = AppFlow.toMain();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.3", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The right top-bar button on About finishes that activity.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(home.isFinishing());
        // A first child under the content view shows that HomeActivity's layout was set.
        assertNotNull(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals("壁纸", title(host(main, new Tab3Frament()).getView()));
        Tab4Fragment tab4 = host(main, new Tab4Fragment());
        assertEquals("语录", title(tab4.getView()));
        // The quotes tab's right button must ask for one image only.
        tab4.getView().findViewById(R.id.topbar_right_btn).performClick();
        nextPick(main, "image/*", false);
    }

    // Each TestFragment button asks the picker for its media, and the answer shows its tip.
    @Test
    public void testFragmentPickers() {
        MainActivity main = AppFlow.toMain();
        TestFragment f = host(main, new TestFragment());
        // These are parallel arrays indexed by i. Index 0 is a single pick answered through
        // setData, and the other three are multiple picks answered with a two-item ClipData, so
        // their tips expect a count of 2.
        int[] buttons = {R.id.pick_media, R.id.pick_image, R.id.pick_video, R.id.pick_audio};
        String[] types = {"image/*", "image/*", "video/*", "audio/*"};
        String[] tips = {"/sdcard/DCIM/a.jpg", "选择了2张图片", "选择了2个视频", "选择了2个音频"};
        for (int i = 0; i < 4; i++) {
            f.getView().findViewById(buttons[i]).performClick();
            Intent request = nextPick(main, types[i], i > 0);
            Intent answer = new Intent();
            if (i == 0) {
                answer.setData(Uri.parse("file:///sdcard/DCIM/a.jpg"));
            } else {
                // newRawUri creates the clip with its first item, and addItem makes the second, so
                // the answer holds two URIs.
                ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/m/1"));
                clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/m/2")));
                answer.setClipData(clip);
            }
            // The result is routed back through main to the fragment whose request matches this
            // intent.
            shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
            AppFlow.idle();
            // The tip may sit anywhere in the latest dialog's view tree, and it doubles as the
            // failure message.
            assertTrue(tips[i], showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tips[i]));
        }
    }
}
