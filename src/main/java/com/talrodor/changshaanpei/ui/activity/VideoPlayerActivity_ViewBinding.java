/*
 * Fills seven view fields of VideoPlayerActivity from the activity's layout: a tab layout, a
 * pager, two image views, two text views and a linear layout. No click listeners are attached, so
 * the binding keeps only the target, and unbind has nothing to detach; it just nulls the same
 * seven fields. Each lookup is required and checks the view's class, so a missing id or a view of
 * another class stops construction. unbind throws if it is called after an earlier unbind.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrodor.changshaanpei.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        // Both rl_change_rate ids are bound as ImageView, so the layout views with these ids must
        // be ImageViews or subclasses, or the type check fails.
        target.rl_change_rate = Utils.findRequiredViewAsType(source, R.id.rl_change_rate, "field 'rl_change_rate'", ImageView.class);
        target.rl_change_rate2 = Utils.findRequiredViewAsType(source, R.id.rl_change_rate2, "field 'rl_change_rate2'", ImageView.class);

        target.tvBoda = Utils.findRequiredViewAsType(source, R.id.tv_boda, "field 'tvBoda'", TextView.class);
        target.tv_guanbi = Utils.findRequiredViewAsType(source, R.id.tv_guanbi, "field 'tv_guanbi'", TextView.class);
        // llChangJian is looked up by the id ll_changjianwenti, so the field name and the layout
        // id differ.
        target.llChangJian = Utils.findRequiredViewAsType(source, R.id.ll_changjianwenti, "field 'llChangJian'", LinearLayout.class);



    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // Reading and clearing target first makes a second unbind throw before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTablayout = null;
        target.mVp = null;
        target.rl_change_rate = null;
        target.rl_change_rate2 = null;

        target.tvBoda = null;
        target.tv_guanbi = null;
        target.llChangJian = null;

    }
}
