package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lear.with.boanerges.activty.PrivacyActivity;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.ad.AdConfig;
import lear.with.boanerges.entity.ApiConfig;
import lear.with.boanerges.fragment.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    // Each launch starts without server-handed ids, so LauncherActivity asks for the app config.
    @Before
    public void freshLaunch() {
        // AdConfig and AdBaseActivity keep these in static fields that outlive one test, so every
        // test starts from the same cleared state.
        AdConfig.setVivoId(null);
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        AdBaseActivity.adInterval = 0;
    }

    @After
    public void restoreServer() {
        // Back to serving config.json, and restarted on the base URL's port, because some tests
        // stop the server and later tests expect it up.
        ConfigServer.use(null);
        ConfigServer.start(java.net.URI.create(lear.with.boanerges.entity.ApiConfig.baseUrl).getPort());
        // A launch that holds no splash id leaves closeAd true, so it is cleared here as well.
        AdConfig.closeAd = false;
    }

    /** Launches with this data set on the server (lenient JSON; null = config.json). */
    private static MainActivity launch(String data) {
        ConfigServer.use(data);
        return AppFlow.toMain();
    }

    private static PrivacyActivity openPolicy(MainActivity main, int id) {
        return AppFlow.open(main, 2, SettingFragment.class, id, PrivacyActivity.class);
    }

    /** The URL the page's WebView was given, waiting for the reply (network runs on a background thread). */
    private static String loadedUrl(Activity a) throws InterruptedException {
        WebView web = a.findViewById(R.id.webView);
        // Waits up to 100 × 50 ms = 5 s. idle() runs the posted main-thread work, so the reply can
        // reach the WebView; the result is null if nothing loaded.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            AppFlow.idle();
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    private static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    // The first launch takes ids and ad rules from the server's config, then reaches MainActivity.
    @Test
    public void launchAppliesServerConfig() {
        assertNotNull(launch(null));
        assertEquals("887100012", AdConfig.getSplashId());
        assertEquals("学习助手", AdConfig.getAppName());
        assertFalse(AdConfig.closeAd);
        assertEquals(1, AdConfig.adMode);
        // 2 * 60 * 1000 = 120000 ms, the two minutes config.json gives.
        assertEquals(2 * 60 * 1000, AdBaseActivity.adInterval);
    }

    // closeAd closes ads; status "0" overrides vacation; a bad adDelay keeps the interval;
    // adMode beats both; with an id already held the channel key is asked and "1.3" closes ads.
    @Test
    public void configRules() {
        // A value the server would not send, so an unchanged interval shows the bad adDelay was
        // ignored.
        AdBaseActivity.adInterval = 5000;
        launch("{configs:{'lear.with.boanerges':{closeAd:1,vacation:1,obj:{vivo:'7',status:'0',adDelay:'x'}}}}");
        assertTrue(AdConfig.closeAd);
        assertEquals(0, AdConfig.adMode);
        assertEquals(5000, AdBaseActivity.adInterval);

        // Clears the vivo id taken from the first data set, so this launch asks the app config
        // again.
        freshLaunch();
        launch("{configs:{'lear.with.boanerges':{vacation:1,obj:{vivo:'7',status:'0',adMode:'2'}}}}");
        assertFalse(AdConfig.closeAd);
        assertEquals(2, AdConfig.adMode);

        // No reset here: the id '7' is still held, so these launches ask the channel key
        // 'lear.with.boanerges.vivo'.
        launch("{configs:{'lear.with.boanerges.vivo':{obj:{status:'1',vivo:'1.3'}}}}");
        assertFalse(AdConfig.closeAd);
        launch("{configs:{'lear.with.boanerges.vivo':{obj:{status:'0',vivo:'1.3'}}}}");
        assertTrue(AdConfig.closeAd);
    }

    // Error path: failing requests are tried three times, then the launch goes on with what is set.
    @Test
    public void failingServerIsAskedThreeTimes() {
        AdBaseActivity.adInterval = 5000;
        // Counts only this launch's config requests.
        ConfigServer.configRequests = 0;
        assertNotNull(launch("{httpStatus:500}"));
        assertEquals(3, ConfigServer.configRequests);
        assertEquals(5000, AdBaseActivity.adInterval);
        assertTrue(AdConfig.closeAd); // no splash id held
    }

    // With the server down: the cached reply of the last good launch is used.
    @Test
    public void serverDownUsesCachedConfig() {
        launch(null);
        // Ids are cleared and the server is stopped, so the values below can only come from the
        // cache.
        freshLaunch();
        ConfigServer.stop();
        assertNotNull(AppFlow.toMain());
        assertEquals("887100012", AdConfig.getSplashId());
        assertEquals(2 * 60 * 1000, AdBaseActivity.adInterval);
    }

    // 个人中心 → 用户协议 / 隐私政策 load the server's pages under the base URL.
    @Test
    public void policyPagesFromServer() throws InterruptedException {
        MainActivity main = launch(null);
        AppFlow.tab(main, 2);
        PrivacyActivity rule = openPolicy(main, R.id.policy);
        assertEquals("用户协议", title(rule));
        assertEquals(ApiConfig.baseUrl + "page/user_agreement.html", loadedUrl(rule));
        PrivacyActivity privacy = openPolicy(main, R.id.layoutPrivacy);
        assertEquals("隐私政策", title(privacy));
        assertEquals(ApiConfig.baseUrl + "page/privacy_policy.html", loadedUrl(privacy));
    }

    // Fallback: a policy the server does not hold, or no server, loads the bundled page and
    // closes the loading dialog.
    @Test
    public void policyFallsBackToBundledPage() throws InterruptedException {
        MainActivity main = launch(null);
        AppFlow.tab(main, 2);
        // An empty data set holds no policy page, so the bundled one is expected.
        ConfigServer.use("{}");
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(openPolicy(main, R.id.layoutPrivacy)));
        // With no server at all, the other policy falls back too.
        ConfigServer.stop();
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(openPolicy(main, R.id.policy)));
        assertFalse("加载中... still showing", ShadowDialog.getLatestDialog().isShowing());
    }
}
