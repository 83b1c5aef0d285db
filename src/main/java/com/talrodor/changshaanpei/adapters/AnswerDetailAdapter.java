/*
 * Binds each answer record to one list row: completion time, total questions, correct count,
 * points and prize points each go into their own text view, and BaseQuickAdapter calls convert
 * once for each row it binds.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.AnswerDetailEntity;

import java.util.List;

public class AnswerDetailAdapter extends BaseQuickAdapter<AnswerDetailEntity, BaseViewHolder> {
    public AnswerDetailAdapter(int layoutResId, List<AnswerDetailEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailEntity item) {
        helper.setText(R.id.date, item.CompleteTime);
        // The numbers are turned into strings first so the text overload of setText is used rather
        // than the one taking a string resource id.
        helper.setText(R.id.count, String.valueOf(item.SumTotalQues));
        helper.setText(R.id.in_count, String.valueOf(item.SumCorrectQues));
        helper.setText(R.id.integration_count, String.valueOf(item.Integral));
        helper.setText(R.id.integration_sele, String.valueOf(item.PrizeIntegral));

    }
}
