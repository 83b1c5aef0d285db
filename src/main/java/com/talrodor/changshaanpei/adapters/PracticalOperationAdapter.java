/*
 * Binds each PublicCourseEntity into a course row showing title, presenter, learner count,
 * watched/total time and a thumbnail loaded by Glide. The background of the right-hand panel marks
 * whether the item is selected.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.List;

public class PracticalOperationAdapter extends BaseQuickAdapter<PublicCourseEntity, BaseViewHolder> {

    public PracticalOperationAdapter(int layoutResId, List<PublicCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicCourseEntity item) {
        helper.setText(R.id.section_title,item.sectionContent);
        helper.setText(R.id.section_teacher,"主讲人："+item.teacherName);
        // Clamps the watched position to the video length on the entity itself, so the change
        // stays in the list data. For example, currentPoint 400 with videoTime 300 becomes 300,
        // and both sides of the slash then show the same time.
        if (item.currentPoint >= item.videoTime) {
            item.currentPoint  = item.videoTime;
        }
        if (item.isSelected) {
            helper.getView(R.id.re_right).setBackgroundColor(mContext.getResources().getColor(R.color.tiem_bg));
        } else {
            helper.getView(R.id.re_right).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.section_status,"已有"+item.watchCount+"人学习");
        helper.setText(R.id.section_time,TimeUtils.secondToMin_Sec(item.currentPoint)+"/"+TimeUtils.secondToMin_Sec(item.videoTime));

        // Glide shows pic_default while attachmentId is loading and again if the load fails.
        Glide.with(mContext)
                .load(item.attachmentId)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default)
                .into((ImageView) helper.getView(R.id.level_two_thumb));
    }
}
