/*
 * Lists finished video downloads, showing each one's size, capped watch progress, thumbnail, title
 * and presenter, plus an optional checkbox for multi-select. setNewData replaces the list as a
 * whole. Row taps go to the RvItemCallBack set through setRvItemCallBack, and checkbox changes are
 * written straight into each entity's ischecked flag. All binding happens in the payload overload
 * of onBindViewHolder.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.BGAProgressBar;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.interfc.RvItemCallBack;

import java.util.List;

public class MyVideoDownloadAdapter extends RecyclerView.Adapter<MyVideoDownloadAdapter.MyViewHolder> {

    private List<VideoDownloadEntity> mdate;
    /**
     * Must be set before any row is tapped, because the click listener calls it directly.
     */
    public RvItemCallBack mRvItemCallBack;

    public void setRvItemCallBack(RvItemCallBack rvItemCallBack) {
        mRvItemCallBack = rvItemCallBack;
    }

    public MyVideoDownloadAdapter(List<VideoDownloadEntity> date) {
        mdate = date;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_download, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the given list rather than a copy, so later changes the caller makes to it appear on
     * the next bind.
     */
    public void setNewData(List<VideoDownloadEntity> date) {
        mdate = date;
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        final VideoDownloadEntity entity = mdate.get(position);
        holder.tv_progress_size.setText(entity.FileSize + "M");
        // The watch percentage is capped at 100 and the capped value is stored back in the entity.
        // For example, a playRate of 120 both displays and remains as 100.
        if (entity.playRate > 100) {
            entity.playRate = 100;
        }
        holder.tv_progress.setText("已观看 " + entity.playRate + "%");

        holder.download_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mRvItemCallBack.rvItemClickListener(entity, position);

            }
        });

        //是否显示checkbox
        if (entity.isShowCheckbox) {
            holder.cbx_item.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked. Otherwise, restoring a recycled
            // checkbox's state would fire a listener tied to the entity the view showed earlier
            // and overwrite that entity's flag.
            holder.cbx_item.setOnCheckedChangeListener(null);
            //是否被点选中了
            if (entity.ischecked) {
                holder.cbx_item.setChecked(true);
            } else {
                holder.cbx_item.setChecked(false);
            }
        } else {
            holder.cbx_item.setVisibility(View.GONE);

        }

        Glide.with(App.mContext).load(entity.attachmentId)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default)
                .into(holder.thumb);
        holder.tv_title.setText(entity.VideoName);
        holder.tv_teacher.setText("主讲人: " + entity.VideoTeacher);
        // The new listener is attached only after the state is restored, so only user taps update
        // this entity's ischecked.
        holder.cbx_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //这里拿 到的isCheck不是开始显示的状态，而是你点击之后变化的状态
                entity.ischecked = b;
            }
        });


    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {


    }


    @Override
    public int getItemCount() {
        return mdate.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView download_status;
        RelativeLayout download_root;
        ImageView thumb;
        TextView tv_title, tv_teacher;
        TextView tv_progress_size;
        TextView tv_progress;
        BGAProgressBar progress;
        CheckBox cbx_item;

        MyViewHolder(View view) {
            super(view);
            download_status = view.findViewById(R.id.download_status);
            thumb = view.findViewById(R.id.thumb);
            tv_progress_size = view.findViewById(R.id.tv_progress_size);
            tv_progress = view.findViewById(R.id.tv_progress);

            tv_title = view.findViewById(R.id.tv_title);
            tv_teacher = view.findViewById(R.id.tv_teacher);

            cbx_item = view.findViewById(R.id.cbx_item);
            progress = view.findViewById(R.id.progress);
            download_root = view.findViewById(R.id.download_root);
        }
    }
}
