/*
 * Shows a screen with a titled top bar and a RecyclerView list, both bound by
 * Tab3Frament_ViewBinding from the layout given by getLayoutId. initViews sets the title and
 * initData does nothing.
 */
package lear.with.boanerges.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdFragment;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }
    @Override
    protected void initViews() {
        // topbar is bound by Tab3Frament_ViewBinding before initViews runs, so it is non-null here.
        topbar.setTitle("壁纸");
    }
    @Override
    protected void initData() {
    }
}
