/*
 * Connects a LookOverErrorSubjectsActivity to its layout: each view found by id under a root view
 * is stored in a field of the activity, and eight views get a click listener that forwards to the
 * activity's one onViewClicked method. The clickable views are also kept in this object's own
 * fields, because unbind still needs them after it has nulled the activity's fields. Every lookup
 * is required, so a missing id or a view of the wrong class stops construction with an exception.
 * unbind may run only once, and afterwards the binding holds no reference to the activity or its
 * views.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class LookOverErrorSubjectsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads it to detect a repeated call.
     */
    private LookOverErrorSubjectsActivity target;
    /**
     * One field per view that got a click listener; unbind clears each listener and then the
     * field.
     */
    private View viewBack;
    private View viewLast;
    private View viewNext;
    private View viewReportError;
    private View viewSelectFontSize;
    private View viewTitleCollection;
    private View viewRlImgDelete;
    private View viewRl;

    /**
     * Searches from the window's decor view, so the content view must already be set before this
     * constructor is called.
     */
    public LookOverErrorSubjectsActivity_ViewBinding(LookOverErrorSubjectsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookOverErrorSubjectsActivity_ViewBinding(final LookOverErrorSubjectsActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps so the same View can be stored in the activity and
        // also given a listener; the description string goes into the exception message if either
        // step fails.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener ignores further clicks until the main thread handles its posted
        // reset, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and type-checked in one call.
        target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'mTimeTitle'", TextView.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.last, "field 'mLast' and method 'onViewClicked'");
        target.mLast = Utils.castView(view, R.id.last, "field 'mLast'", TextView.class);
        viewLast = view;
        // mLast and mNext share onViewClicked with the other six clickable views, so the handler
        // has to branch on the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
        target.test_title_type = Utils.findRequiredViewAsType(source, R.id.test_title_type, "field 'test_title_type'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv_analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tv_analyze'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'onViewClicked'");
        target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", TextView.class);
        viewReportError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_tv_current = Utils.findRequiredViewAsType(source, R.id.rl_tv_current, "field 'rl_tv_current'", TextView.class);
        target.rl_tv_all = Utils.findRequiredViewAsType(source, R.id.rl_tv_all, "field 'rl_tv_all'", TextView.class);
        target.rl_tv_right = Utils.findRequiredViewAsType(source, R.id.rl_tv_right, "field 'rl_tv_right'", TextView.class);
        target.rl_tv_cha = Utils.findRequiredViewAsType(source, R.id.rl_tv_cha, "field 'rl_tv_cha'", TextView.class);
        target.rl_tv_abandon = Utils.findRequiredViewAsType(source, R.id.rl_tv_abandon, "field 'rl_tv_abandon'", TextView.class);
        // rl_left is bound as a RelativeLayout, so changing its type in the layout makes this
        // lookup throw.
        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.select_font_size, "field 'select_font_size' and method 'onViewClicked'");
        target.select_font_size = Utils.castView(view, R.id.select_font_size, "field 'select_font_size'", ImageView.class);
        viewSelectFontSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.title_collection, "field 'title_collection' and method 'onViewClicked'");
        target.title_collection = Utils.castView(view, R.id.title_collection, "field 'title_collection'", ImageView.class);
        viewTitleCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_img_delete, "field 'rl_img_delete' and method 'onViewClicked'");
        target.rl_img_delete = Utils.castView(view, R.id.rl_img_delete, "field 'rl_img_delete'", TextView.class);
        viewRlImgDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view with id rl gets a listener but no activity field, so viewRl is the only
        // reference unbind has to it.
        view = Utils.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
        viewRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LookOverErrorSubjectsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the rest so that any later call fails at the check above.
        this.target = null;

        // Every activity field set by the constructor is reset here, including those without a
        // listener, so the activity keeps no references to its views after unbinding.
        target.mBack = null;
        target.mTimeTitle = null;
        target.mRecycle = null;
        target.mLast = null;
        target.mNext = null;
        target.test_title = null;
        target.test_title_type = null;
        target.tv3 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv_analyze = null;
        target.report_error = null;
        target.rl_tv_current = null;
        target.rl_tv_all = null;
        target.rl_tv_right = null;
        target.rl_tv_cha = null;
        target.rl_tv_abandon = null;
        target.rl_left = null;
        target.test_img = null;
        target.select_font_size = null;
        target.framelayout = null;
        target.title_collection = null;
        target.rl_img_delete = null;

        // Listeners are removed through this object's kept views, because the activity's fields
        // are already null at this point and viewRl never had an activity field.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLast.setOnClickListener(null);
        viewLast = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewReportError.setOnClickListener(null);
        viewReportError = null;
        viewSelectFontSize.setOnClickListener(null);
        viewSelectFontSize = null;
        viewTitleCollection.setOnClickListener(null);
        viewTitleCollection = null;
        viewRlImgDelete.setOnClickListener(null);
        viewRlImgDelete = null;
        viewRl.setOnClickListener(null);
        viewRl = null;
    }
}
