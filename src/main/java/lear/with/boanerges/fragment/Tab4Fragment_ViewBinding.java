/*
 * Binds the list and topbar fields of a Tab4Fragment to views found by id, failing at construction
 * if either is missing, and nulls them in unbind.
 */
package lear.with.boanerges.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;

public class Tab4Fragment_ViewBinding implements Unbinder {

    /**
     * 绑定视图
     *
     * @param target 目标对象
     * @param source 源视图
     */
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        this.target = target;
        // list 子视图
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // topbar 子视图
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    /**
     * target is nulled before the fields, so a repeated call sees null and throws
     * IllegalStateException instead of clearing twice.
     */
    public void unbind() {
        Tab4Fragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list = null;
        target.topbar = null;
    }

    private Tab4Fragment target;
}
