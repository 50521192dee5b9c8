/*
 * Shows one topic page, chosen by the int extra "type", with a horizontal article list and a
 * vertical video list. initViews() wires the lists and the click listeners, then a switch on the
 * type sets the titles and fills both adapters from ArticleModel and VideoModel. A click only
 * records the item kind and position and calls showAd(). Opening happens in openCurrentItem(),
 * which onStartup() posts to the article list and which reads those two fields. Companion.start()
 * opens the page and puts the type into the intent.
 */
package lear.with.boanerges.activty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.List;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.adapter.VideoAdapter;
import lear.with.boanerges.adapter.ArticleAdapter;
import lear.with.boanerges.entity.ArticleModel;
import lear.with.boanerges.entity.VideoModel;

public final class XuexiActivity extends AdBaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * Both adapters start empty and get their lists in initViews(); openCurrentItem() also reads
     * the selected item from them.
     */
    private ArticleAdapter articleAdapter = new ArticleAdapter();
    private VideoAdapter videoAdapter = new VideoAdapter();

    /**
     * -1 until initViews() reads "type". A missing extra becomes 0, which falls through to default.
     */
    private int category = -1;
    /**
     * Adapter position of the last clicked item, set together with itemKind by the click handlers;
     * it indexes whichever adapter itemKind names.
     */
    private int selectedPosition = -1;
    // 1：文章，2：视频
    private int itemKind = -1;

    /**
     * Opens the item last recorded by a click. Kind 1 opens ArticleDetailActivity with the article
     * at selectedPosition, kind 2 opens SimplePlayer with that video's name and rawId, and any
     * other kind, including the starting -1, opens nothing. For example, a click on the third
     * video sets kind 2 and position 2, so getVideoAdapter().getItem(2) supplies the title and the
     * source. Nothing here resets the two fields, so a later call opens the same item again.
     */
    private static final void openCurrentItem(XuexiActivity xuexiActivity) {
        final int i = xuexiActivity.getItemKind();
        if (i != 1) {
            if (i == 2) {
                SimplePlayer.start(xuexiActivity.context,
                        xuexiActivity.getVideoAdapter()
                                .getItem(xuexiActivity.getSelectedPosition()).name,
                        xuexiActivity.getVideoAdapter()
                                .getItem(xuexiActivity.getSelectedPosition()).rawId);
            }
        } else {
            ArticleDetailActivity.start(xuexiActivity.context,
                    xuexiActivity.getArticleAdapter().getItem(xuexiActivity.getSelectedPosition()));
        }
    }

    private static final void onTopBarBack(XuexiActivity xuexiActivity, View view) {
        xuexiActivity.finish();
    }

    /**
     * Records an article click as kind 1 and shows an ad instead of opening the article directly.
     */
    private static final void onArticleItemClick(XuexiActivity xuexiActivity, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        xuexiActivity.setItemKind(1);
        xuexiActivity.setSelectedPosition(position);
        xuexiActivity.showAd();
    }

    /**
     * Works like the article handler but with kind 2, so a later openCurrentItem() reads the video
     * adapter.
     */
    private static final void onVideoItemClick(XuexiActivity xuexiActivity,
                                               com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        xuexiActivity.setItemKind(2);
        xuexiActivity.setSelectedPosition(position);
        xuexiActivity.showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xuexi;
    }

    @Override
    protected void initViews() {

        // 顶部栏返回按钮。
        ((QMUITopBarLayout)findViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(l -> onTopBarBack(XuexiActivity.this, l));

        // 初始化文章Adapter
        ((RecyclerView)findViewById(ViewIds.articleList)).setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ((RecyclerView)findViewById(ViewIds.articleList)).setAdapter(articleAdapter);

        // 初始化视频Adapter。
        ((RecyclerView)findViewById(ViewIds.videoList)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView)findViewById(ViewIds.videoList)).setAdapter(videoAdapter);

        // Each handler receives the adapter position, which is stored and later used as an index
        // into the same adapter.
        articleAdapter.setOnItemClickListener((adapter, v, position) -> onArticleItemClick(XuexiActivity.this, adapter, v, position));
        videoAdapter.setOnItemClickListener((adapter, v, position) -> onVideoItemClick(XuexiActivity.this, adapter, v, position));

        // A missing extra reads as 0, which no case matches.
        this.category = getIntent().getIntExtra("type", 0);

        // Each case sets the page title and the two section headings, then fills the article
        // adapter and the video adapter. The data set numbers do not follow the type: type 2 uses
        // article set 5 and video set 5, while type 5 uses article set 1 and video set 7.
        switch (this.category) {
            case 1:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("党史学习");
                ((TextView)findViewById(ViewIds.scienceTitle)).setText(("党史学习科普"));
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("党史学习知识"));

                // setList replaces the adapter contents, so each case shows only its own sets.
                articleAdapter.setList(ArticleModel.getDatas());
                videoAdapter.setList(VideoModel.getVideo1());
                break;
            case 2:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("传统文化");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("传统文化科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("传统文化知识"));

                // Article set 5 is also used by type 9.
                articleAdapter.setList(ArticleModel.getDatas5());
                videoAdapter.setList(VideoModel.getVideo5());
                break;
            case 3:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("法律学习");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("法律学习科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("法律学习知识"));

                articleAdapter.setList(ArticleModel.getDatas6());
                videoAdapter.setList(VideoModel.getVideo6());
                break;
            case 4:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("心理健康");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("心理健康科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("心理健康知识"));

                articleAdapter.setList(ArticleModel.getDatas3());
                videoAdapter.setList(VideoModel.getVideo3());
                break;
            case 5:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("思想政治");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("思想政治科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("思想政治知识"));

                articleAdapter.setList(ArticleModel.getDatas1());
                videoAdapter.setList(VideoModel.getVideo7());
                break;
            case 6:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("生命科学");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("生命科学科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("生命科学知识"));

                articleAdapter.setList(ArticleModel.getDatas2());
                videoAdapter.setList(VideoModel.getVideo2());
                break;
            case 7:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("道德学习");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("道德科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("道德知识"));

                articleAdapter.setList(ArticleModel.getDatas7());
                // Type 7 pairs article set 7 with video set 8.
                videoAdapter.setList(VideoModel.getVideo8());
                break;
            case 8:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("家庭教育");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("家庭教育科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("家庭教育知识"));

                articleAdapter.setList(ArticleModel.getDatas4());
                videoAdapter.setList(VideoModel.getVideo4());
                break;
            case 9:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("课程教育");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("课程科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("课程知识"));

                // This category adds video sets 9, 1, 2, 3 and 4 one after another with addData(), while
                // the other cases set a single list with setList().
                articleAdapter.setList(ArticleModel.getDatas5());
                // The video adapter is still empty here, so the appended result is set 9 followed
                // by sets 1, 2, 3 and 4, in that order.
                List<VideoModel> videoModels = VideoModel.getVideo9();
                videoAdapter.addData(videoModels);

                videoModels = VideoModel.getVideo1();
                videoAdapter.addData(videoModels);

                videoModels = VideoModel.getVideo2();
                videoAdapter.addData(videoModels);

                videoModels = VideoModel.getVideo3();
                videoAdapter.addData(videoModels);

                videoModels = VideoModel.getVideo4();
                videoAdapter.addData(videoModels);
                break;
            case 10:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("体育教育");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("体育教育科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("体育教育知识"));

                articleAdapter.setList(ArticleModel.getDatas8());
                // Video set 9 is also the first part of the combined list for type 9.
                videoAdapter.setList(VideoModel.getVideo9());
                break;
            case 11:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("运动竞赛");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("运动竞赛科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("运动竞赛知识"));

                articleAdapter.setList(ArticleModel.getDatas9());
                videoAdapter.setList(VideoModel.getVideo10());
                break;
            case 12:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("体育技能");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("体育技能科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("体育技能知识"));

                articleAdapter.setList(ArticleModel.getDatas10());
                videoAdapter.setList(VideoModel.getVideo11());
                break;
            case 13:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("健康服务");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("健康服务科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("健康服务知识"));

                articleAdapter.setList(ArticleModel.getDatas11());
                videoAdapter.setList(VideoModel.getVideo12());
                break;
            case 14:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("体育精神");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("体育精神科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("体育精神知识"));

                articleAdapter.setList(ArticleModel.getDatas12());
                videoAdapter.setList(VideoModel.getVideo13());
                break;
            case 15:
                // 该页面的顶部栏。
                ((QMUITopBarLayout)findViewById(ViewIds.topBar)).setTitle("兴趣");
                ((TextView) findViewById(ViewIds.scienceTitle)).setText("兴趣科普");
                ((TextView)findViewById(ViewIds.knowledgeTitle)).setText(("成长兴趣知识"));

                articleAdapter.setList(ArticleModel.getDatas13());
                videoAdapter.setList(VideoModel.getVideo14());
                break;
            // Any other type, including 0, returns with the titles as the layout gives them and
            // both adapters empty.
            default: return;
        }
    }

    @Override
    protected void onStartup() {
        // The base class work runs first. Posting to the article list then runs openCurrentItem()
        // later on the UI thread, not inside this call. Before any click, itemKind is -1, so
        // nothing opens.
        super.onStartup();

        ((RecyclerView)findViewById(ViewIds.articleList)).post(() -> openCurrentItem(XuexiActivity.this));
    }

    /**
     * Read by openCurrentItem() as the index into the adapter chosen by getItemKind().
     */
    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final int getItemKind() {
        return itemKind;
    }

    public final VideoAdapter getVideoAdapter() {
        return videoAdapter;
    }

    public final ArticleAdapter getArticleAdapter() {
        return articleAdapter;
    }

    /**
     * Written by the click handlers, paired with setItemKind().
     */
    public final void setSelectedPosition(final int n) {
        selectedPosition = n;
    }

    public final void setItemKind(final int n) {
        itemKind = n;
    }

    /**
     * Holds the static entry point, reached through the Companion field; the private constructor
     * means only that field creates an instance.
     */
    public static final class Companion {
        private Companion() { }

        /**
         * A null context does nothing. Otherwise Anko builds an intent for XuexiActivity with the
         * type as the "type" extra that initViews() reads, and starts it.
         */
        public final void start(final Context context, final int type) {
            if (context != null) {
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, XuexiActivity.class, new Pair[]{
                        TuplesKt.to("type", type)});
            }
        }
    }
}
