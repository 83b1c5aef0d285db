/*
 * Draws the daily question's day-by-day strip: each item shows a date and "+" followed by its
 * points. Left and right connector lines are chosen by position so that the strip joins up with no
 * loose ends.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;

import java.util.List;

/**
 * 每日一题 每天的状态图
 */

public class DailyStudyDataAdapter extends BaseQuickAdapter<EveryDayQuestionEntity.RuleBean, BaseViewHolder> {
    public DailyStudyDataAdapter(int layoutResId, List<EveryDayQuestionEntity.RuleBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EveryDayQuestionEntity.RuleBean item) {
        int position = helper.getAdapterPosition();
        // The first item hides its left line, shows its right line only when there is more than
        // one item, and gets the filled background. With a single item this branch wins, so both
        // lines are hidden.
        if (position == 0) {
            helper.getView(R.id.line_left).setVisibility(View.GONE);
            helper.getView(R.id.line_right).setVisibility(mData.size() > 1 ? View.VISIBLE : View.GONE);
            helper.getView(R.id.item_score).setBackgroundResource(R.drawable.bg_item_daily_fill);
        } else if (position == mData.size() - 1) {//说明是最后一项
            helper.getView(R.id.line_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_right).setVisibility(View.GONE);
            helper.getView(R.id.item_score).setBackgroundResource(R.drawable.bg_item_daily_not_fill);

        } else {
            helper.getView(R.id.line_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_right).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_score).setBackgroundResource(R.drawable.bg_item_daily_not_fill);
        }
        helper.setText(R.id.item_date, item.date);
        helper.setText(R.id.item_score, "+" + item.integral);

    }
}
