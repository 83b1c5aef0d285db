/*
 * Binds user-information pictures into list rows. Each row shows the entry's name and loads its
 * image URL with Glide into one ImageView. The entry's numeric type, from 1 to 10, picks the
 * bundled drawable that serves as both the placeholder while loading and the fallback on error.
 * For a type outside 1–10, no image request is started, so the view keeps whatever it already
 * held.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.UserInfoPictureEntity;

import java.util.List;

/**
 * Row adapter for UserInfoPictureEntity items; the caller supplies the row layout.
 */
public class UserInfoPicturesAdapter extends BaseQuickAdapter<UserInfoPictureEntity,BaseViewHolder>{

    /**
     * layoutResId must be a layout that contains the text view user_info_pics_tv and the ImageView
     * user_info_pics_tv_img, because convert looks up both by id.
     */
    public UserInfoPicturesAdapter(int layoutResId, List<UserInfoPictureEntity> data) {
        super(layoutResId, data);

    }

    /**
     * Called by the base adapter for each bound row. It sets the label first, then picks one of
     * ten Glide requests by item.type; the requests differ only in the fallback drawable.
     */
    @Override
    protected void convert(BaseViewHolder holder, UserInfoPictureEntity item) {
        holder.setText(R.id.user_info_pics_tv,item.name);
        if (item.type==1){
            // The type-to-drawable mapping is not in numeric order. For example, type 1 uses
            // zhengjian10, type 2 uses zhengjian1 and type 7 uses zhengjian4, so check each branch
            // before editing. mContext is the base adapter's context.
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian10)
                    .error(R.drawable.zhengjian10)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==2){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian1)
                    .error(R.drawable.zhengjian1)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==3){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian2)
                    .error(R.drawable.zhengjian2)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==4){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian3)
                    .error(R.drawable.zhengjian3)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==5){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian5)
                    .error(R.drawable.zhengjian5)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==6){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian6)
                    .error(R.drawable.zhengjian6)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==7){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian4)
                    .error(R.drawable.zhengjian4)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==8){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian7)
                    .error(R.drawable.zhengjian7)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==9){
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian8)
                    .error(R.drawable.zhengjian8)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }else if (item.type==10){
            // Type 10 is the last mapped value; any other type falls through with no image
            // request.
            Glide.with(mContext)
                    .load(item.imgUrl)
                    .placeholder(R.drawable.zhengjian9)
                    .error(R.drawable.zhengjian9)
                    .into((ImageView) holder.getView(R.id.user_info_pics_tv_img));
        }

    }
}
