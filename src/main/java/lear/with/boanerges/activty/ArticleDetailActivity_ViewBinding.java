/*
 * Binds ArticleDetailActivity's top bar, progress web view and first banner container from the
 * root view by id and type. A missing view fails with the quoted field name. unbind clears
 * nothing, so the fields stay set.
 */
package lear.with.boanerges.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Creates binding for an {@link Activity}.
     *
     * @param target Target activity for binding.
     */
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
