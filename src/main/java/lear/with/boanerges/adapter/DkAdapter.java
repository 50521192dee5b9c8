/*
 * Binds each DkModel into an item_dk row: its title, a check-in count text, and an icon chosen by
 * whether the model's time equals today's date formatted as yyyy/MM/dd.
 */
package lear.with.boanerges.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lear.with.boanerges.R;
import lear.with.boanerges.entity.DkModel;
import lear.with.boanerges.camera.DateFormatUtil;

public class DkAdapter extends BaseQuickAdapter<DkModel, BaseViewHolder> {

    public DkAdapter(List<DkModel> data) {
        super(R.layout.item_dk,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DkModel dkModel) {
        holder.setText(R.id.tv_title,dkModel.title);
        // A num of 0 shows the not-started text; any other value is placed into the day-count
        // text, so 3 becomes 已打卡3天.
        holder.setText(R.id.tv_num,dkModel.num==0?"还没有开始打卡":"已打卡"+dkModel.num+"天");
        int  resourceId ;
        // Only when time matches today's date is icon_1 to icon_4 picked from the icon field; on
        // any other day the generic item_dk image is used.
        if(TextUtils.equals(dkModel.time, DateFormatUtil.formatDate("yyyy/MM/dd"))){
            switch(dkModel.icon) {
                case 1:
                    resourceId = R.mipmap.icon_1;
                    break;
                case 2:
                    resourceId = R.mipmap.icon_2;
                    break;
                case 3:
                    resourceId = R.mipmap.icon_3;
                    break;
                case 4:
                    resourceId = R.mipmap.icon_4;
                    break;
                default:
                    // An icon value outside 1 to 4 ends the bind without setting an image, so
                    // iv_dk keeps whatever image it last showed.
                    return;
            }
        }else {
            resourceId=R.mipmap.item_dk;
        }
        holder.setImageResource(R.id.iv_dk,resourceId);
    }
}
