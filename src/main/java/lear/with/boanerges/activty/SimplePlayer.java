/*
 * Shows one video on its own page with a title bar. start() opens the page with a title and a raw
 * id as intent extras. initViews() hands off to setupPlayer(), which reads both extras, puts the
 * title on the top bar and on the player controller, gives the raw id to the player as its source
 * and starts playback. A back press first leaves full screen, and onDestroy() releases the player
 * held by the library's shared manager.
 */
package lear.with.boanerges.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;

public class SimplePlayer extends AdBaseActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.video_player) NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView) ViewGroup bannerView;

    /**
     * Needs the bound views to be set before it runs; a missing extra reaches setTitle and setUp
     * as null.
     */
    private void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        //标题栏
        topBar.setTitle(title);
        // The back arrow calls finish() directly, without the full-screen check that
        // doOnBackPressed() makes.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(l -> onBackClicked(l));

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The raw id is passed as the source string, with no request headers.
        videoPlayer.setUp(rawId,null);

        TxVideoPlayerController controller = new TxVideoPlayerController(SimplePlayer.this);
        controller.setTitle(title);

        videoPlayer.setController(controller);
        // Playback begins as soon as the page is set up, without waiting for the user.
        videoPlayer.start();

    }

    private void onBackClicked(View l) {
        finish();
    }

    /**
     * These extra keys must match the ones setupPlayer() reads.
     */
    public static void start(Context context, String title, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        setupPlayer();
    }

    @Override
    protected void onDestroy() {
        // The shared player is released before the superclass tears down the activity.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // The player gets the first chance at this callback. In full screen it leaves full screen
        // and the superclass is skipped.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
