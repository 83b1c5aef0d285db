/*
 * RecyclerView adapter that lists TrainClassCodeEntity rows with their qualification type name and
 * job class name. It shows a marker on the row whose job class code equals
 * LocalModle.getJobClassCode(). Row taps go to an optional OnItemClickListener with the tapped
 * position. Holders inflate item_typeofwork once each and cache their three views.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;

import java.util.List;

public class TypeOfWorkAdapter extends RecyclerView.Adapter<TypeOfWorkAdapter.MyHolder> {
    /**
     * Held by reference from the constructor and may be null, in which case getItemCount reports 0
     * and nothing is bound.
     */
    private List<TrainClassCodeEntity> trainClassCodeEntities;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TypeOfWorkAdapter(List<TrainClassCodeEntity> trainClassCodeEntities) {
        this.trainClassCodeEntities = trainClassCodeEntities;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typeofwork, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final TrainClassCodeEntity trainClassCodeEntity = trainClassCodeEntities.get(position);
        holder.tv_zg_type.setText(trainClassCodeEntity.getQualTypeName());
        holder.tv_hy_type.setText(trainClassCodeEntity.getJobClassName());
        // The entity's code is the receiver of equals, so a null code on an entity throws
        // NullPointerException, while a null from LocalModle simply does not match.
        if (trainClassCodeEntity.getJobClassCode().equals(LocalModle.getJobClassCode())) {
            holder.class_login_state.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row's layout is the same
            // whether or not it is shown.
            holder.class_login_state.setVisibility(View.INVISIBLE);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_zg_type, tv_hy_type;
        private ImageView class_login_state;

        public MyHolder(View itemView) {
            super(itemView);
            tv_zg_type = itemView.findViewById(R.id.tv_zg_type);
            tv_hy_type = itemView.findViewById(R.id.tv_hy_type);
            class_login_state = itemView.findViewById(R.id.class_login_state);
            // The whole row is the click target, and the holder itself acts as the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // The position comes from the current layout at tap time. With no listener set,
                // taps are ignored.
                onItemClickListener.OnItemClick(getLayoutPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (trainClassCodeEntities != null) {
            return trainClassCodeEntities.size();
        }
        return 0;
    }

    /**
     * Receives the zero-based position of the tapped row.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
