/*
 * Connects an AnswerDetailActivity to its layout. The constructor looks up the toolbar title, the
 * toolbar right text and the RecyclerView, and stores them in the activity's fields. It then sends
 * clicks on the back area to onViewClicked through a debouncing listener. unbind reverses all of
 * this and can succeed only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  private View rlBackView;

  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mToolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_right, "field 'mToolBarRight'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // A second unbind finds target null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mToolBarRight = null;
    target.mRv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
