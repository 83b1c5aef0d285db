/*
 * Binds PublicLessonActivity's title and RecyclerView fields and sends taps on rl_back to
 * onViewClicked through a debouncing listener. The one-argument constructor reads views from the
 * window's decor view. unbind clears both fields and the listener, and it throws if called twice.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class PublicLessonActivity_ViewBinding implements Unbinder {
  private PublicLessonActivity target;

  private View rlBackView;

  public PublicLessonActivity_ViewBinding(PublicLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicLessonActivity_ViewBinding(final PublicLessonActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublicLessonActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mRv = null;

    // The listener is removed before the reference is dropped, so the back view no longer reaches
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
