/*
 * Fills a five-column department ranking row, drawing the first adapter position in the main
 * colour and every other row in the normal text colour.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.DepartmentRankEntity;

import java.util.List;

public class DepartmentRankAdapter extends BaseQuickAdapter<DepartmentRankEntity.DeptInfoBean, BaseViewHolder> {
    public DepartmentRankAdapter(int layoutResId, List<DepartmentRankEntity.DeptInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentRankEntity.DeptInfoBean item) {
        // The colour is set in both branches because row views are reused; a view that once showed
        // position 0 would otherwise keep the highlight when bound lower down.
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
        // Column order in the layout differs from call order: column1 name, column2 answer,
        // column3 notAnswer, column4 integralSum, column5 rank.
        helper.setText(R.id.column1, item.deptName);
        // Appending "" turns the number into text, e.g. rank 3 becomes "3"; passing a bare int to
        // setText would be read as a string resource id.
        helper.setText(R.id.column4, item.integralSum + "");
        helper.setText(R.id.column5, item.rank + "");
        helper.setText(R.id.column2, item.answer + "");
        helper.setText(R.id.column3, item.notAnswer + "");
    }
}
