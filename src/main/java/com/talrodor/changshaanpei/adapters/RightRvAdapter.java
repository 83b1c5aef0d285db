/*
 * Binds operation-item names into a list where a selected item's name uses main_color and the
 * divider line is hidden on the last row.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.RightEntity;

import java.util.List;

public class RightRvAdapter extends BaseQuickAdapter<RightEntity, BaseViewHolder> {

    public RightRvAdapter(int layoutResId, List<RightEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightEntity item) {
        // setGone with false hides the divider on the final row only. Other rows set it visible
        // again, which matters when a recycled view last showed the final row.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line,false);
        } else {
            helper.setGone(R.id.line,true);
        }
        if (item.isSelected) {
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.main_text_color));
        }

        helper.setText(R.id.name,item.operItemName);
    }
}
