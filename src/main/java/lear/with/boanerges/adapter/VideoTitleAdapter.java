/*
 * Binds each VideoModel into an item_xx row that shows only its name and its cover, which Glide
 * loads into the iv view. Type and viewer count are left out.
 */
package lear.with.boanerges.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lear.with.boanerges.R;
import lear.with.boanerges.entity.VideoModel;

public class VideoTitleAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoTitleAdapter() {
        super(R.layout.item_xx);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel videoModel) {
        holder.setText(R.id.tvtitle,videoModel.name);
        Glide.with(getContext())
                .load(videoModel.cover)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
