/*
 * Connects HomeActivity to its layout: the constructor finds nine views by id and stores them in
 * the activity's fields. It also attaches click listeners to four bottom-bar containers, all of
 * which call onViewClicked. unbind reverses both steps and may be called only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * Holds the clickable containers so unbind can detach their listeners.
     */
    private View view2131297462;
    private View view2131297485;
    private View view2131297475;
    private View view2131297474;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's view
        // tree are found.
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing or has the wrong view type, so the
        // activity never gets a null or mistyped field.
        target.mHomeImg = Utils.findRequiredViewAsType(source, R.id.home_img, "field 'mHomeImg'", ImageView.class);
        target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'mHomeTv'", TextView.class);
        target.mStudyImg = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'mStudyImg'", ImageView.class);
        target.mStudyTv = Utils.findRequiredViewAsType(source, R.id.study_tv, "field 'mStudyTv'", TextView.class);
        target.mMineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mMineImg'", ImageView.class);
        target.mMineTv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mMineTv'", TextView.class);
        target.mStudyMes = Utils.findRequiredViewAsType(source, R.id.study_mes, "field 'mStudyMes'", ImageView.class);
        target.mStudy_tv_mes = Utils.findRequiredViewAsType(source, R.id.study_tv_mes, "field 'mStudy_tv_mes'", TextView.class);
        target.mHomeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'mHomeVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_home, "method 'onViewClicked'");
        view2131297462 = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not call
        // selectTab twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_study, "method 'onViewClicked'");
        view2131297485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mes, "method 'onViewClicked'");
        view2131297474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws, because target is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeImg = null;
        target.mHomeTv = null;
        target.mStudyImg = null;
        target.mStudyTv = null;
        target.mMineImg = null;
        target.mMineTv = null;
        target.mStudyMes = null;
        target.mStudy_tv_mes = null;
        target.mHomeVp = null;

        // Removing the listeners drops the anonymous classes that hold the activity, and nulling
        // the fields releases the views.
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
        view2131297485.setOnClickListener(null);
        view2131297485 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131297474.setOnClickListener(null);
        view2131297474 = null;
    }
}
