/*
 * Binds the pager, both tab texts and both underline views of Tab2Fragment, and routes clicks on
 * the two texts to onViewClicked. The clickable views are kept so unbind can detach their
 * listeners. unbind may run only once.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.CustomScrollViewPager;

public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  /**
   * These are kept only so unbind can remove the click listeners it set.
   */
  private View tvTab1View;
  private View tvTab2View;

  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", CustomScrollViewPager.class);
    // One lookup serves both the field and the click wiring, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'mTvTab1' and method 'onViewClicked'");
    target.mTvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'mTvTab1'", TextView.class);
    tvTab1View = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one already handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLineTab1 = Utils.findRequiredView(source, R.id.line_tab1, "field 'mLineTab1'");
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'mTvTab2' and method 'onViewClicked'");
    target.mTvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'mTvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLineTab2 = Utils.findRequiredView(source, R.id.line_tab2, "field 'mLineTab2'");
  }

  @Override
  public void unbind() {
    Tab2Fragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mTvTab1 = null;
    target.mLineTab1 = null;
    target.mTvTab2 = null;
    target.mLineTab2 = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
  }
}
