/*
 * Binds one feedback option label and switches its background and text colour according to the
 * item's checked flag.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.FeedBackEntity;

import java.util.List;

public class FeedBackTvAdapter extends BaseQuickAdapter<FeedBackEntity, BaseViewHolder> {
    public FeedBackTvAdapter(int layoutResId, @Nullable List<FeedBackEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackEntity item) {
        helper.setText(R.id.feedback_tv,item.feedbackString);
        TextView feedback_tv= helper.getView(R.id.feedback_tv);
        // Both branches set the background and the colour, so a recycled view never keeps the look
        // of its previous item. Colours are read through the application-wide context in App, not
        // the adapter's context.
        if (item.checked){
            //背景被选中
            feedback_tv.setBackgroundResource(R.drawable.kuangkx);
            feedback_tv.setTextColor(App.mContext.getResources().getColor(R.color.white));
        } else {
            //背景未被选中
            feedback_tv.setBackgroundResource(R.drawable.kuangk);
            feedback_tv.setTextColor(App.mContext.getResources().getColor(R.color.feedback_tv_color));
        }
    }
}
