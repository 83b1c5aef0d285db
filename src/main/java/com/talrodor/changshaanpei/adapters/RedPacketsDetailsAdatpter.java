/*
 * Binds prize history rows showing the date, a type label and the prize name, with the amount
 * coloured by type.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.RedPacketsDetailEntity;

import java.util.List;

public class RedPacketsDetailsAdatpter extends BaseQuickAdapter<RedPacketsDetailEntity, BaseViewHolder> {


    public RedPacketsDetailsAdatpter(int layoutResId, List<RedPacketsDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketsDetailEntity item) {
        helper.setText(R.id.time,item.prizeDate);
        // Only an exact "兑奖" gets that label and the first fixed colour. Any other value,
        // including null, is labelled "中奖" with the second colour; the constant-first equals never
        // throws.
        if ("兑奖".equals(item.prizeType)) {
            helper.setText(R.id.type,"兑奖");
            helper.setTextColor(R.id.amount,0xFF1DB509);
        } else {
            helper.setText(R.id.type,"中奖");
            helper.setTextColor(R.id.amount,0xFFFF1F1F);
        }

        helper.setText(R.id.amount,item.prizeName);
    }
}
