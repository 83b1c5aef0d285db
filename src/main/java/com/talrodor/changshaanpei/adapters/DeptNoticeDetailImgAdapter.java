/*
 * Loads each image address string in the list into the rv_item_img view of its row with Glide,
 * showing pic_default while loading and when the load fails.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;

import java.util.List;

/**
 * 部门公告详情
 */

public class DeptNoticeDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeptNoticeDetailImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // The layout passed to the constructor must contain an ImageView with id rv_item_img,
        // because this view is cast to ImageView.
        Glide.with(mContext).load(item)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default)
                .into((ImageView)helper.getView(R.id.rv_item_img));
    }



}
