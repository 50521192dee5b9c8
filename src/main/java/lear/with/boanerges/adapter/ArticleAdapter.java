/*
 * Binds each ArticleModel into an item_tw row: title and title2 fill two text views, and Glide
 * loads the img value into the row's image view. The layout is fixed in the constructor, and the
 * data is supplied later through the base adapter.
 */
package lear.with.boanerges.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lear.with.boanerges.R;
import lear.with.boanerges.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_tw);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel model) {
        holder.setText(R.id.tv_title,model.title);
        holder.setText(R.id.tv_miaoshu,model.title2);
        // Glide is tied to the adapter's context, so the image load follows that context's
        // lifecycle.
        Glide.with(getContext())
                .load(model.img)
                .into((ImageView) holder.getView(R.id.iv));
    }
}
