/*
 * Binds AboutActivity's top bar and version text from the root view by id and type, failing if
 * either view is missing or of another type. unbind is empty and clears nothing.
 */
package lear.with.boanerges.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Creates binding for an {@link Activity}.
     *
     * @param target Target activity for binding.
     */
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
