/*
 * Binds each news history row by showing only the item's title.
 */
package com.talrodor.changshaanpei.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;

import java.util.List;

public class InforMationHistoryAdapter extends BaseQuickAdapter<ConslutMsgEntity.NewsBean, BaseViewHolder> {
    public InforMationHistoryAdapter(int layoutResId, @Nullable List<ConslutMsgEntity.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConslutMsgEntity.NewsBean item) {
        helper.setText(R.id.tv_info_name,item.title);
    }
}
