/*
 * Connects MockExerciseActivity's annotated fields and its click handler to the views in its
 * layout as a ButterKnife Unbinder. The constructor looks up each required view in the source
 * view, casts it into the matching field, and sends clicks on the six clickable views to
 * onViewClicked through debouncing listeners. Those six views are also kept here so unbind can
 * remove their listeners. unbind clears every field and listener and may run once; a second call
 * throws.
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

public class MockExerciseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MockExerciseActivity target;

    /**
     * This and the five fields below hold the clickable views only so that unbind can detach their
     * listeners.
     */
    private View backView;

    private View endTestView;

    private View lastView;

    private View nextView;

    private View selectPosView;

    private View selectFontSizeView;

    /**
     * Binds against the window's decor view, so any view in the activity's layout can be found.
     */
    public MockExerciseActivity_ViewBinding(MockExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is missing from the layout; the description string names
     * the field and method in that error.
     */
    public MockExerciseActivity_ViewBinding(final MockExerciseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a double tap cannot trigger onViewClicked twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are looked up and cast in one call and are not kept, since
        // they have no listener to detach.
        target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'mTimeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_test, "field 'mEndTest' and method 'onViewClicked'");
        target.mEndTest = Utils.castView(view, R.id.end_test, "field 'mEndTest'", TextView.class);
        endTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.last, "field 'mLast' and method 'onViewClicked'");
        target.mLast = Utils.castView(view, R.id.last, "field 'mLast'", TextView.class);
        lastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.cuurent_pos_tip = Utils.findRequiredViewAsType(source, R.id.cuurent_pos_tip, "field 'cuurent_pos_tip'", TextView.class);
        target.di = Utils.findRequiredViewAsType(source, R.id.di, "field 'di'", TextView.class);
        target.daoti = Utils.findRequiredViewAsType(source, R.id.daoti, "field 'daoti'", TextView.class);
        target.xiegang = Utils.findRequiredViewAsType(source, R.id.xiegang, "field 'xiegang'", TextView.class);
        target.all_exe_num = Utils.findRequiredViewAsType(source, R.id.all_exe_num, "field 'all_exe_num'", TextView.class);
        target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
        target.test_title_type = Utils.findRequiredViewAsType(source, R.id.test_title_type, "field 'test_title_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_pos, "field 'mSelectPos' and method 'onViewClicked'");
        target.mSelectPos = Utils.castView(view, R.id.select_pos, "field 'mSelectPos'", RelativeLayout.class);
        selectPosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.select_font_size, "field 'select_font_size' and method 'onViewClicked'");
        target.select_font_size = Utils.castView(view, R.id.select_font_size, "field 'select_font_size'", ImageView.class);
        selectFontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MockExerciseActivity target = this.target;
        // Guards against a second unbind, which would otherwise call methods on listener views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field on the activity; callbacks that may still run, such as the timer
        // tick, check for null before using a view.
        target.mBack = null;
        target.mTimeTitle = null;
        target.mEndTest = null;
        target.mRecycle = null;
        target.mLast = null;
        target.mNext = null;
        target.mImg = null;
        target.cuurent_pos_tip = null;
        target.di = null;
        target.daoti = null;
        target.xiegang = null;
        target.all_exe_num = null;
        target.test_title = null;
        target.test_title_type = null;
        target.mSelectPos = null;
        target.test_img = null;
        target.select_font_size = null;
        target.framelayout = null;

        // Detaching the listeners before dropping the references stops the views from keeping the
        // activity reachable through their listeners.
        backView.setOnClickListener(null);
        backView = null;
        endTestView.setOnClickListener(null);
        endTestView = null;
        lastView.setOnClickListener(null);
        lastView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        selectPosView.setOnClickListener(null);
        selectPosView = null;
        selectFontSizeView.setOnClickListener(null);
        selectFontSizeView = null;
    }
}
