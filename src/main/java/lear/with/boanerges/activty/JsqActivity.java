package lear.with.boanerges.activty;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import lear.with.boanerges.R;
import lear.with.boanerges.ViewIds;
import lear.with.boanerges.ad.AdBaseActivity;

/**
 * Tap counter screen with increment and reset buttons.
 */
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

    private static final void onBackClick(JsqActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private static final void onIncrementClick(JsqActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Plain int increment; past Integer.MAX_VALUE it wraps to a negative number.
        this$0.setCount(this$0.getCount() + 1);
        ((TextView) this$0.findViewById(ViewIds.countText)).setText(String.valueOf(this$0.getCount()));
    }

    private static final void onResetClick(JsqActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reset writes 0 and refreshes the label so the text matches the field.
        this$0.setCount(0);
        ((TextView) this$0.findViewById(ViewIds.countText)).setText(String.valueOf(this$0.getCount()));
    }

    /**
     * Held only in memory, so it starts at zero again whenever the activity is recreated.
     */
    private int count;
}
