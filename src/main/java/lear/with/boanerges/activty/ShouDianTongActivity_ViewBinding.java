package lear.with.boanerges.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;

public class ShouDianTongActivity_ViewBinding implements Unbinder {

    public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.kaiguan = c.c(source, R.id.kaiguan, "field 'kaiguan'", ImageView.class);
        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

}
