/*
 * Splash entry point: it asks the server for ad settings, writes them into static fields of
 * AdConfig and AdBaseActivity, and then either shows a splash ad or goes straight to MainActivity.
 * initViews picks one of two config requests; each parses the reply, retries on error and ends in
 * proceedToAd. proceedToAd waits 500 ms and calls initAdSdk, which opens the main screen when ads
 * are closed. Otherwise it starts analytics, initializes the ad SDK if needed and loads the
 * splash. Ad close, load or render failure and SDK init failure all lead to goToMain.
 */
package lear.with.boanerges.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import lear.with.boanerges.MainActivity;
import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.ad.AdConfig;
import lear.with.boanerges.ad.PersonalAdHelper;
import lear.with.boanerges.ad.ScreenUtils;
import lear.with.boanerges.base.BaseActivity;
import lear.with.boanerges.entity.AdConfigModel;

import rxhttp.wrapper.param.RxHttp;

/**
 * 类功能描述：广告页
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Filled by LauncherActivity_ViewBinding. The splash ad view is added here, and the container
     * is made visible only once an ad has rendered.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;//开屏容器

    /**
     * Shared by both config requests. Starting at 1, a failed request is retried while the count
     * is 1 or 2, so at most three requests go out before proceedToAd runs anyway.
     */
    private int retryCount = 1;

    // 跳转主页面
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Clearing the container removes the splash ad view before the screen finishes; the null
        // check avoids a failure if the field is unset.
        if (mSplashContainer != null)
            mSplashContainer.removeAllViews();
        finish();
    }

    private void fetchConfig() {
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getConfigKey());

        request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this)).subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String, String> map = model.getObj();
                    if (null != map) {
                        String status = map.get("status");

                        // Ads are closed when status is "0" and the entry named by the channel
                        // string resource equals "1.3", ignoring case; other values leave closeAd
                        // unchanged.
                        if ("0".equals(status) && "1.3".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.closeAd = true;
                        }

                        // 这里才是真的关闭广告config字段
                        if (model.getCloseAd() == 1) {
                            AdConfig.closeAd = true;
                        }

                        // 开启假期模式
                        AdConfig.adMode = model.getVacation();
                        // The order sets precedence: the vacation value is taken first, status "0"
                        // forces mode 0, and an adMode entry of "1" or "2" overrides both. For
                        // example, vacation 1, status "0" and adMode "2" end at 2.
                        if ("0".equals(status)) {
                            AdConfig.adMode = 0;
                        }

                        // 广告样式
                        String adMode = map.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        }

                        // 广告间隔时长
                        String adDelay = map.get("adDelay");
                        // adDelay is given in minutes and stored as milliseconds, so "5" gives
                        // 60*1000*5 = 300000. A non-numeric value is logged and the earlier
                        // interval stays.
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdBaseActivity.adInterval = 60 * 1000 * Integer.parseInt(adDelay); // 分钟
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a settings map, or below on a non-200 code, closeAd is assigned
                        // outright, so here it can become false as well as true.
                        AdConfig.closeAd = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = model.getCloseAd() == 1;
                }
                // Every reply that reaches onNext, whatever its code, moves on to the ad step.
                proceedToAd();
            }

            @Override
            public void onError(Throwable e) {
                // Errors retry the same request until retryCount passes 2; after that the launch
                // carries on with whatever AdConfig already holds.
                if (retryCount > 2) {
                    proceedToAd();
                } else {
                    retryCount++;
                    fetchConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int imgWidth = ScreenUtils.getScreenWidth(this);
        int imgHeight = ScreenUtils.getScreenHeight(this);
        float expressWidth = ScreenUtils.getScreenWidthDp(this);
        float expressHeight = ScreenUtils.pxToDp(this, imgHeight);
        // The slot offers the screen size twice, in pixels for image ads and in dp for express
        // ads, so the splash can fill the display.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .build();

        // The last argument, 3500, is the load timeout passed to the SDK. Load and render failures
        // both go to goToMain, so a failed ad does not hold up the launch.
        PersonalAdHelper.getManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                mSplashContainer.setVisibility(View.VISIBLE);
                // 把SplashView 添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);

                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // Any close, whatever its type code, leads on to the main screen.
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    private void initAdSdk() {
        if (!AdConfig.closeAd) {
            // Analytics starts only on this path; when closeAd is set, the app goes straight to
            // the main screen without it.
            initUmeng();

            Log.i("广告TAG", "开始初始化");
            // 判断广告SDK是否初始化成功
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                PersonalAdHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.closeAd = true; // 广告初始化失败则关闭广告
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    /**
     * Requests settings under this app's package key. Besides the ad flags it stores the app name
     * and per-store IDs, and unlike fetchConfig it has no status-and-channel rule.
     */
    private void fetchAppConfig() {
        RxHttp request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "lear.with.boanerges");

        request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == 200) {
                            Map<String, String> map = model.getObj();
                            if (null != map) {
                                // Each value is passed on as given, so a missing entry hands null
                                // to its setter.
                                AdConfig.setAppName(map.get("appName"));
                                AdConfig.setHuaweiId(map.get("huawei"));
                                AdConfig.setVivoId(map.get("vivo"));
                                AdConfig.setXiaomiId(map.get("xiaomi"));
                                AdConfig.setOppoId(map.get("oppo"));
                                AdConfig.setThreeId(map.get("three"));

                                // 这里才是真的关闭广告config字段
                                if (model.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }

                                // 开启假期模式
                                AdConfig.adMode = model.getVacation();
                                if ("0".equals(map.get("status"))) {
                                    AdConfig.adMode = 0;
                                }

                                // 广告样式
                                String adMode = map.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }

                                // 广告间隔时长
                                String adDelay = map.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdBaseActivity.adInterval = 60 * 1000 * Integer.parseInt(adDelay); // 分钟
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = model.getCloseAd() == 1;
                        }

                        proceedToAd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same retry rule as fetchConfig: up to two retries of this request, then
                        // proceedToAd.
                        if (retryCount > 2) {
                            proceedToAd();
                        } else {
                            retryCount++;
                            fetchAppConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void proceedToAd() {
        // An empty splash ID leaves nothing to show, so ads are closed before initAdSdk checks the
        // flag.
        if (TextUtils.isEmpty(AdConfig.getSplashId())) {
            AdConfig.closeAd = true;
        }

        // initAdSdk runs 500 ms later on the thread that created the Handler; replies arrive on
        // the main thread through RxLife.toMain, so that thread is the main thread.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // 已有任务被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // These statics outlive any activity, so each launch resets the ad timing and sets
        // justLaunched.
        AdBaseActivity.adStartTime = 0;
        AdBaseActivity.adEndTime = 0;
        AdBaseActivity.justLaunched = true;

        // With config key "1", or with no splash ID yet, fetchAppConfig runs; otherwise
        // fetchConfig queries the configured key.
        if (!"1".equals(AdConfig.getConfigKey())) {
            if (TextUtils.isEmpty(AdConfig.getSplashId())) {
                fetchAppConfig();
            } else {
                fetchConfig();
            }
        } else {
            fetchAppConfig();
        }
    }

    @Override
    public void finish() {
        // Every exit from this screen, including goToMain and the brought-to-front case, finishes
        // without a transition animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so both window changes
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //这个flag设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

}
