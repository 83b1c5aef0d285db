/*
 * Binds news items into rows showing release time, title, source and a Glide image, with the
 * read-count and read-status views hidden.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;

import java.util.List;

public class PublicSafetyConsultMsgAdapter extends BaseQuickAdapter<ConslutMsgEntity.NewsBean, BaseViewHolder> {


    public PublicSafetyConsultMsgAdapter(int layoutResId, List<ConslutMsgEntity.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConslutMsgEntity.NewsBean item) {
        helper.setText(R.id.time,item.releaseTime);
        helper.setText(R.id.title,item.title);
        helper.setText(R.id.source,item.msgSource);
        // setGone with false sets these views to GONE, so they take no space in the row.
        helper.setGone(R.id.read_count,false);
        helper.setGone(R.id.read_status,false);
        // Only the last row shows the view with id view, and every other row hides it. Both
        // branches are needed because row views are recycled.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.view,true);
        } else {
            helper.setGone(R.id.view,false);
        }


        Glide.with(mContext)
                .load(item.imgURL)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default)
                .into((ImageView) helper.getView(R.id.img));
    }
}
