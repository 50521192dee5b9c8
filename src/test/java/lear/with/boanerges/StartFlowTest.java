/*
 * Robolectric tests of the start flow. They cover the consent dialog on StartActivity and the
 * launch through to MainActivity with its tabs and ad SDK. They also cover the personal-ad toggle
 * in the settings tab, and a home tile that opens XuexiActivity either after an ad step or at
 * once. The ad tests set the static fields on AdConfig and AdBaseActivity directly, and the last
 * test puts them back at its end.
 */
package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import lear.with.boanerges.activty.LauncherActivity;
import lear.with.boanerges.activty.StartActivity;
import lear.with.boanerges.activty.XuexiActivity;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.ad.AdConfig;
import lear.with.boanerges.ad.PersonalAdHelper;
import lear.with.boanerges.fragment.HomeFrament;
import lear.with.boanerges.fragment.SettingFragment;
import lear.with.boanerges.fragment.Tab2Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstStartAsksConsentRefuseClosesAndAgreeIsRemembered() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // The expected types show that the spans are in order: links[1] starts a page with type 0,
        // and links[0] one with type 1. Each getNextStartedActivity call consumes the intent it
        // returns.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[1].onClick(message);
        assertEquals(0, shadowOf(first).getNextStartedActivity().getIntExtra("type", -1));
        links[0].onClick(message);
        assertEquals(1, shadowOf(first).getNextStartedActivity().getIntExtra("type", -1));
        AppFlow.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(first.isFinishing());
        // Both link intents were already consumed, so a null here proves that refusing started
        // nothing.
        assertNull(shadowOf(first).getNextStartedActivity());

        // Refusing was not remembered, so a second start shows the dialog again, and agreeing
        // moves on to LauncherActivity.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.next(second, LauncherActivity.class);

        // Reset clears the latest dialog, so the null check below sees only what the third start
        // did.
        ShadowAlertDialog.reset();
        StartActivity third = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Once agreement is stored, StartActivity finishes at once and goes to LauncherActivity
        // without asking.
        assertTrue(third.isFinishing());
        AppFlow.next(third, LauncherActivity.class);
    }

    @Test
    public void launchInitsAdSdkAndReachesMainWithThreeTabs() {
        MainActivity main = AppFlow.toMain();
        // No toast at all means the launch reached main without any error being shown.
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals(3, main.tabSegment.getTabCount());
        assertEquals("课程学习", main.tabSegment.getTab(0).getText().toString());
        assertEquals("学习助手", main.tabSegment.getTab(1).getText().toString());
        assertEquals("个人中心", main.tabSegment.getTab(2).getText().toString());
        AppFlow.tab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
        AppFlow.tab(main, 1);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, AppFlow.fragment(main, Tab2Frament.class).getView().getVisibility());
    }

    @Test
    public void personalAdToggleFlipsSettingIconAndNextInit() {
        MainActivity main = AppFlow.toMain();
        AppFlow.tab(main, 2);
        ImageView toggle = AppFlow.fragment(main, SettingFragment.class).getView().findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertTrue(PersonalAdHelper.isEnabled());
        AppFlow.click(toggle);
        assertFalse(PersonalAdHelper.isEnabled());
        // Constant states are compared because getDrawable returns a new instance on each call.
        assertEquals(main.getDrawable(R.mipmap.icon_set_notice_close).getConstantState(), toggle.getDrawable().getConstantState());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // Initialising after the toggle is off must build the SDK config with personal
        // recommendation disabled. The callback is left empty because only the config is checked.
        PersonalAdHelper.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
            }
        });
        assertFalse(TTAdSdk.getConfig().isPersonalRecommend());
        AppFlow.click(toggle);
        assertTrue(PersonalAdHelper.isEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tileOpensAfterTheAdStepOrAtOnceWhenNoAdIsDue() {
        MainActivity main = AppFlow.toMain();
        View tile = AppFlow.fragment(main, HomeFrament.class).getView().findViewById(R.id.tv1);

        // ads on and due: the SDK is asked, and its failure opens the screen
        AdConfig.closeAd = false;
        // With adEndTime at 0 and an interval of 60_000, the first click counts as due. Nothing is
        // started synchronously, and the screen opens only after idle lets the SDK's failure path
        // run.
        AdBaseActivity.adInterval = 60_000;
        AdBaseActivity.adEndTime = 0;
        tile.performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
        AppFlow.idle();
        AppFlow.next(main, XuexiActivity.class);
        // The failure path stores a nonzero adEndTime, which the next click measures against.
        long lastAd = AdBaseActivity.adEndTime;
        assertTrue(lastAd > 0);

        // within the interval: no ad, the screen opens at once
        AppFlow.click(tile);
        AppFlow.next(main, XuexiActivity.class);
        // An unchanged adEndTime shows that the second click, inside the interval, skipped the ad
        // step.
        assertEquals(lastAd, AdBaseActivity.adEndTime);

        // ads off: at once as well
        AdConfig.closeAd = true;
        AdBaseActivity.adEndTime = 0;
        AppFlow.click(tile);
        AppFlow.next(main, XuexiActivity.class);
        // With ads off, adEndTime stays 0, which shows no ad step ran.
        assertEquals(0, AdBaseActivity.adEndTime);
        // The static ad settings are put back so tests run after this one start from the same
        // values.
        AdConfig.closeAd = false;
        AdBaseActivity.adInterval = 0;
    }
}
