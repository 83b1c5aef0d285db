/*
 * Binds each TrainCategoryEntity to a list row by showing its trainClassName as the title. There
 * is no other per-row logic or state.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;

import java.util.List;

public class TrainCategoryAdapter extends BaseQuickAdapter<TrainCategoryEntity, BaseViewHolder> {
    public TrainCategoryAdapter(int layoutResId, List<TrainCategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainCategoryEntity item) {
        helper.setText(R.id.title, item.trainClassName);
    }
}
