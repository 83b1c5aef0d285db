/*
 * Shows category names as a selectable list. Each row holds two text views with the same name, so
 * one can be shown for the selected category and the other for the rest. setItem stores the
 * selected category id, which is compared with each item's news class id on the next bind. The
 * default "null" string means nothing is selected.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.CodeTypeEntity;

import java.util.List;

public class AricleChildAdapter extends BaseQuickAdapter<CodeTypeEntity.ListBean, BaseViewHolder> {

    private String postion = "null";

    public AricleChildAdapter(int layoutResId, List<CodeTypeEntity.ListBean> data) {
        super(layoutResId, data);
    }

    public void setItem(String postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeTypeEntity.ListBean item) {
        helper.setText(R.id.fenleiName, item.getCodeNameX());
        helper.setText(R.id.fenleiNameb, item.getCodeNameX());

        // While no selection is stored, only the text color is set and neither view's visibility
        // is changed.
        if (postion.equals("null")) {
            helper.setTextColor(R.id.fenleiName, mContext.getResources().getColor(R.color.main_gray));
        } else {
            // On a match, fenleiName is shown in white and fenleiNameb is hidden. Otherwise it is
            // the reverse, and fenleiName is kept gray.
            if (postion.equals(item.getNewsClassIdX())) {
                helper.setVisible(R.id.fenleiName, true);
                helper.setVisible(R.id.fenleiNameb, false);
                helper.setTextColor(R.id.fenleiName, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setVisible(R.id.fenleiName, false);
                helper.setVisible(R.id.fenleiNameb, true);
                helper.setTextColor(R.id.fenleiName, mContext.getResources().getColor(R.color.main_gray));
            }
        }
    }

}
