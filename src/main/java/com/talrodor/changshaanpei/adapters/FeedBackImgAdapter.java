/*
 * Shows the images picked for a feedback form, plus an add tile, and sends taps back to the
 * hosting FeedbackActivity. Tapping an image asks the activity to open the picker. Tapping the
 * clear icon removes that item from the adapter's list and then notifies the activity. The
 * adapter's context must be a FeedbackActivity, or the casts in the click handlers throw
 * ClassCastException.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.ui.activity.FeedbackActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class FeedBackImgAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public FeedBackImgAdapter(int layoutResId, List<ImageItem> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ImageItem item) {
        // For the add tile, path holds a drawable resource id as decimal text. Integer.parseInt
        // throws NumberFormatException if it is not. The add tile also hides its clear icon.
        if (item.isDrawable){
            helper.getView(R.id.img_clear).setVisibility(View.GONE);
            //加号图片
            Glide.with(mContext).load(Integer.parseInt(item.path)).into((ImageView)helper.getView(R.id.img));
        }else {
            helper.getView(R.id.img_clear).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.path).into((ImageView)helper.getView(R.id.img));
        }

        // The row at adapter position 3, the fourth, hides its rl_img container. Every other
        // position shows it again, so a recycled view does not stay hidden.
        if (helper.getAdapterPosition()==3){
            //最后一张
            helper.getView(R.id.rl_img).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.rl_img).setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用相机或者相册
                ((FeedbackActivity)mContext).gotoSelectPic();
            }
        });

        // The listener holds the bound item, so it removes that exact object from mData, not
        // whatever sits at the position now.
        helper.getView(R.id.img_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除指定的图片
                mData.remove(item);
                ((FeedbackActivity)mContext).removeSelectPic();
            }
        });
    }
}
