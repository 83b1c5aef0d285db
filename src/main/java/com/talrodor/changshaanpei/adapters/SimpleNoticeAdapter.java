/*
 * Binds each DeptNoticeEntity as a notice row showing the title, the issuing department name and
 * the release time. The divider line is hidden under the last row only.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;

import java.util.List;

public class SimpleNoticeAdapter extends BaseQuickAdapter<DeptNoticeEntity, BaseViewHolder> {
    private int mType;

    public SimpleNoticeAdapter(int layoutResId, List<DeptNoticeEntity> data, int type) {
        super(layoutResId, data);
        // The type is fixed at construction and is read again on every bind.
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, DeptNoticeEntity item) {
        helper.setText(R.id.title, item.title);
        if (mType == 0) {
            helper.setText(R.id.publisher, item.deptName);
        } else {
            helper.setText(R.id.publisher, item.deptName);
        }
        helper.setText(R.id.time, item.releaseTime);
        // setGone with false hides the line, so only the row whose layout position equals
        // mData.size() - 1 has no divider.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);

        }
    }
}
