/*
 * Connects a Tab2Frament to its inflated layout. The constructor looks up each child by id, casts
 * it to the field's type and stores it on the target. It also gives each of the fourteen tappable
 * views a click listener that forwards to target.onClick. unbind sets every one of those fields
 * back to null and can succeed only once per binding. The constructor has to run on a view tree
 * holding every id before fragment code reads those fields.
 */
package lear.with.boanerges.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can release all the views with a single unbind
 * call.
 */
public class Tab2Frament_ViewBinding implements Unbinder {

    /**
     * 绑定视图
     *
     * @param target 目标对象
     * @param source 源视图
     */
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        // Stored first so unbind can find the fragment later. Butter Knife's Utils lookups below
        // throw, quoting the given description, when a required id is missing, so a layout lacking
        // any id fails here instead of leaving a null field.
        this.target = target;
        // topbar 子视图
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // title1 子视图
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        // iv1 子视图
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        // tv1 子视图
        View tv1View = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
        // Each clickable view is fetched once as a plain View and then cast, so one object serves
        // both the typed field and the listener. castView fails if the view is not a TextView.
        target.tv1 = Utils.castView(tv1View, R.id.tv1, "field 'tv1'", TextView.class);
        // 点击监听器，绑定 tv1 视图点击事件
        tv1View.setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener filters rapid repeat clicks and calls doClick with the
            // clicked view for the rest.
            @Override
            public void doClick(View v) {
                // All fourteen listeners forward to the same onClick. The view passed in is what
                // tells onClick which item was tapped, by its id.
                target.onClick(v);
            }
        });
        // tv2 子视图
        View tv2View = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(tv2View, R.id.tv2, "field 'tv2'", TextView.class);
        // 点击监听器，绑定 tv2 视图点击事件
        tv2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A tap on tv2 reaches onClick as index 1, which opens XuexiActivity with 11.
                target.onClick(v);
            }
        });
        // tv3 子视图
        View tv3View = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
        target.tv3 = Utils.castView(tv3View, R.id.tv3, "field 'tv3'", TextView.class);
        // 点击监听器，绑定 tv3 视图点击事件
        tv3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv4 子视图
        View tv4View = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
        target.tv4 = Utils.castView(tv4View, R.id.tv4, "field 'tv4'", TextView.class);
        // 点击监听器，绑定 tv4 视图点击事件
        tv4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv5 子视图
        View tv5View = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
        // tv5 repeats the find, cast and listen steps. In onClick it becomes index 4, the last of
        // the XuexiActivity entries.
        target.tv5 = Utils.castView(tv5View, R.id.tv5, "field 'tv5'", TextView.class);
        // 点击监听器，绑定 tv5 视图点击事件
        tv5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv6 子视图
        View tv6View = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
        target.tv6 = Utils.castView(tv6View, R.id.tv6, "field 'tv6'", TextView.class);
        // 点击监听器，绑定 tv6 视图点击事件
        tv6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // tv6 becomes index 5 in onClick and opens JsqActivity.
                target.onClick(v);
            }
        });
        // tv7 子视图
        View tv7View = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
        target.tv7 = Utils.castView(tv7View, R.id.tv7, "field 'tv7'", TextView.class);
        // 点击监听器，绑定 tv7 视图点击事件
        tv7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv8 子视图
        View tv8View = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
        target.tv8 = Utils.castView(tv8View, R.id.tv8, "field 'tv8'", TextView.class);
        // 点击监听器，绑定 tv8 视图点击事件
        tv8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // tv8 becomes index 7, which opens RulerActivity.
                target.onClick(v);
            }
        });
        // title2 子视图
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        // iv2 子视图
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        // qib1 子视图
        View qib1View = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        // qib1 is the view Tab2Frament posts its Runnable on, so it must be bound before
        // openSelectedItem runs.
        target.qib1 = Utils.castView(qib1View, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        // 点击监听器，绑定 qib1 视图点击事件
        qib1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // qib1 is index 8 in onClick, the first of the qib buttons, which open screens 8
                // through 13.
                target.onClick(v);
            }
        });
        // qib2 子视图
        View qib2View = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(qib2View, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
        // 点击监听器，绑定 qib2 视图点击事件
        qib2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // qib2 becomes index 9 and opens MagnifierActivity.
                target.onClick(v);
            }
        });
        // qib3 子视图
        View qib3View = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(qib3View, R.id.qib3, "field 'qib3'", QMUIAlphaImageButton.class);
        // 点击监听器，绑定 qib3 视图点击事件
        qib3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // title3 子视图
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        // iv3 子视图
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        // qib4 子视图
        View qib4View = Utils.findRequiredView(source, R.id.qib4, "field 'qib4' and method 'onClick'");
        // qib4 is cast to QMUIAlphaImageButton like the other qib views, and it fails here if the
        // layout uses another type.
        target.qib4 = Utils.castView(qib4View, R.id.qib4, "field 'qib4'", QMUIAlphaImageButton.class);
        // 点击监听器，绑定 qib4 视图点击事件
        qib4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // qib5 子视图
        View qib5View = Utils.findRequiredView(source, R.id.qib5, "field 'qib5' and method 'onClick'");
        target.qib5 = Utils.castView(qib5View, R.id.qib5, "field 'qib5'", QMUIAlphaImageButton.class);
        // 点击监听器，绑定 qib5 视图点击事件
        qib5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // qib5 becomes index 12 and opens CompassActivity.
                target.onClick(v);
            }
        });
        // qib6 子视图
        View qib6View = Utils.findRequiredView(source, R.id.qib6, "field 'qib6' and method 'onClick'");
        target.qib6 = Utils.castView(qib6View, R.id.qib6, "field 'qib6'", QMUIAlphaImageButton.class);
        // 点击监听器，绑定 qib6 视图点击事件
        qib6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // qib6 is the last listener and maps to index 13, GradienterActivity.
                target.onClick(v);
            }
        });
    }

    /**
     * Reads target into a local before clearing it, so the fields can still be nulled through the
     * local after this.target is gone.
     */
    public void unbind() {
        Tab2Frament target = this.target;
        // A second unbind finds null here and throws IllegalStateException instead of clearing
        // again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // All twenty-one bound fields are nulled, in an order that has no effect. Fragment code
        // must not read any of them after this, since each is now null.
        target.qib3 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.iv2 = null;
        target.qib2 = null;
        target.title2 = null;
        target.qib6 = null;
        target.iv1 = null;
        target.qib5 = null;
        target.tv6 = null;
        target.tv5 = null;
        target.topbar = null;
        target.qib1 = null;
        target.title1 = null;
        target.tv3 = null;
        target.title3 = null;
        target.iv3 = null;
        target.tv4 = null;
        target.qib4 = null;
        target.tv8 = null;
        target.tv7 = null;
    }

    /**
     * Non-null from construction until unbind. Null means the bindings are already cleared.
     */
    private Tab2Frament target;
}
