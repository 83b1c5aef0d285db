/*
 * Binds one points history row by copying the entry's title, time and count into their text views
 * unchanged.
 */
package com.talrodor.changshaanpei.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.IntegrationDetailEntity;

import java.util.List;

/**
 * 积分明细的adapter
 */
public class IntegrationDetailAdapter extends BaseQuickAdapter<IntegrationDetailEntity,BaseViewHolder> {
    public IntegrationDetailAdapter(int layoutResId, @Nullable List<IntegrationDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationDetailEntity item) {
        helper.setText(R.id.title,item.title);
        helper.setText(R.id.time,item.time);
        helper.setText(R.id.count,item.count);
    }
}
