/*
 * Binds a left-side category row: it shows the name and colours it by the entity's isSelected
 * flag. The bottom line is hidden on the final data item.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.LeftEntity;

import java.util.List;

/**
 * 左侧类目Adapter
 */

public class LeftRvAdapter extends BaseQuickAdapter<LeftEntity,BaseViewHolder> {
    public LeftRvAdapter(int layoutResId, List<LeftEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftEntity item) {
        // For the last position in mData, setGone with false hides the line. Every other row
        // passes true so a recycled row shows it again.
        if (helper.getLayoutPosition()==(mData.size()-1)){
            helper.setGone(R.id.line,false);
        }else {
            helper.setGone(R.id.line,true);
        }
        // Both colours are set explicitly so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSelected){
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.main_color));
        }else {
            helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.main_text_color));
        }
        helper.setText(R.id.name,item.name);
    }
}
