/*
 * Lists the days that have text notes, newest query result first, and opens the note editor behind
 * an ad. Both the add button and an item click call showAd, and openEditor runs from onStartup;
 * selectedId decides whether the editor loads an existing note or starts a new one. The list is
 * reloaded on every resume so edits made in the editor show on return.
 */
package lear.with.boanerges.activty;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lear.with.boanerges.R;
import lear.with.boanerges.ad.AdBaseActivity;
import lear.with.boanerges.adapter.DateAdapter;
import lear.with.boanerges.adapter.WzbjAdapter;
import lear.with.boanerges.entity.DateModel;

import org.litepal.LitePal;

/**
 * 笔记
 */
public class BjAdactivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private DateAdapter adapter;
    private List<DateModel> records = new ArrayList<>();
    /**
     * -1 means no item was chosen, so the editor opens a blank note; it is reset after each open.
     */
    private long selectedId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bj;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("文字笔记");

        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        topbar.addRightImageButton(R.mipmap.tab_add, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add button and item clicks both go through showAd. The editor then opens
                // from onStartup, the callback run after the ad.
                showAd();
            }
        });

        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DateAdapter(new ArrayList<DateModel>());
        list.setAdapter(adapter);
        adapter.setItemClickListener(new WzbjAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Long id) {
                selectedId = id;
                showAd();
            }
        });
        loadRecords();
    }

    @Override
    protected void onStartup() {
        super.onStartup();
        // Posting runs openEditor after onStartup returns, from the main thread's queue.
        topbar.post(() -> openEditor());
    }

    private void openEditor() {
        Intent intent = new Intent();
        intent.setClass(context, AddBwlActivity.class);
        if (selectedId != -1) {
            intent.putExtra("id", selectedId);
        }
        startActivity(intent);
        // Resetting here keeps a later add-button press from reopening the last clicked item.
        selectedId = -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRecords();
    }

    private void loadRecords() {
        // Only rows with wz equal to 1, the flag AddBwlActivity sets when saving a note, are
        // listed.
        records = LitePal.where("wz = ?", "1").find(DateModel.class);
        if (records.size() != 0) {
            // Reversing puts the rows the query returned last at the top.
            Collections.reverse(records);
            adapter.setList(records);
        }else{
            adapter.setList(new ArrayList<>());
        }
        adapter.setEmptyView(R.layout.empty);
        adapter.setUseEmpty(true);
    }
}
