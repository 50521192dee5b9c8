/*
 * Displays a local article. The HTML is read from the asset path passed in the intent, cleaned
 * with Jsoup on a background thread, and loaded into the web view, with a loading dialog shown
 * meanwhile and a banner ad below. start is the entry point that packs the article model and its
 * path into the intent.
 */
package lear.with.boanerges.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.camera.AssetReader;
import lear.with.boanerges.entity.ArticleModel;
import lear.with.boanerges.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The "model" extra is required; start supplies it, and launching without it fails on
        // model.title.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        loadArticle(AssetReader.readAssetFile(getIntent().getStringExtra("filePath")));

        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));

    }

    private void loadArticle(final String html) {
        showLoadingDialog("加载中...");
        // Parsing runs off the main thread, and results are handed back through topBar.post
        // because the dialog and web view may only be touched on the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element doc = Jsoup.parse(html);
                    Elements elements = doc.getElementsByTag("img");
                    for (Element e : elements) {
                        // Inline styles are dropped and width is forced to 100% with auto height,
                        // so images scale to the view's width.
                        e.removeAttr("style");
                        e.attr("width", "100%").attr("height", "auto");
                    }

                    elements = doc.getElementsByTag("a");
                    for (Element e : elements) {
                        // Without href, links in the article no longer navigate anywhere.
                        e.removeAttr("href");
                    }
                    elements = doc.getElementsByClass("reply-read");
                    if (elements != null) elements.remove();

                    final String content = doc.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTipDialog();
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissTipDialog();
                            showDelayedTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        // filePath gets its own extra, which initViews reads for the asset to load.
        intent.putExtra("filePath", model.filePath);
        context.startActivity(intent);
    }
}
