/*
 * Binds one daily points row: the date, the question subject, the points prefixed with "+", and a
 * right or wrong mark.
 */
package com.talrodor.changshaanpei.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.IntegralDetailDailyEntity;

import java.util.List;

/**
 * 积分详情日积分的adapter
 */
public class IntegralDetailDailyAdapter extends BaseQuickAdapter<IntegralDetailDailyEntity,BaseViewHolder> {
    public IntegralDetailDailyAdapter(int layoutResId, @Nullable List<IntegralDetailDailyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailDailyEntity item) {
        helper.setText(R.id.date,item.taskDate);
        helper.setText(R.id.subject,item.quesSubject);
        helper.setText(R.id.score,"+"+item.integral);
        // Status 1 draws the tick and 2 the cross. Any other value leaves the image a recycled row
        // already had.
        if (item.quesStatus==1){
            //答题正确
            helper.setImageResource(R.id.status,R.drawable.item_dui);
        }else if (item.quesStatus==2){
            //答题错误
            helper.setImageResource(R.id.status,R.drawable.item_cuo);
        }
    }
}
