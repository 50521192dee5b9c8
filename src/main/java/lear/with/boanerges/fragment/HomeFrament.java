/*
 * Course home screen. Eight text entries, three image buttons and a three-column grid of videos
 * each record which destination was chosen and then call showAd(). openSelectedItem later turns
 * that record into an activity launch. selectedType and selectedIndex are the state shared between
 * the click handlers and openSelectedItem, so they must be set before showAd() is called.
 */
package lear.with.boanerges.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import lear.with.boanerges.R;
import lear.with.boanerges.activty.BjAdactivity;
import lear.with.boanerges.activty.DkAdactivity;
import lear.with.boanerges.activty.SimplePlayer;
import lear.with.boanerges.activty.XuexiActivity;
import lear.with.boanerges.ad.AdFragment;
import lear.with.boanerges.adapter.VideoTitleAdapter;
import lear.with.boanerges.entity.VideoModel;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rv)
    RecyclerView rv;

    private VideoTitleAdapter adapter;
    // 记录选择类型和索引
    private int selectedType = -1;
    /**
     * Only grid clicks set this, and only type 12 reads it, as a position in the adapter.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("课程学习");

        adapter = new VideoTitleAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // The grid's items come from VideoModel.getVideo(), and the positions later passed to
        // getItem index this same list.
        adapter.setList(VideoModel.getVideo());
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Type 12 marks a grid pick. The tapped position is kept so openSelectedItem can
                // fetch that item's name and rawId.
                selectedType = 12;
                selectedIndex = position;
                showAd();
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    protected void openSelectedItem() {
        // Posting to a view runs the switch on the UI thread after the current message, so the
        // launches happen there whatever thread called this method.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                switch (selectedType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // Types 1 to 8 pass through unchanged, so tapping tv3 opens XuexiActivity
                        // with 3.
                        XuexiActivity.Companion.start(activity, selectedType);
                        break;
                    case 9:
                        startActivity(new Intent(activity, BjAdactivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(activity, DkAdactivity.class));
                        break;
                    case 11:
                        // The third image button opens the same XuexiActivity, but with 15 rather
                        // than its own type 11.
                        XuexiActivity.Companion.start(activity, 15);
                        break;
                    case 12:
                        // Reads the item at the stored position. For example, tapping the fifth
                        // grid cell stores 4, and this plays item 4's rawId under its name.
                        SimplePlayer.start(activity, adapter.getItem(selectedIndex).name, adapter.getItem(selectedIndex).rawId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View view) {
        int type = 0;
        switch (view.getId()) {
            case R.id.tv1:
                type = 1;
                break;
            case R.id.tv2:
                type = 2;
                break;
            case R.id.tv3:
                type = 3;
                break;
            case R.id.tv4:
                type = 4;
                break;
            case R.id.tv5:
                type = 5;
                break;
            case R.id.tv6:
                type = 6;
                break;
            case R.id.tv7:
                type = 7;
                break;
            case R.id.tv8:
                type = 8;
                break;
            case R.id.qib1:
                type = 9;
                break;
            case R.id.qib2:
                type = 10;
                break;
            case R.id.qib3:
                type = 11;
                break;
            default:
                // Ids outside the bound set return here, which leaves the previous selection
                // untouched and shows no ad.
                return;
        }
        selectedType = type;
        showAd();
    }
}
