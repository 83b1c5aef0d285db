/*
 * Binds each TrainCategoryEntity.SubordinateBeanX, a nested category entry, to a row by setting
 * its trainClassName as the title text.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;

import java.util.List;

public class TrainCategoryItemAdapter extends BaseQuickAdapter<TrainCategoryEntity.SubordinateBeanX, BaseViewHolder> {
    public TrainCategoryItemAdapter(int layoutResId, List<TrainCategoryEntity.SubordinateBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainCategoryEntity.SubordinateBeanX item) {
        helper.setText(R.id.title,item.trainClassName);
    }
}
