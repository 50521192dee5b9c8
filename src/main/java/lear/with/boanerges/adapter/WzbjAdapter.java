/*
 * Lists WzbjModel entries in item_wz rows showing title, content and a time line, and reports a
 * tap on a row through OnItemClickListener with that entry's id. DateAdapter builds one of these
 * for each date row and passes its own listener in.
 */
package lear.with.boanerges.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lear.with.boanerges.R;
import lear.with.boanerges.entity.WzbjModel;

public class WzbjAdapter extends BaseQuickAdapter<WzbjModel, BaseViewHolder> {

    private OnItemClickListener itemClickListener;
    public WzbjAdapter(List<WzbjModel> data) {
        super(R.layout.item_wz,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WzbjModel wzbjModel) {
        holder.setText(R.id.title, wzbjModel.getTitle());
        holder.setText(R.id.content, wzbjModel.getContent());
        // Date and the second time field are joined into one text with two spaces between them.
        holder.setText(R.id.time, wzbjModel.getDate()+"  "+wzbjModel.getDateX());
        Log.i("convertTAG", "convert: " +wzbjModel.getId());
        // The listener field is read when the row is tapped, not when it is bound. A listener set
        // after binding therefore still receives the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,wzbjModel.getId());
            }
        });
    }
    public interface OnItemClickListener {
        /**
         * id is the tapped entry's getId value, boxed as a Long.
         */
        void onItemClick(View view, Long id);
    }
    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
