/*
 * Connects SettledInStep1Activity's views to its fields and sends clicks on four views to the
 * activity's single onViewClicked handler, and unbind undoes both. The constructor looks up each
 * view by id under source and fails if a view is missing or has the wrong type. It keeps the
 * clickable views so that unbind can detach their listeners later. unbind may run only once; a
 * second call throws because target has already been cleared.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SettledInStep1Activity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null means the bindings were cleared, which unbind checks before
     * doing anything.
     */
    private SettledInStep1Activity target;

    /**
     * These views are kept only so unbind can remove their click listeners, so they are stored as
     * plain View.
     */
    private View viewToolbarBack;
    private View viewImgTakephotoZm;
    private View viewImgTakephotoFm;
    private View viewNext;

    /**
     * Binds against the activity's whole decor view, so the content view must already be set when
     * this runs.
     */
    public SettledInStep1Activity_ViewBinding(SettledInStep1Activity target) {
        this(target,target.getWindow().getDecorView());
    }

    public SettledInStep1Activity_ViewBinding(final SettledInStep1Activity target, View source) {
        this.target=target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.mName=(TextView) Utils.findRequiredViewAsType(source,R.id.name,"field 'mName'",TextView.class);
        target.mIdNum=(TextView) Utils.findRequiredViewAsType(source,R.id.id_num,"field 'mIdNum'",TextView.class);
        target.mDate=(TextView) Utils.findRequiredViewAsType(source,R.id.date,"field 'mDate'",TextView.class);
        target.mImgIdcardZm=(ImageView) Utils.findRequiredViewAsType(source,R.id.img_idcard_zm,"field 'mImgIdcardZm'",ImageView.class);
        // This view is both a field and a click target, so it is first found as a plain View and
        // then castView checks that it is an ImageView.
        View view=Utils.findRequiredView(source,R.id.img_takephoto_zm,"field 'mImgTakephotoZm' and method 'onViewClicked'");
        target.mImgTakephotoZm=(ImageView)Utils.castView(view,R.id.img_takephoto_zm,"field 'mImgTakephotoZm'",ImageView.class);
        viewImgTakephotoZm=view;
        // The debouncing listener filters out repeated taps in quick succession, then passes the
        // clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvZm=(TextView) Utils.findRequiredViewAsType(source,R.id.tv_zm,"field 'mTvZm'",TextView.class);

        target.mImgIdcardFm=(ImageView) Utils.findRequiredViewAsType(source,R.id.img_idcard_fm,"field 'mImgIdcardFm'",ImageView.class);
        View view1=Utils.findRequiredView(source,R.id.img_takephoto_fm,"field 'mImgTakephotoFm' and method 'onViewClicked'");
        target.mImgTakephotoFm=(ImageView)Utils.castView(view1,R.id.img_takephoto_fm,"field 'mImgTakephotoFm'",ImageView.class);
        viewImgTakephotoFm=view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFm=(TextView) Utils.findRequiredViewAsType(source,R.id.tv_fm,"field 'mTvFm'",TextView.class);

        target.mImgRuzhuZm=(ImageView) Utils.findRequiredViewAsType(source,R.id.img_ruzhu_zm,"field 'mImgRuzhuZm'",ImageView.class);
        target.mImgRuzhuFm=(ImageView) Utils.findRequiredViewAsType(source,R.id.img_ruzhu_fm,"field 'mImgRuzhuFm'",ImageView.class);

        // toolbar_back and next have no field; only their clicks are bound, and the local view
        // variable is reused for them.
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
        // target is copied to a local and the field is nulled before any clearing, so a repeated
        // unbind fails fast instead of clearing twice.
        SettledInStep1Activity target=this.target;
        if (target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.mName=null;
        target.mIdNum=null;
        target.mDate=null;
        target.mImgIdcardZm=null;
        target.mImgTakephotoZm=null;
        target.mTvZm=null;

        target.mImgIdcardFm=null;
        target.mImgTakephotoFm=null;
        target.mTvFm=null;

        target.mImgRuzhuZm=null;
        target.mImgRuzhuFm=null;

        // Removing the listeners drops the anonymous listeners' captured reference to the
        // activity.
        viewImgTakephotoZm.setOnClickListener(null);
        viewImgTakephotoZm=null;
        viewImgTakephotoFm.setOnClickListener(null);
        viewImgTakephotoFm=null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack=null;
        viewNext.setOnClickListener(null);
        viewNext=null;
    }
}
