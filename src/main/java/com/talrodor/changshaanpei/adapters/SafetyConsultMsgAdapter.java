/*
 * Binds SafetyNewsEntity rows with time, title, source, view count and a read or unread icon
 * chosen by isRead. It also loads a Glide image that falls back to pic_default.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;

import java.util.List;

public class SafetyConsultMsgAdapter extends BaseQuickAdapter<SafetyNewsEntity, BaseViewHolder> {

    public SafetyConsultMsgAdapter(int layoutResId, List<SafetyNewsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SafetyNewsEntity item) {
        helper.setText(R.id.time,item.releaseTime);
        helper.setText(R.id.title,item.title);
        helper.setText(R.id.source,item.msgSource);
        // Prefixing "" makes pageView a String, so setText does not treat it as a string resource
        // id.
        helper.setText(R.id.read_count,""+item.pageView);
        if (item.isRead) {
            helper.setImageResource(R.id.read_status,R.drawable.yidu);
        } else {
            helper.setImageResource(R.id.read_status,R.drawable.weidu);
        }

        // The view with id view is shown only on the last row and hidden elsewhere; both branches
        // reset recycled views.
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
