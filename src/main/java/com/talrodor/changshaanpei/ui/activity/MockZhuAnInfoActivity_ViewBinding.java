/*
 * Binds MockZhuAnInfoActivity's views for Butter Knife. The constructor finds the toolbar, the
 * detail texts and the list under the source root, and routes back-arrow clicks to onViewClicked.
 * unbind nulls those fields, detaches the listener, and throws on a second call.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class MockZhuAnInfoActivity_ViewBinding implements Unbinder {
  private MockZhuAnInfoActivity target;

  /**
   * Kept only so unbind can remove the back-arrow listener.
   */
  private View toolbarBackView;

  public MockZhuAnInfoActivity_ViewBinding(MockZhuAnInfoActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MockZhuAnInfoActivity_ViewBinding(final MockZhuAnInfoActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the mToolbarBack field and the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mActivityTestinfoDetail = Utils.findRequiredViewAsType(source, R.id.activity_testinfo_detail, "field 'mActivityTestinfoDetail'", TextView.class);
    target.mActivityTestinfoDetail2 = Utils.findRequiredViewAsType(source, R.id.activity_testinfo_detail_2, "field 'mActivityTestinfoDetail2'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MockZhuAnInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mActivityTestinfoDetail = null;
    target.mActivityTestinfoDetail2 = null;
    target.mRv = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
