/*
 * Wires an IntegralDetailActivity to its layout. The title, the four tab text views and the pager
 * are looked up by ID under a source view and stored in the activity. Five views, the four tabs
 * and the back area, get a debounced listener forwarding to onViewClicked. Those five views are
 * kept here so unbind can detach their listeners; unbind runs once, and a second call throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  private View viewTvDaily;

  private View viewRlBack;

  private View viewTvSafety;

  private View viewTvWeekly;

  private View viewTvMonthly;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // Uses the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    // Throws if the view is missing, with this description in the error message.
    view = Utils.findRequiredView(source, R.id.tv_daily, "field 'mTvDaily' and method 'onViewClicked'");
    target.mTvDaily = Utils.castView(view, R.id.tv_daily, "field 'mTvDaily'", TextView.class);
    viewTvDaily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weekly, "field 'mTvWeekly' and method 'onViewClicked'");
    target.mTvWeekly = Utils.castView(view, R.id.tv_weekly, "field 'mTvWeekly'", TextView.class);
    viewTvWeekly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'mTvMonthly' and method 'onViewClicked'");
    target.mTvMonthly = Utils.castView(view, R.id.tv_monthly, "field 'mTvMonthly'", TextView.class);
    viewTvMonthly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safety, "field 'mTvSafety' and method 'onViewClicked'");
    target.mTvSafety = Utils.castView(view, R.id.tv_safety, "field 'mTvSafety'", TextView.class);
    viewTvSafety = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // The back area has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // target becomes null on the first unbind, so this catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mTvDaily = null;
    target.mTvWeekly = null;
    target.mTvMonthly = null;
    target.mTvSafety = null;
    target.mVp = null;

    // Removing the listeners drops their hold on the activity. rl_back is detached too, even
    // though it never had a field.
    viewTvDaily.setOnClickListener(null);
    viewTvDaily = null;
    viewTvWeekly.setOnClickListener(null);
    viewTvWeekly = null;
    viewTvMonthly.setOnClickListener(null);
    viewTvMonthly = null;
    viewTvSafety.setOnClickListener(null);
    viewTvSafety = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
