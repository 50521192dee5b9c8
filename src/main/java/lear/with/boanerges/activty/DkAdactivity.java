/*
 * Lists the saved check-in records in a two-column grid, reading every DkModel row from LitePal
 * and keeping the adapter in step with the database. Tapping an item's check-in icon stamps it
 * with today's date and raises its count, then writes the row back. A long press asks for
 * confirmation and then deletes the row from both the table and the adapter. Because the list is
 * re-read on every resume, rows added on the add screen show up when the user comes back.
 */
package lear.with.boanerges.activty;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.adapter.DkAdapter;
import lear.with.boanerges.camera.DateFormatUtil;
import lear.with.boanerges.entity.DkModel;

import org.litepal.LitePal;

public class DkAdactivity extends AdBaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private List<DkModel> models = new ArrayList<>();
    private DkAdapter adapter;

    /**
     * Replaces models with a fresh query on each call, so edits made elsewhere are picked up; the
     * adapter must already exist, which initViews ensures by creating it before its own call.
     */
    private void loadData() {
        models = LitePal.findAll(DkModel.class);
        if (models.size() != 0) {
            // newest entries first
            Collections.reverse(models);
            adapter.setList(models);
        } else {
            // An empty result still hands the adapter a new empty list, so the empty layout set
            // below is what the user sees.
            adapter.setList(new ArrayList<>());
        }
        adapter.setEmptyView(R.layout.empty);
        adapter.setUseEmpty(true);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("学习打卡");
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        topbar.addRightImageButton(R.mipmap.tab_add, R.id.topbar_right_btn).setOnClickListener(view -> {
            showAd();

        });
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter starts empty and is filled by loadData at the end of this method and again
        // on every resume.
        adapter = new DkAdapter(new ArrayList<>());
        list.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.iv_dk);
        // a check-in counts at most once per day
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Compares the stored date string with today's, both in yyyy/MM/dd form. An item last
            // stamped yesterday with num 3 becomes today's date with num 4; a second tap the same
            // day finds the strings equal and does nothing.
            if (!TextUtils.equals(((DkModel) adapter.getItem(position)).time, DateFormatUtil.formatDate("yyyy/MM/dd"))) {
                DkModel dkModel = (DkModel) adapter.getItem(position);
                dkModel.time = DateFormatUtil.formatDate("yyyy/MM/dd");
                dkModel.num = ((DkModel) adapter.getItem(position)).num + 1;
                // Writes the changed date and count to the row with this item's id, then redraws
                // just that cell.
                dkModel.update(((DkModel) adapter.getItem(position)).id);
                adapter.notifyItemChanged(position);
            }
        });
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(context);
            builder.setMessage("是否删除当前数据");
            builder.addAction("取消", (dialog, index) -> {
                dialog.dismiss();
            });
            builder.addAction("确定", (dialog, index) -> {
                // Deletes the database row by id before removing the adapter entry, since the item
                // is read from the adapter at this position.
                LitePal.delete(DkModel.class, ((DkModel) adapter.getItem(position)).id);
                adapter.removeAt(position);
                dialog.dismiss();
            });
            builder.show();
            return false;
        });
        loadData();
    }

    @Override
    protected void onStartup() {
        super.onStartup();
        // Posted to the top bar's queue, so the add screen is started after the current message
        // has finished instead of inside onStartup.
        topbar.post(this::openAddActivity);
    }

    private void openAddActivity() {
        Intent intent = new Intent();
        intent.setClass(context, AddDkActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so records saved on AddDkActivity appear as soon as this screen
        // is shown again.
        loadData();
    }
}
