/*
 * Shows one row per DateModel: a date label, a nested RecyclerView that lists that date's
 * WzbjModel entries through its own WzbjAdapter, and a sort control that flips the nested list's
 * order. Each bind builds a fresh nested adapter and hands it the click listener stored on this
 * adapter, so item taps from every date reach one listener.
 */
package lear.with.boanerges.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lear.with.boanerges.R;
import lear.with.boanerges.entity.DateModel;
import lear.with.boanerges.entity.WzbjModel;

public class DateAdapter extends BaseQuickAdapter<DateModel, BaseViewHolder> {

    private WzbjAdapter.OnItemClickListener itemClickListener;
    /**
     * Holds only the nested adapter built by the most recent bind; each call to convert replaces
     * it.
     */
    private WzbjAdapter wzbjAdapter;

    public DateAdapter(List<DateModel> data) {
        super(R.layout.item_date,data);
    }
    @Override
    protected void convert(BaseViewHolder holder, DateModel dateModel) {
        holder.setText(R.id.tv_time,dateModel.getDate());
        RecyclerView rv=holder.getView(R.id.rv);
         List<WzbjModel>  wzbjModels = dateModel.getWzbjModelList();
        // The list is queried afresh on every bind, so each bind shows it reversed, with the
        // row's own sort state and icon starting over.
        Collections.reverse(wzbjModels);
        // A one-element array lets the anonymous click listeners change the flag. Both listeners
        // of this row share it, so either control toggles the same state.
        boolean[] ascending = {true};
        holder.setImageResource(R.id.ivpx,R.mipmap.ic_px);
         // Reversing wzbjModels and then notifying this adapter is how the sort controls below
         // reorder the nested list.
         wzbjAdapter = new WzbjAdapter(wzbjModels);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(wzbjAdapter);
        wzbjAdapter.setItemClickListener(itemClickListener);
        // The qibpx container and the ivpx icon run the same toggle: flip the flag, reverse the
        // list, show ic_px when ascending or ic_pxs otherwise, then redraw. Starting from true,
        // one tap gives false, reversed order and ic_pxs, and a second tap restores both.
        holder.getView(R.id.qibpx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ascending[0] = !ascending[0];
                Collections.reverse(wzbjModels);
                if(ascending[0]){
                    holder.setImageResource(R.id.ivpx,R.mipmap.ic_px);
                }else {
                    holder.setImageResource(R.id.ivpx,R.mipmap.ic_pxs);
                }
               // A full refresh is used because a reversal moves every position.
               rv.getAdapter().notifyDataSetChanged();
            }
        });
        holder.getView(R.id.ivpx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ascending[0] = !ascending[0];
                Collections.reverse(wzbjModels);
                if(ascending[0]){
                    holder.setImageResource(R.id.ivpx,R.mipmap.ic_px);
                }else {
                    holder.setImageResource(R.id.ivpx,R.mipmap.ic_pxs);
                }
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Only rows bound after this call get the new listener, since convert passes the current value
     * into each nested adapter at bind time.
     */
    public void setItemClickListener(WzbjAdapter.OnItemClickListener itemClickListener){
          this.itemClickListener=itemClickListener;
    }
}
