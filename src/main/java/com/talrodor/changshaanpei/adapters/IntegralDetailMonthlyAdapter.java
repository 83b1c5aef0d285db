/*
 * Binds one monthly points row: the date, the exam name, the score as text, and the points earned
 * prefixed with "+", so 5 shows as "+5".
 */
package com.talrodor.changshaanpei.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.IntegralDetailMonthlyEntity;

import java.util.List;

/**
 * 月积分的adapter
 */
public class IntegralDetailMonthlyAdapter extends BaseQuickAdapter<IntegralDetailMonthlyEntity,BaseViewHolder> {
    public IntegralDetailMonthlyAdapter(int layoutResId, @Nullable List<IntegralDetailMonthlyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailMonthlyEntity item) {
        helper.setText(R.id.date,item.taskDate);
        helper.setText(R.id.subject,item.examName);
        helper.setText(R.id.score,String.valueOf(item.score));
        helper.setText(R.id.integration,"+"+item.integral);
    }
}
