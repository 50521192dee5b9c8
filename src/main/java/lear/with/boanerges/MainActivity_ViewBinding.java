/*
 * Binds MainActivity's pager, tab segment and first banner container from the given root view by
 * id and type. unbind does nothing, so the fields stay set after unbinding.
 */
package lear.with.boanerges;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Creates binding for an {@link Activity}.
     *
     * @param target Target activity for binding.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // Each lookup is required, so a layout missing one of these ids fails here, and the quoted
        // field name is used in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
