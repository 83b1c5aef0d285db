/*
 * Binds only the title of each news item into its row; no other field of the item is shown.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;

import java.util.List;

public class SafetyConsultAdapter extends BaseQuickAdapter<ConslutMsgEntity.NewsBean, BaseViewHolder> {

    public SafetyConsultAdapter(int layoutResId, List<ConslutMsgEntity.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConslutMsgEntity.NewsBean item) {
        helper.setText(R.id.title,item.title);
    }
}
