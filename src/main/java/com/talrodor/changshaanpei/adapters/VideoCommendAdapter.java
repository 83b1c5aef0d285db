/*
 * Multi-layout adapter for video list entries. Each item's own type key picks one of four
 * registered layouts, and convert fills the shared text fields before any layout-specific work.
 * Rows with a thumbnail show a formatted duration and a play icon. Their visibility is set first
 * from the adapter-wide isShow flag, then from the item's type field, which wins when it is 0 or
 * 1. Viewed items get a different title colour.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.VideoListEn;
import com.talrodor.changshaanpei.utils.DateUtils;

import java.util.List;

public class VideoCommendAdapter extends BaseMultiItemQuickAdapter<VideoListEn, BaseViewHolder> {

    private String selectItem = "";

    /**
     * Affects only rows bound afterwards; nothing here refreshes the list, so callers must notify
     * the adapter for existing rows to change.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Defaults to true, so duration and play icon show unless hidden.
     */
    private boolean isShow = true;

    public void setSelectItem(String selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * Registers the four item type keys with their layouts so the base adapter can inflate the
     * right layout for each row's getItemType.
     */
    public VideoCommendAdapter(List<VideoListEn> data) {
        super(data);
        addItemType(VideoListEn.NO_PIC, R.layout.video_item_no_pic);
        addItemType(VideoListEn.ONE_PIC, R.layout.video_item_one_pic);
        addItemType(VideoListEn.THREE_PIC, R.layout.video_item_three_pic);
        addItemType(VideoListEn.BIG_PIC, R.layout.video_item_big_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListEn item) {
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.publisher, item.msgSource);
        holder.setText(R.id.commentCount, item.commentCount+ "评");
        holder.setText(R.id.date, item.releaseTime);
        // The title colour is reset to the default before the viewed check because rows are
        // reused; without the reset, a recycled row from a viewed item would keep the grey title.
        holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.color_333333));
        if (item.isSee) {
            holder.setTextColor(R.id.title, mContext.getResources().getColor(R.color.main_gray));
        }
        switch (item.getItemType()) {
            case VideoListEn.NO_PIC:
                break;
            case VideoListEn.ONE_PIC:
                // videoTime holds seconds and is formatted by DateUtils.secToTime.
                holder.setText(R.id.time, DateUtils.secToTime(item.videoTime));
                if (isShow) {
                    holder.setVisible(R.id.time,true);
                    holder.setVisible(R.id.imBofang,true);
                }

                if(!isShow){
                    holder.setVisible(R.id.time,false);
                    holder.setVisible(R.id.imBofang,false);
                }
                // Example: with isShow false and item.type 1, the two checks above hide time and
                // imBofang, and this branch shows them again. Any type other than 0 or 1 keeps the
                // isShow result.
                if(item.type == 0){
                    holder.setVisible(R.id.time,false);
                    holder.setVisible(R.id.imBofang,false);
                }else if(item.type == 1){
                    holder.setVisible(R.id.time,true);
                    holder.setVisible(R.id.imBofang,true);
                }

                Glide.with(mContext).load(item.imgURL1).into((ImageView) holder.getView(R.id.img1));
                break;
            // THREE_PIC and NO_PIC rows get only the shared text fields and title colour.
            case VideoListEn.THREE_PIC:

                break;
            case VideoListEn.BIG_PIC:
                holder.setText(R.id.time, DateUtils.secToTime(item.videoTime));
                if (isShow) {
                    holder.setVisible(R.id.time,true);
                    holder.setVisible(R.id.imBofang,true);
                }
                if(!isShow){
                    holder.setVisible(R.id.time,false);
                    holder.setVisible(R.id.imBofang,false);
                }
                if(item.type == 0){
                    holder.setVisible(R.id.time,false);
                    holder.setVisible(R.id.imBofang,false);
                }else if(item.type == 1){
                    holder.setVisible(R.id.time,true);
                    holder.setVisible(R.id.imBofang,true);
                }
                // Same as ONE_PIC: only imgURL1 is loaded, into img1.
                Glide.with(mContext).load(item.imgURL1).into((ImageView) holder.getView(R.id.img1));
                break;
        }
    }
}
