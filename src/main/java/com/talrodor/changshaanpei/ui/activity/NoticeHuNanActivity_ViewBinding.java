/*
 * Binds NoticeHuNanActivity's tab layout, pager and title fields and routes toolbar-back clicks to
 * onViewClicked. unbind nulls the fields and detaches the listener, and throws if the bindings
 * were already cleared.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.NoScrollViewPager;

public class NoticeHuNanActivity_ViewBinding implements Unbinder {
  private NoticeHuNanActivity target;

  private View toolbarBackView;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set.
   */
  public NoticeHuNanActivity_ViewBinding(NoticeHuNanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeHuNanActivity_ViewBinding(final NoticeHuNanActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    // Typed lookup: the view with id vp must be a NoScrollViewPager or this throws.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeHuNanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVp = null;
    target.mTitleName = null;

    // Removing the listener drops the listener object's reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
