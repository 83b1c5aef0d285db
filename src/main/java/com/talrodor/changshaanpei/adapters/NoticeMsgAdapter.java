/*
 * Binds each message's content and creation time into the content and date views of the supplied
 * row layout, once per row as BaseQuickAdapter calls convert.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.MsgEntity;

import java.util.List;

public class NoticeMsgAdapter extends BaseQuickAdapter<MsgEntity, BaseViewHolder> {

    public NoticeMsgAdapter(int layoutResId, List<MsgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntity item) {

         helper.setText(R.id.content,item.content);
         helper.setText(R.id.date,item.createTime);
    }
}
