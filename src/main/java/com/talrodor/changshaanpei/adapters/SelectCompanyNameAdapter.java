/*
 * Lists company names from DeptInfo.CompanyBean, one deptName per row, with a divider under every
 * row except the last.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.DeptInfo;

import java.util.List;

public class SelectCompanyNameAdapter extends BaseQuickAdapter<DeptInfo.CompanyBean, BaseViewHolder> {
    public SelectCompanyNameAdapter(int layoutResId, List<DeptInfo.CompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptInfo.CompanyBean item) {
        helper.setText(R.id.title,item.deptName);
        // The else branch restores the divider on recycled views that previously showed the last
        // row.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line,false);
        } else {
            helper.setGone(R.id.line,true);
        }
    }
}
