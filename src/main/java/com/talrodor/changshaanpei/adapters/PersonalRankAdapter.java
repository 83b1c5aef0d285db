/*
 * Binds one ranking row per PersonalRankEntity into five text columns. Column 1 shows deptName,
 * column 2 jobClassName, column 3 stuName, column 4 integralSum and column 5 rank. The row at
 * adapter position 0 is coloured with main_color, and every other row with main_text_color.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.PersonalRankEntity;

import java.util.List;

public class PersonalRankAdapter extends BaseQuickAdapter<PersonalRankEntity, BaseViewHolder> {

    public PersonalRankAdapter(int layoutResId, List<PersonalRankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalRankEntity item) {
        // Both branches set all five colours because row views are recycled and keep the colour of
        // the row they showed before. Without the else, ordinary rows that reuse the first row's
        // view would keep the highlight.
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.column1, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.column2, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.column3, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.column4, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.column5, mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.setTextColor(R.id.column1, mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.column2, mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.column3, mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.column4, mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.column5, mContext.getResources().getColor(R.color.main_text_color));
        }
        helper.setText(R.id.column1,item.deptName);
        // Appending "" turns the number into a String, so the CharSequence overload of setText is
        // used. A bare int would pick the overload that reads it as a string resource id.
        helper.setText(R.id.column4,item.integralSum+"");
        helper.setText(R.id.column5,item.rank+"");
        helper.setText(R.id.column2,item.jobClassName);
        helper.setText(R.id.column3,item.stuName);
    }
}
