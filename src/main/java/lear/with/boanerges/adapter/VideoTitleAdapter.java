package lear.with.boanerges.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.a.a.a.a.a;
import lear.with.boanerges.R;
import lear.with.boanerges.entity.VideoModel;

/**
 * Title row of video items: name text plus Glide-loaded cover.
 */
public class VideoTitleAdapter extends a<VideoModel, BaseViewHolder> {

    public VideoTitleAdapter() {
        super(R.layout.item_xx);
    }

    @Override
    protected void k(BaseViewHolder holder, VideoModel videoModel) {
        holder.setText(R.id.tvtitle,videoModel.name);
        // Glide is tied to the adapter's context, so loads stop with its lifecycle.
        Glide.with(r())
                .load(videoModel.cover)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
