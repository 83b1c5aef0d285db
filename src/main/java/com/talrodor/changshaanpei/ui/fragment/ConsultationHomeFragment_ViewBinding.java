/*
 * Binds ConsultationHomeFragment's tab strip and pager from the inflated layout and clears them on
 * unbind.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.NoScrollViewPager;

public class ConsultationHomeFragment_ViewBinding implements Unbinder {
  private ConsultationHomeFragment target;

  /**
   * The vp view must be a NoScrollViewPager; a missing id or another view type throws during
   * binding.
   */
  public ConsultationHomeFragment_ViewBinding(ConsultationHomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ConsultationHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVp = null;
  }
}
