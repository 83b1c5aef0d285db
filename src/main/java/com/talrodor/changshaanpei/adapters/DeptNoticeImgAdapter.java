/*
 * Loads each image address string in the list into its row's rv_item_img view with Glide, using
 * pic_default as both the loading placeholder and the failure image.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;

import java.util.List;

/**
 * 公告列表
 */

public class DeptNoticeImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeptNoticeImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // The layout given to the constructor needs an ImageView with id rv_item_img, because this
        // view is cast to ImageView.
        Glide.with(mContext).load(item)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default)
                .into((ImageView)helper.getView(R.id.rv_item_img));
    }



}
