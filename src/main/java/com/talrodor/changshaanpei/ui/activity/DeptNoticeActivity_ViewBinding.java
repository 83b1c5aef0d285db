/*
 * Connects DeptNoticeActivity's title and list views to its layout and sends back-button clicks to
 * onViewClicked. The constructor throws if any required view is missing. unbind clears the fields
 * and the back listener and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class DeptNoticeActivity_ViewBinding implements Unbinder {
  private DeptNoticeActivity target;

  private View rlBackView;

  public DeptNoticeActivity_ViewBinding(DeptNoticeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeptNoticeActivity_ViewBinding(final DeptNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // Clicks are debounced, so a repeat click arriving before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeptNoticeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mRv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
