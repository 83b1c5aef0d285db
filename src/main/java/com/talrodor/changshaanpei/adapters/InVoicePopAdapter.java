/*
 * Lists invoice titles in a popup and reports which one was tapped. Each row is inflated from a
 * fixed layout and gets its left margins set in code. A tap hands the matching InfoBean to the
 * listener set through setListener, if one is set.
 */
package com.talrodor.changshaanpei.adapters;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.TaxNoEntity;

import java.util.List;

public class InVoicePopAdapter extends RecyclerView.Adapter<InVoicePopAdapter.ViewHolder> {
    /**
     * Held as passed in, not copied, so getItemCount and clicks see later changes to that list. It
     * must not be null.
     */
    private List<TaxNoEntity.InfoBean> beans;
    private OnItemClickListener listener;

    public InVoicePopAdapter(List<TaxNoEntity.InfoBean> beans) {
        this.beans = beans;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_invoce_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The casts need the title and divider to sit directly inside a FrameLayout, or
        // ClassCastException is thrown. With COMPLEX_UNIT_PX, applyDimension returns the value
        // unchanged, so each margin is 230 pixels.
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) holder.popCompanyTv.getLayoutParams();
        params.leftMargin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,230, Resources.getSystem().getDisplayMetrics());

        FrameLayout.LayoutParams params2= (FrameLayout.LayoutParams) holder.line.getLayoutParams();
        params2.leftMargin=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,230, Resources.getSystem().getDisplayMetrics());

        holder.popCompanyTv.setText(beans.get(position).getUnitName());

        // The click reads the position captured at bind time, which the lint suppression allows.
        // If the list changes without a rebind, the tap can reach a different bean, or an index
        // outside the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener has been set.
                if (listener!=null){
                    listener.onItemClick(beans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Caches the title text and divider views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //抬头
        TextView popCompanyTv;
        //分割线
        View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            popCompanyTv=itemView.findViewById(R.id.pop_company_tv);
            line=itemView.findViewById(R.id.line);
        }
    }
    /**
     * Receives the bean of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(TaxNoEntity.InfoBean bean);
    }

}
