/*
 * Binds each PublicCourseEntity into a course card with watched/total time, title, presenter,
 * learner count and a rounded cover image.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.utils.GlideRoundTransform;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.List;

public class PublicCourseAdapter extends BaseQuickAdapter<PublicCourseEntity, BaseViewHolder> {

    public PublicCourseAdapter(int layoutResId, List<PublicCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicCourseEntity item) {

        // Both values go to TimeUtils.secondToMin_Sec. currentPoint is shown as stored, without
        // the clamp to videoTime that PracticalOperationAdapter applies to the same entity type.
        helper.setText(R.id.course_time,TimeUtils.secondToMin_Sec(item.currentPoint)+"/"+TimeUtils.secondToMin_Sec(item.videoTime));
        helper.setText(R.id.course_title,item.sectionContent);
        helper.setText(R.id.course_teacher,"主讲人: "+item.teacherName);
        helper.setText(R.id.course_number,item.watchCount+"人学习过");

        // The placeholder comes from this option set, while the rounded transform with argument 10
        // and the error drawable come from the set applied after it. The cover cross-fades in over
        // 1000 ms.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.pic_default);

        //圆角矩形
        Glide.with(mContext)
                .load(item.attachmentId)
                .apply(options).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10)).error(R.drawable.pic_default))
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into((ImageView) helper.getView(R.id.course_img));
    }
}
