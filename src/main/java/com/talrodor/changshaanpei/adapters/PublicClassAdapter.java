/*
 * Binds each PublicClassEntity into a class card with name, presenter, watched/total duration and
 * a cover image drawn through GlideRoundTransform.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.PublicClassEntity;
import com.talrodor.changshaanpei.utils.GlideRoundTransform;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.List;

public class PublicClassAdapter extends BaseQuickAdapter<PublicClassEntity, BaseViewHolder> {

    public PublicClassAdapter(int layoutResId, List<PublicClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicClassEntity item) {
        helper.setText(R.id.class_name_tv,item.getSectionContent());
        helper.setText(R.id.class_teacher_tv,"主讲人:"+item.getTeacherName());
        // Progress is read from the currentPoint field and the total from getVideoTime(). The
        // watched value is not clamped here, so it is shown as stored even when it is larger than
        // the total.
        helper.setText(R.id.class_time_tv,"时长:"+ TimeUtils.secondToMin_Sec(item.currentPoint)+"/"+TimeUtils.secondToMin_Sec(item.getVideoTime()));

        // Placeholder and error image come from two option sets applied in sequence. The second
        // set carries the rounded transform with argument 10 and the error drawable, and the image
        // cross-fades in over 1000 ms.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.pic_default);

        //圆角矩形
        Glide.with(mContext)
                .load(item.getAttachmentId())
                .apply(options).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10)).error(R.drawable.pic_default))
                .transition(DrawableTransitionOptions.withCrossFade(1000))
                .into((ImageView) helper.getView(R.id.class_iv));
    }
}
