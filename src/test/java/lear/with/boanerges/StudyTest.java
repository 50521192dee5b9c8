/*
 * Robolectric tests of the topic page (XuexiActivity), the article page (ArticleDetailActivity)
 * and the video player (SimplePlayer), reached through tiles and lists on the main screen's two
 * tabs. The topic page picks its headings and lists from an int "type" extra. assertPage compares
 * that extra, the titles and both adapters' data with the static ArticleModel and VideoModel
 * lists, by title or name and in order. Article pages end in a WebView's loadDataWithBaseURL,
 * which awaitPage polls with idling and real sleeps. Video tests watch MediaPlayer shadows to see
 * which source plays and when the player is released.
 */
package lear.with.boanerges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lear.with.boanerges.activty.ArticleDetailActivity;
import lear.with.boanerges.activty.SimplePlayer;
import lear.with.boanerges.activty.XuexiActivity;
import lear.with.boanerges.entity.ArticleModel;
import lear.with.boanerges.entity.VideoModel;
import lear.with.boanerges.fragment.HomeFrament;
import lear.with.boanerges.fragment.Tab2Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /**
     * Returns null when the top bar has no title; typeRules relies on this for an unknown type.
     */
    private static String topTitle(Activity a, int id) {
        CharSequence t = ((QMUITopBarLayout) a.findViewById(id)).getTopBar().getTitle();
        return t == null ? null : t.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reduces models to their titles in order, so list equality compares text regardless of how
     * ArticleModel defines equals.
     */
    private static List<String> articles(List<ArticleModel> list) {
        List<String> out = new ArrayList<>();
        for (ArticleModel m : list) out.add(m.title);
        return out;
    }

    private static List<String> videos(List<VideoModel> list) {
        List<String> out = new ArrayList<>();
        for (VideoModel m : list) out.add(m.name);
        return out;
    }

    private static void assertPage(XuexiActivity x, int type, String title, String science, String knowledge,
                                   List<ArticleModel> articles, List<VideoModel> videos) {
        // A default of -1 makes a missing "type" extra fail the check instead of matching 0.
        assertEquals(type, x.getIntent().getIntExtra("type", -1));
        assertEquals(title, topTitle(x, ViewIds.topBar));
        assertEquals(science, text(x, ViewIds.scienceTitle));
        assertEquals(knowledge, text(x, ViewIds.knowledgeTitle));
        assertEquals(articles(articles), articles(x.getArticleAdapter().getData()));
        assertEquals(videos(videos), videos(x.getVideoAdapter().getData()));
    }

    /**
     * Clicks the tile and takes the activity it started through AppFlow.next.
     */
    private static XuexiActivity open(MainActivity main, View tile) {
        tile.performClick();
        return AppFlow.next(main, XuexiActivity.class);
    }

    private static void tapItem(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        // Scrolling first and idling the main looper for 100 ms lets the list bind a holder for a
        // position off screen. Without it, findViewHolderForAdapterPosition could return null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String awaitPage(ArticleDetailActivity a, String part) {
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // Polls up to 200 times, idling and sleeping 10 ms each time, until the last loaded page
        // contains part. If part never appears, the last data is still returned, and the caller's
        // contains check then fails with the page text as its message.
        for (int i = 0; i < 200 && (web.getLastLoadDataWithBaseURL() == null || !web.getLastLoadDataWithBaseURL().data.contains(part)); i++) {
            AppFlow.idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        assertNotNull("page not loaded", web.getLastLoadDataWithBaseURL());
        return web.getLastLoadDataWithBaseURL().data;
    }

    // 课程学习's tiles open types 1..8 and 15, 学习助手's tv1..tv5 types 10..14, each with its own page.
    @Test
    public void topicPagesFromBothTabs() {
        MainActivity main = AppFlow.toMain();
        // Tab 0 is the home tab, where the tiles tv1 to tv8 and qib3 live.
        AppFlow.tab(main, 0);
        View home = AppFlow.fragment(main, HomeFrament.class).getView();
        // Tile numbers do not follow list numbers: tv5 uses getDatas1 with getVideo7, and tv7 uses
        // getDatas7 with getVideo8. Each pairing is listed here explicitly.
        assertPage(open(main, home.findViewById(R.id.tv1)), 1, "党史学习", "党史学习科普", "党史学习知识", ArticleModel.getDatas(), VideoModel.getVideo1());
        assertPage(open(main, home.findViewById(R.id.tv2)), 2, "传统文化", "传统文化科普", "传统文化知识", ArticleModel.getDatas5(), VideoModel.getVideo5());
        assertPage(open(main, home.findViewById(R.id.tv3)), 3, "法律学习", "法律学习科普", "法律学习知识", ArticleModel.getDatas6(), VideoModel.getVideo6());
        assertPage(open(main, home.findViewById(R.id.tv4)), 4, "心理健康", "心理健康科普", "心理健康知识", ArticleModel.getDatas3(), VideoModel.getVideo3());
        assertPage(open(main, home.findViewById(R.id.tv5)), 5, "思想政治", "思想政治科普", "思想政治知识", ArticleModel.getDatas1(), VideoModel.getVideo7());
        assertPage(open(main, home.findViewById(R.id.tv6)), 6, "生命科学", "生命科学科普", "生命科学知识", ArticleModel.getDatas2(), VideoModel.getVideo2());
        assertPage(open(main, home.findViewById(R.id.tv7)), 7, "道德学习", "道德科普", "道德知识", ArticleModel.getDatas7(), VideoModel.getVideo8());
        assertPage(open(main, home.findViewById(R.id.tv8)), 8, "家庭教育", "家庭教育科普", "家庭教育知识", ArticleModel.getDatas4(), VideoModel.getVideo4());
        assertPage(open(main, home.findViewById(R.id.qib3)), 15, "兴趣", "兴趣科普", "成长兴趣知识", ArticleModel.getDatas13(), VideoModel.getVideo14());

        // The second tab reuses the ids tv1 to tv5, so they are looked up inside Tab2Frament's own
        // view, not the activity's.
        AppFlow.tab(main, 1);
        View tools = AppFlow.fragment(main, Tab2Frament.class).getView();
        assertPage(open(main, tools.findViewById(R.id.tv1)), 10, "体育教育", "体育教育科普", "体育教育知识", ArticleModel.getDatas8(), VideoModel.getVideo9());
        assertPage(open(main, tools.findViewById(R.id.tv2)), 11, "运动竞赛", "运动竞赛科普", "运动竞赛知识", ArticleModel.getDatas9(), VideoModel.getVideo10());
        assertPage(open(main, tools.findViewById(R.id.tv3)), 12, "体育技能", "体育技能科普", "体育技能知识", ArticleModel.getDatas10(), VideoModel.getVideo11());
        assertPage(open(main, tools.findViewById(R.id.tv4)), 13, "健康服务", "健康服务科普", "健康服务知识", ArticleModel.getDatas11(), VideoModel.getVideo12());
        assertPage(open(main, tools.findViewById(R.id.tv5)), 14, "体育精神", "体育精神科普", "体育精神知识", ArticleModel.getDatas12(), VideoModel.getVideo13());
    }

    // An article tap opens its asset page, passed through Jsoup, under the article's title;
    // every article of every list opens its own page.
    @Test
    public void articleTapShowsItsPage() {
        MainActivity main = AppFlow.toMain();
        // tv3 opens type 3, whose articles are getDatas6, so the tapped position 1 is
        // getDatas6().get(1).
        XuexiActivity x = open(main, AppFlow.fragment(main, HomeFrament.class).getView().findViewById(R.id.tv3));
        tapItem(x.getWindow().getDecorView(), ViewIds.articleList, 1);
        ArticleDetailActivity a = AppFlow.next(x, ArticleDetailActivity.class);
        ArticleModel m = ArticleModel.getDatas6().get(1);
        assertEquals(m.title, topTitle(a, R.id.topbar));
        // Waits for the article's title2 text before checking the page, so an earlier or empty
        // load is not what gets tested.
        String page = awaitPage(a, m.title2);
        assertTrue(page, page.contains("<h2>" + m.title + "</h2>"));
        // Checks that the loaded data is a whole serialized document, head included, not just the
        // article body.
        assertTrue(page, page.startsWith("<html>\n <head>"));

        // All fourteen article lists; every entry is opened through ArticleDetailActivity.start
        // from the topic page.
        List<List<ArticleModel>> lists = Arrays.asList(ArticleModel.getDatas(), ArticleModel.getDatas1(), ArticleModel.getDatas2(),
                ArticleModel.getDatas3(), ArticleModel.getDatas4(), ArticleModel.getDatas5(), ArticleModel.getDatas6(), ArticleModel.getDatas7(),
                ArticleModel.getDatas8(), ArticleModel.getDatas9(), ArticleModel.getDatas10(), ArticleModel.getDatas11(),
                ArticleModel.getDatas12(), ArticleModel.getDatas13());
        for (List<ArticleModel> list : lists) {
            for (ArticleModel each : list) {
                ArticleDetailActivity.start(x, each);
                // Both title2 and title are trimmed before matching, so surrounding whitespace in
                // the model data cannot fail the check. The filePath in the message names the
                // asset that failed.
                String own = awaitPage(AppFlow.next(x, ArticleDetailActivity.class), each.title2.trim());
                assertTrue(each.filePath + " " + own, own.contains("<h2>" + each.title.trim() + "</h2>"));
            }
        }
    }

    // A video tap (topic page or home grid) plays its URL under its title; back leaves full
    // screen before the screen; leaving releases the player.
    @Test
    public void videoTapPlaysIt() {
        // Collects every MediaPlayer shadow in creation order; the last one belongs to the newest
        // player.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives any data source a 1000 ms duration with no preparation delay, so the shadow player
        // accepts whatever source the screen sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity main = AppFlow.toMain();
        HomeFrament home = AppFlow.fragment(main, HomeFrament.class);
        XuexiActivity x = open(main, home.getView().findViewById(R.id.tv1));
        // Third video of the type 1 page; its data source must be the one built from that model's
        // rawId.
        tapItem(x.getWindow().getDecorView(), ViewIds.videoList, 2);
        SimplePlayer p = AppFlow.next(x, SimplePlayer.class);
        VideoModel v = VideoModel.getVideo1().get(2);
        assertEquals(v.name, topTitle(p, R.id.topbar));
        ShadowMediaPlayer media = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(v.rawId), media.getDataSource());

        NiceVideoPlayer video = p.findViewById(R.id.video_player);
        // The first back press only leaves full screen and keeps the activity. The second finishes
        // it.
        video.enterFullScreen();
        p.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(p.isFinishing());
        p.onBackPressed();
        assertTrue(p.isFinishing());
        // Finishing does not run onDestroy under Robolectric, so it is called here. The END state
        // then shows the MediaPlayer was released.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(p);
        assertEquals(ShadowMediaPlayer.State.END, media.getState());

        // Fifth item of the home grid, R.id.rv, whose list is VideoModel.getVideo(). It opens a
        // new player from the main activity.
        tapItem(home.getView(), R.id.rv, 4);
        SimplePlayer g = AppFlow.next(main, SimplePlayer.class);
        VideoModel gv = VideoModel.getVideo().get(4);
        assertEquals(gv.name, topTitle(g, R.id.topbar));
        assertEquals(DataSource.toDataSource(gv.rawId), players.get(players.size() - 1).getDataSource());
    }

    private static XuexiActivity page(Intent intent) {
        // Builds the topic page straight from an intent, so any type value can be tried without a
        // tile.
        return Robolectric.buildActivity(XuexiActivity.class, intent).setup().get();
    }

    // Type 9 shows video sets 9, 1, 2, 3, 4 one after another; an unknown type keeps the layout's
    // headings, no title and empty lists.
    @Test
    public void typeRules() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XuexiActivity.class);
        // Type 9's videos are sets 9, 1, 2, 3 and 4 joined in that order, with getDatas5 as its
        // articles.
        List<VideoModel> five = new ArrayList<>(VideoModel.getVideo9());
        five.addAll(VideoModel.getVideo1());
        five.addAll(VideoModel.getVideo2());
        five.addAll(VideoModel.getVideo3());
        five.addAll(VideoModel.getVideo4());
        assertPage(page(new Intent(intent).putExtra("type", 9)), 9, "课程教育", "课程科普", "课程知识", ArticleModel.getDatas5(), five);

        XuexiActivity unknown = page(new Intent(intent).putExtra("type", 99));
        assertNull(topTitle(unknown, ViewIds.topBar));
        // An unknown type leaves the layout's own heading text untouched.
        assertEquals("科普", text(unknown, ViewIds.scienceTitle));
        assertEquals("知识", text(unknown, ViewIds.knowledgeTitle));
        assertTrue(unknown.getArticleAdapter().getData().isEmpty());
        assertTrue(unknown.getVideoAdapter().getData().isEmpty());
    }

    // The clean-up sets images to full width without inline style, strips link targets and drops
    // "reply-read" blocks.
    @Test
    public void articleCleanUp() throws Exception {
        ArticleModel m = ArticleModel.getDatas().get(0);
        // The intent carries both the "model" and "filePath" extras for the first article.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", m).putExtra("filePath", m.filePath);
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Waits for the asset page first, so the page checked later is the one loaded from the
        // snippet.
        awaitPage(a, m.title2);
        // loadArticle is private and reached by reflection, so renaming it or changing its
        // parameter breaks this test.
        Method load = ArticleDetailActivity.class.getDeclaredMethod("loadArticle", String.class);
        load.setAccessible(true);
        load.invoke(a, "<p><img src=\"a.png\" style=\"width:20px\"><a href=\"http://x/\">more</a></p><div class=\"reply-read\">read</div>");
        String page = awaitPage(a, "more");
        // The img's style attribute is replaced by width 100% and height auto.
        assertTrue(page, page.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(page, page.contains("<a>more</a>"));
        // "read<" matches the dropped div's text just before its closing tag. The class name
        // "reply-read" is followed by a quote, so only the block's text content can trip this
        // check.
        assertFalse(page, page.contains("style") || page.contains("href") || page.contains("read<"));
    }
}
