/*
 * Wires NoticeActivity's fields and click handling. It looks up the title, the four tab TextViews
 * and the ViewPager in the source view. Clicks on the four tabs and on the back area all go to the
 * single onViewClicked, which tells them apart by view id. unbind clears the fields and listeners
 * and throws if called a second time.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. The back area has no field
   * in the activity, so rlBackView is the only reference to it.
   */
  private View tvDailyView;

  private View tvWeeklyView;

  private View tvMonthlyView;

  private View tvSafetyView;

  private View rlBackView;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must be set before this
   * constructor runs or the required lookups fail.
   */
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    // The same view serves as the bound field and as the click source; castView checks its type
    // after the required lookup succeeds.
    view = Utils.findRequiredView(source, R.id.tv_daily, "field 'mTvDaily' and method 'onViewClicked'");
    target.mTvDaily = Utils.castView(view, R.id.tv_daily, "field 'mTvDaily'", TextView.class);
    tvDailyView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekly, "field 'mTvWeekly' and method 'onViewClicked'");
    target.mTvWeekly = Utils.castView(view, R.id.tv_weekly, "field 'mTvWeekly'", TextView.class);
    tvWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'mTvMonthly' and method 'onViewClicked'");
    target.mTvMonthly = Utils.castView(view, R.id.tv_monthly, "field 'mTvMonthly'", TextView.class);
    tvMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safety, "field 'mTvSafety' and method 'onViewClicked'");
    target.mTvSafety = Utils.castView(view, R.id.tv_safety, "field 'mTvSafety'", TextView.class);
    tvSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // target is nulled on the first call, so any later call ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mTvDaily = null;
    target.mTvWeekly = null;
    target.mTvMonthly = null;
    target.mTvSafety = null;
    target.mVp = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    tvDailyView.setOnClickListener(null);
    tvDailyView = null;
    tvWeeklyView.setOnClickListener(null);
    tvWeeklyView = null;
    tvMonthlyView.setOnClickListener(null);
    tvMonthlyView = null;
    tvSafetyView.setOnClickListener(null);
    tvSafetyView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
