/*
 * Shows in-progress video downloads and keeps them in step with download events. The constructor
 * registers this adapter as the DownCallBack of LessonContentsAdapter, LessonContentsAdapter2 and
 * MyUnDownloadFragment, which then call update with a lesson-detail id. A position argument of 0
 * redraws the matching row with a payload, and any other value removes that row after a delay.
 * Rows are matched by StuHourDetailId, and the notifyPos field carries the index between update
 * and its delayed task.
 */
package com.talrodor.changshaanpei.adapters;

import android.content.Context;
import android.os.Handler;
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
import com.talrodor.changshaanpei.interfc.DownCallBack;
import com.talrodor.changshaanpei.interfc.RvItemCallBack;
import com.talrodor.changshaanpei.ui.fragment.MyUnDownloadFragment;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyVideoUnDownloadAdapter extends RecyclerView.Adapter<MyVideoUnDownloadAdapter.MyViewHolder> implements DownCallBack {

    private List<VideoDownloadEntity> mdate = new ArrayList<>();
    public RvItemCallBack mRvItemCallBack;
    private Context context;


    public void setRvItemCallBack(RvItemCallBack rvItemCallBack) {
        mRvItemCallBack = rvItemCallBack;
    }

    public MyVideoUnDownloadAdapter(Context context, List<VideoDownloadEntity> date) {
        this.context = context;
        this.mdate = date;
        LogUtils.e("life_fragment","mdate--》"+ GsonUtil.parseTypeToString(date));
        // These static setters pass this instance to the classes that raise download events, which
        // is how they reach update.
        LessonContentsAdapter.setDownCallBack(this);
        LessonContentsAdapter2.setDownCallBack(this);
        MyUnDownloadFragment.setDownCallBack(this);


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_undownload, viewGroup, false);
        return new MyViewHolder(view);
    }


    /**
     * Here position is an event flag, not a row index: 0 asks for a partial redraw and anything
     * else schedules removal. For example, update("a", 0) for an entry at index 3 calls
     * notifyItemChanged(3, 0x01).
     */
    @Override
    public void update(String detileId, int position) {
        notifyPos = getVideoDownloadEntityPositionByID(detileId);
        // -2 is the lookup's not-found value, so the event is logged and dropped.
        if (notifyPos == -2) {
            LogUtils.e("update","没找到");
            return;
        }


        if (position == 0) {
            notifyItemChanged(notifyPos, 0x01);
        } else {
            // The lock covers only the posting of the task, and the removal runs later outside it.
            // new Handler() binds to the calling thread's Looper, so update must run on a thread
            // that has one.
            synchronized (MyVideoUnDownloadAdapter.class) {
            // remove the finished item after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The index is looked up again when the task runs, because rows may have been
                    // added, removed or replaced during the 1500 ms delay. The bounds check skips
                    // the removal if the id is no longer present.
                    notifyPos = getVideoDownloadEntityPositionByID(detileId);
                    LogUtils.e("update",mdate.size()+"   "+notifyPos);
                    if (notifyPos >= 0 && mdate.size() > notifyPos) {
                        mdate.remove(notifyPos);
                        notifyItemRemoved(notifyPos);
                    }
                }
            },1500);

            }
        }

    }

    /**
     * Shared by update and its delayed task. Each writes it before reading it.
     */
    private int notifyPos;

    /**
     * Linear scan that returns the first index whose StuHourDetailId equals itemId, or -2 if none
     * matches. Every entry's id must be non-null, because equals is called on it.
     */
    public int getVideoDownloadEntityPositionByID(String itemId) {
        for (int i = 0; i < mdate.size(); i++) {
            if (mdate.get(i).StuHourDetailId.equals(itemId)) {
                return i;
            }
        }
        return -2;
    }

    public void setNewData(List<VideoDownloadEntity> date) {
        mdate = date;
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        final VideoDownloadEntity entity = mdate.get(position);
        holder.tv_progress_size.setText(entity.DownloadSize + "M / " + entity.FileSize + "M");
        // Status 0 shows the continue icon and status 2 the suspended icon. Any other value leaves
        // the icon as the view last had it.
        if (entity.DownStatus == 0) {
            holder.download_status.setImageResource(R.drawable.continue_download);
        } else if (entity.DownStatus == 2) {
            holder.download_status.setImageResource(R.drawable.suspended);
        }

        holder.rl_undownloaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mRvItemCallBack.rvItemClickListener(entity, position);

            }
        });
        holder.progress.setProgress(entity.DownRate);
        // The listener is cleared before setChecked, so restoring a recycled checkbox does not
        // write into the entity that view showed earlier.
        holder.cbx_item.setOnCheckedChangeListener(null);
        //是否显示checkbox
        if (entity.isShowCheckbox) {
            holder.cbx_item.setVisibility(View.VISIBLE);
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
        RelativeLayout download_root, rl_undownloaded;
        ImageView thumb;
        TextView tv_title, tv_teacher;
        TextView tv_progress_size;
        TextView tv_progress;
        BGAProgressBar progress;
        CheckBox cbx_item;

        MyViewHolder(View view) {
            super(view);
            download_status = view.findViewById(R.id.download_status);
            rl_undownloaded = view.findViewById(R.id.rl_undownloaded);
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
