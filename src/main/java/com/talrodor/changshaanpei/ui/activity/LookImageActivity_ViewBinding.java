/*
 * Binds three views of a LookImageActivity layout to its fields and sends clicks on the back icon,
 * the image and the button to its single onViewClicked method, while unbind undoes both. The
 * constructor finds each view by id under a root view, checks its class and stores it in the
 * activity. It also keeps the clickable views here so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class LookImageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as proof that unbinding
     * already happened.
     */
    private LookImageActivity target;
    private View viewToolbarBack;
    private View viewBtnImage;
    private View viewIvImage;

    /**
     * Searches from the window's decor view, so the activity's content view must be set first or
     * every required lookup fails.
     */
    public LookImageActivity_ViewBinding(LookImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookImageActivity_ViewBinding(final LookImageActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view has this id or if it is not a TextView; the quoted text names the
        // field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onViewClicked'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same method, so onViewClicked must tell the views
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
        target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        viewIvImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_image, "field 'btn_image' and method 'onViewClicked'");
        target.btn_image = Utils.castView(view, R.id.btn_image, "field 'btn_image'", Button.class);
        viewBtnImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LookImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.toolbar_back = null;
        target.iv_image = null;
        target.btn_image = null;

        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewIvImage.setOnClickListener(null);
        viewIvImage = null;
        viewBtnImage.setOnClickListener(null);
        viewBtnImage = null;
    }
}
