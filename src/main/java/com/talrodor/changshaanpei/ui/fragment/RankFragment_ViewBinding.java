/*
 * Finds the five views RankFragment needs by id in the inflated root and assigns them to its
 * fields. Utils fails if any is missing or of the wrong type. unbind sets all five back to null
 * and may run only once.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class RankFragment_ViewBinding implements Unbinder {
    private RankFragment target;

    public RankFragment_ViewBinding(RankFragment target, View source) {
        this.target = target;

        target.mLlPersonalHead = Utils.findRequiredViewAsType(source, R.id.ll_personal_head, "field 'mLlPersonalHead'", LinearLayout.class);
        target.mLlDepartmentHead = Utils.findRequiredViewAsType(source, R.id.ll_department_head, "field 'mLlDepartmentHead'", LinearLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mPersonalRank = Utils.findRequiredViewAsType(source, R.id.personal_rank, "field 'mPersonalRank'", TextView.class);
        target.mDepartmentRank = Utils.findRequiredViewAsType(source, R.id.department_rank, "field 'mDepartmentRank'", TextView.class);
    }

    @Override
    public void unbind() {
        RankFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the guard above trip on any repeated call.
        this.target = null;

        target.mLlPersonalHead = null;
        target.mLlDepartmentHead = null;
        target.mRv = null;
        target.mPersonalRank = null;
        target.mDepartmentRank = null;
    }
}
