/*
 * Binds SettledInStep2Activity's take_photo view to mTakePhoto and sends clicks on take_photo,
 * toolbar_back and next to its onViewClicked handler, and unbind reverses this.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SettledInStep2Activity_ViewBinding implements Unbinder {
    private SettledInStep2Activity target;

    private View viewTakePhoto;
    private View viewToolbarBack;
    private View viewNext;

    /**
     * Binds against the decor view, so the activity's content view must already be set.
     */
    public SettledInStep2Activity_ViewBinding(SettledInStep2Activity target) {
        this(target,target.getWindow().getDecorView());
    }

    public SettledInStep2Activity_ViewBinding(final SettledInStep2Activity target, View source) {
        this.target=target;


        // take_photo is both a field and a click target, so it is found as a View and then cast,
        // which throws if it is not an ImageView.
        View view= Utils.findRequiredView(source,R.id.take_photo,"field 'mTakePhoto' and method 'onViewClicked'");
        target.mTakePhoto= (ImageView) Utils.castView(view,R.id.take_photo,"field 'mTakePhoto'",ImageView.class);
        viewTakePhoto=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=Utils.findRequiredView(source,R.id.toolbar_back,"method 'onViewClicked'");
        viewToolbarBack=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view=Utils.findRequiredView(source,R.id.next,"method 'onViewClicked'");
        viewNext=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running twice.
        SettledInStep2Activity target=this.target;
        if (target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;


        target.mTakePhoto=null;


        // Removing the listeners releases the activity they captured.
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto=null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack=null;
        viewNext.setOnClickListener(null);
        viewNext=null;
    }
}
