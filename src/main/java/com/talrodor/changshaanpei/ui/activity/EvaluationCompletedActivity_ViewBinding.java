/*
 * Binds EvaluationCompletedActivity's title view and routes toolbar_back clicks to onViewClicked.
 * The one-argument constructor searches the decor view, so the content view must exist first.
 * unbind clears the field and listener and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class EvaluationCompletedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private EvaluationCompletedActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View toolbarBackView;

  public EvaluationCompletedActivity_ViewBinding(EvaluationCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationCompletedActivity_ViewBinding(final EvaluationCompletedActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if toolbar_title is missing or not a TextView.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // The debouncing listener ignores rapid repeat clicks on the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationCompletedActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;

    // Detaching the listener drops the anonymous class that refers to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
