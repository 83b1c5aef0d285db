/*
 * Binds notice rows in three layouts chosen by each entity's item type: no picture, one picture,
 * or a grid of pictures. The shared parts (title, pin marker, publisher line, type icon, view
 * count and time) are set for every row, then the picture part is filled according to the layout.
 * setSource decides whether the publisher line shows the department name or the host, and it
 * applies to rows bound after the call.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;

import java.util.List;

public class DeptNoticeAdapter extends BaseMultiItemQuickAdapter<DeptNoticeEntity, BaseViewHolder> {
    /**
     * 0 selects the department-name publisher line and any other value the host line; it stays 0
     * until setSource is called.
     */
    private int source;

    public DeptNoticeAdapter(List<DeptNoticeEntity> data) {
        super(data);
        // Each item type must be registered with its layout here; the base adapter picks the
        // layout from the entity's item type.
        addItemType(DeptNoticeEntity.NO_PIC, R.layout.item_no_pic);
        addItemType(DeptNoticeEntity.ONE_PIC, R.layout.item_one_pic);
        addItemType(DeptNoticeEntity.MUL_PIC, R.layout.item_mul_pic);
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptNoticeEntity item) {
        //设置通知标题
        helper.setText(R.id.title, item.title);
        //设置是否置顶
        if (item.isTop == 1) {
            // In this library setGone(id, true) makes the view visible and false hides it, so only
            // isTop == 1 shows the pin marker.
            helper.setGone(R.id.top, true);
        } else {
            helper.setGone(R.id.top, false);
        }
        //设置发布者
        if (source == 0) {
            helper.setText(R.id.publisher, "发布者: " + item.deptName);
        } else {
            helper.setText(R.id.publisher, "主持人: " + item.host);
        }
        //设置类型
        if (item.type == 1) {
            helper.setImageResource(R.id.type_img, R.drawable.jingshijiaoyu);
            helper.setGone(R.id.type_img, true);
        } else if (item.type == 2) {
            helper.setImageResource(R.id.type_img, R.drawable.zhuanyezhishi);
            helper.setGone(R.id.type_img, true);
        } else if (item.type == 0) {
            // Type 0 hides the icon; a type other than 0, 1 or 2 makes no call, so the icon keeps
            // its state from the row's earlier bind.
            helper.setGone(R.id.type_img, false);
        }
        //设置浏览量
        helper.setText(R.id.viewer, "浏览: " + item.pageView);
        //设置时间
        helper.setText(R.id.date, item.releaseTime);
        //设置图片
        switch (helper.getItemViewType()) {
            case DeptNoticeEntity.NO_PIC:
                break;
            case DeptNoticeEntity.ONE_PIC:
                // Needs at least one entry in fileName; the default picture shows while loading
                // and stays if the load fails.
                Glide.with(mContext)
                        .load(item.fileName.get(0))
                        .placeholder(R.drawable.pic_default)
                        .error(R.drawable.pic_default)
                        .into((ImageView) helper.getView(R.id.img));
                break;
            case DeptNoticeEntity.MUL_PIC:
                RecyclerView rv = helper.getView(R.id.rv);
                // A new four-column GridLayoutManager is created on every bind of a multi-picture
                // row.
                rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                // Trims the entity's own list to its first four entries, e.g. six images become
                // four, and since the field itself is replaced the trim stays on later binds.
                if (item.fileName.size() > 4) {
                    item.fileName = item.fileName.subList(0, 4);
                }
                DeptNoticeImgAdapter adpater = new DeptNoticeImgAdapter(R.layout.item_dept_notice_img, item.fileName);
                // Removes decorations added by an earlier bind of this reused RecyclerView, so
                // spacing is not stacked again on each bind.
                while (rv.getItemDecorationCount() > 0) {
                    rv.removeItemDecorationAt(0);
                }
                // The decoration receives 3 dp converted to pixels and the trimmed image count,
                // which is at most 4.
                rv.addItemDecoration(new RvGvDecoration(0, Dp2pxUtil.dp2px(3), 0, item.fileName.size(), 0));
                rv.setAdapter(adpater);
                break;
        }
    }
}
