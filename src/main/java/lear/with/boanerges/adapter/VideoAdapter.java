/*
 * Binds each VideoModel into an item_sp row with its name, its type, a viewer-count text and its
 * cover image loaded by Glide.
 */
package lear.with.boanerges.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Random;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lear.with.boanerges.R;
import lear.with.boanerges.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_sp);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel videoModel) {
        holder.setText(R.id.tv_title,videoModel.name);
        holder.setText(R.id.type,videoModel.type);
        // The viewer count is a random number from 0 to 4999, not a value from the model. It is
        // drawn again on every bind, so one item's number changes when it scrolls back into view.
        holder.setText(R.id.num,new Random().nextInt(5000)+"人观看");
        Glide.with(getContext())
                .load(videoModel.cover)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
