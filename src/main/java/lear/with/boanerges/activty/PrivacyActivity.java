/*
 * Shows either the privacy policy (type 0, the default) or the user agreement (any other type) in
 * a WebView. The page address comes from a form POST to api/getPolicyInfo. A response code of 200
 * makes the WebView load ApiConfig.baseUrl joined with the returned page URL. Any other code, or a
 * request error, makes it load a bundled HTML asset instead. Each time a page finishes loading,
 * two JavaScript functions in it receive the company name and the app name from string resources.
 */
package lear.with.boanerges.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import lear.with.boanerges.R;
import lear.with.boanerges.base.BaseActivity;
import lear.with.boanerges.entity.ApiConfig;
import lear.with.boanerges.entity.ChannelIdConfig;
import lear.with.boanerges.entity.PolicyInfoModel;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    private void loadPrivacyPolicy() {
        // The loading dialog is closed in onComplete or in onError, whichever ends the request.
        showLoadingDialog("加载中...");

        RxHttp requestInfo = RxHttp.postForm("api/getPolicyInfo");
        // The value of this first field decides which document the server describes; channelId
        // sends the build's channel value.
        requestInfo.add("umengid", "lear.with.boanerges");
        requestInfo.add("channelId", ChannelIdConfig.getValue());
        // The response is parsed into PolicyInfoModel, and through RxLife it is delivered on the
        // main thread and tied to the activity's lifecycle; the callbacks depend on this because
        // they touch the WebView.
        requestInfo
            .asClass(PolicyInfoModel.class)
            .to(RxLife.toMain(this))
            .subscribe(new DisposableObserver<PolicyInfoModel>() {
                @Override public void onNext(PolicyInfoModel model) {
                    System.out.println("onNext: " + model);
                    // Only code 200 uses the server page; any other code falls back to the bundled
                    // privacy page.
                    if (model.getCode() == 200) {
                        webView.loadUrl(ApiConfig.baseUrl + model.getObj().getPageUrl());
                    } else {
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                }
                @Override public void onComplete() {
                    System.out.println("onComplete");
                    dismissTipDialog();
                }
                @Override public void onError(Throwable t) {
                    System.out.println("onError: " + t.getMessage());
                    dismissTipDialog();
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            });
    }

    /**
     * Sends the same request as loadPrivacyPolicy, except for the value of the document field and
     * the bundled user agreement used as the fallback.
     */
    private void loadUserAgreement() {
        showLoadingDialog("加载中...");

        RxHttp requestInfo = RxHttp.postForm("api/getPolicyInfo");
        requestInfo.add("umengid", "lear.with.boanerges.UserRule");
        requestInfo.add("channelId", ChannelIdConfig.getValue());
        requestInfo
            .asClass(PolicyInfoModel.class)
            .to(RxLife.toMain(this))
            .subscribe(new DisposableObserver<PolicyInfoModel>() {
                @Override public void onNext(PolicyInfoModel model) {
                    System.out.println("onNext: " + model);
                    if (model.getCode() == 200) {
                        webView.loadUrl(ApiConfig.baseUrl + model.getObj().getPageUrl());
                    } else {
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                }
                @Override public void onComplete() {
                    System.out.println("onComplete");
                    dismissTipDialog();
                }
                @Override public void onError(Throwable t) {
                    System.out.println("onError: " + t.getMessage());
                    dismissTipDialog();
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript has to be on for the page functions called in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page that finishes, remote or bundled, passing the company name
                // and then the app name as quoted string arguments; the returned values are
                // ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {}
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {}
                });
            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Entry point for this screen: type 0 opens the privacy policy and any other value opens the
     * user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
