/*
 * Binds one weekly points row: the date, the number of questions answered, the number correct, the
 * accuracy and the points. The accuracy gets a percent sign, so 80 shows as "80%", and the points
 * get a leading "+".
 */
package com.talrodor.changshaanpei.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.IntegralDetailWeeklyEntity;

import java.util.List;

/**
 * 周积分的adapter
 */
public class IntegralDetailWeeklyAdapter extends BaseQuickAdapter<IntegralDetailWeeklyEntity,BaseViewHolder> {
    public IntegralDetailWeeklyAdapter(int layoutResId, @Nullable List<IntegralDetailWeeklyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailWeeklyEntity item) {
        helper.setText(R.id.date,item.taskDate);
        helper.setText(R.id.done_number,String.valueOf(item.answerNum));
        helper.setText(R.id.right_number,String.valueOf(item.correctNum));
        helper.setText(R.id.right_rate,String.valueOf(item.accuracy)+"%");
        helper.setText(R.id.score,"+"+String.valueOf(item.integral));
    }
}
