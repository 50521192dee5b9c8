/*
 * Binds BjAdactivity's top bar and note list from the root view by id and type, failing with the
 * quoted field name if either is missing. unbind is empty, so the fields stay set.
 */
package lear.with.boanerges.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;

public class BjAdactivity_ViewBinding implements Unbinder {
    /**
     * Creates binding for an {@link Activity}.
     *
     * @param target Target activity for binding.
     */
    public BjAdactivity_ViewBinding(final BjAdactivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
