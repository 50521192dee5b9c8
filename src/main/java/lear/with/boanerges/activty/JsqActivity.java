/*
 * Counter screen: a tap on the add button raises an integer counter by one, the reset button sets
 * it back to zero, and the left top-bar button closes the screen. Each handler stores the value
 * through setCount and then rewrites the count text from getCount, so afterwards the text shows
 * the value just stored.
 */
package lear.with.boanerges.activty;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;

public final class JsqActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jsq;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).addLeftImageButton(R.mipmap.jsq_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackClick(JsqActivity.this, v);
            }
        });

        ((QMUITopBarLayout) findViewById(ViewIds.topBar)).setTitle("计数器");

        ((QMUIAlphaTextView) findViewById(ViewIds.addButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                JsqActivity.onIncrementClick(JsqActivity.this, it);
            }
        });

        ((QMUIAlphaTextView) findViewById(ViewIds.resetButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                JsqActivity.onResetClick(JsqActivity.this, it);
            }
        });
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    private static final void onBackClick(JsqActivity activity, View it) {
        activity.finish();
    }

    /**
     * Example: a count of 41 becomes 42 and the text shows "42". Taps beyond Integer.MAX_VALUE
     * wrap the count to a negative number.
     */
    private static final void onIncrementClick(JsqActivity activity, View it) {
        activity.setCount(activity.getCount() + 1);
        ((TextView) activity.findViewById(ViewIds.countText)).setText(String.valueOf(activity.getCount()));
    }

    private static final void onResetClick(JsqActivity activity, View it) {
        activity.setCount(0);
        ((TextView) activity.findViewById(ViewIds.countText)).setText(String.valueOf(activity.getCount()));
    }

    /**
     * Belongs to this activity instance only, so each new screen starts at 0, and the shown code
     * does not keep the count across recreation.
     */
    private int count;
}
