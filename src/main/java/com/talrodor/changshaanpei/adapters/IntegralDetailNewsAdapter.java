/*
 * Binds one points-from-news row: the task date, the news title, and the points earned with a
 * leading "+", so 3 shows as "+3".
 */
package com.talrodor.changshaanpei.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.IntegralDetailNewsEntity;

import java.util.List;

/**
 * 消息积分的adapter
 */
public class IntegralDetailNewsAdapter extends BaseQuickAdapter<IntegralDetailNewsEntity,BaseViewHolder> {
    public IntegralDetailNewsAdapter(int layoutResId, @Nullable List<IntegralDetailNewsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailNewsEntity item) {
        helper.setText(R.id.date,item.taskDate);
        helper.setText(R.id.title,item.title);
        helper.setText(R.id.score,"+"+item.integral);
    }
}
