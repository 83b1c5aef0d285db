/*
 * Connects DeptNoticeDetailActivity's eight view fields to its layout and sends back-button clicks
 * to onViewClicked. The constructor throws if any required view id is missing, and the description
 * string names the field in that error. unbind nulls each field, detaches the back listener and
 * may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class DeptNoticeDetailActivity_ViewBinding implements Unbinder {
  private DeptNoticeDetailActivity target;

  private View rlBackView;

  public DeptNoticeDetailActivity_ViewBinding(DeptNoticeDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeptNoticeDetailActivity_ViewBinding(final DeptNoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPublisher = Utils.findRequiredViewAsType(source, R.id.publisher, "field 'mPublisher'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mFaq = Utils.findRequiredViewAsType(source, R.id.faq, "field 'mFaq'", TextView.class);
    target.mRvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'mRvSub'", RecyclerView.class);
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
    DeptNoticeDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mTitle = null;
    target.mPublisher = null;
    target.mDate = null;
    target.mRv = null;
    target.mContent = null;
    target.mFaq = null;
    target.mRvSub = null;

    // Detaching the listener removes its reference to the activity along with the stored view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
