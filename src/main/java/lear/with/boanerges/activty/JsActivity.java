/*
 * Stopwatch screen: a Chronometer shows the time counted from its base. The top bar's right button
 * restarts from zero, the toggle button pauses and resumes, and the left button closes the screen.
 * Pause and resume share two fields: running records the toggle's state, and elapsedTime holds the
 * milliseconds shown at the last pause, which resume subtracts from the current clock to rebuild
 * the base. The handlers look views up again through findViewById each time instead of keeping
 * references to them.
 */
package lear.with.boanerges.activty;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.widget.AppCompatImageButton;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;

public final class JsActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_js;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftImageButton(R.mipmap.jsq_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onBackClick(JsActivity.this, it);
            }
        });

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle("秒表");

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addRightImageButton(R.mipmap.jsq_refsh, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onStartClick(JsActivity.this, it);
            }
        });

        ((QMUIAlphaImageButton) findViewById(ViewIds.toggleButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onToggleClick(JsActivity.this, it);
            }
        });

        SimpleDateFormat sdfCurrentTime = new SimpleDateFormat("HH:mm:ss", Locale.US);
        sdfCurrentTime.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public final boolean getRunning() {
        return this.running;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Keeps the time shown at a pause, so resume can go on from it.
     */
    public final void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    private static final void onBackClick(JsActivity activity, View it) {
        activity.finish();
    }

    /**
     * Restart clears the stored pause time and marks the stopwatch running, so the next toggle
     * press pauses it. Setting the base to now makes the display count from zero, and the toggle
     * icon switches to the stop image.
     */
    private static final void onStartClick(JsActivity activity, View it) {
        activity.setElapsedTime(0L);
        activity.setRunning(true);
        ((Chronometer) activity.findViewById(ViewIds.chronometer)).start();
        ((Chronometer) activity.findViewById(ViewIds.chronometer)).setBase(SystemClock.elapsedRealtime());
        ((QMUIAlphaImageButton) activity.findViewById(ViewIds.toggleButton)).setImageResource(R.mipmap.jsq_stop);
    }

    /**
     * Resume sets the base back by the paused time, so the count goes on from where it stopped.
     */
    private static final void onToggleClick(JsActivity activity, View it) {
        // The flag is flipped first, so the branch below acts on the new state: true means resume,
        // false means pause.
        activity.setRunning(!activity.getRunning());
        AppCompatImageButton button;
        int imageRes;
        if (activity.getRunning()) {
            ((Chronometer) activity.findViewById(ViewIds.chronometer)).start();
            ((Chronometer) activity.findViewById(ViewIds.chronometer)).setBase(SystemClock.elapsedRealtime() - activity.elapsedTime);
            button = (QMUIAlphaImageButton) activity.findViewById(ViewIds.toggleButton);
            imageRes = R.mipmap.jsq_stop;
        } else {
            ((Chronometer) activity.findViewById(ViewIds.chronometer)).stop();
            // Elapsed milliseconds since the base, e.g. base 10000 and now 12500 give 2500, kept
            // for the resume.
            activity.setElapsedTime(SystemClock.elapsedRealtime() - ((Chronometer) activity.findViewById(ViewIds.chronometer)).getBase());
            button = (QMUIAlphaImageButton) activity.findViewById(ViewIds.toggleButton);
            imageRes = R.mipmap.jsq_start;
        }
        // Both branches only choose the icon, so it always matches the new state: the stop image
        // while running and the start image while paused.
        button.setImageResource(imageRes);
    }

    /**
     * Starts false, so a toggle press before any restart takes the resume branch and counts from
     * zero, because elapsedTime also starts at 0.
     */
    private boolean running;
    private long elapsedTime;
}
