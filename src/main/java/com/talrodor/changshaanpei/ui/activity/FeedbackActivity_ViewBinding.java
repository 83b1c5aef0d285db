/*
 * Connects FeedbackActivity's annotated fields to views found under a root view and routes clicks
 * on the back button and the submit button to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the activity's fields and both listeners, and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which makes a second unbind detectable.
   */
  private FeedbackActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View toolbarBackView;

  private View feedbackSubmitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every bound view must be in the
    // activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mFdRv = Utils.findRequiredViewAsType(source, R.id.fd_rv, "field 'mFdRv'", RecyclerView.class);
    target.mFdEdt = Utils.findRequiredViewAsType(source, R.id.fd_edt, "field 'mFdEdt'", EditText.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit, "field 'mFeedbackSubmit' and method 'onViewClicked'");
    target.mFeedbackSubmit = Utils.castView(view, R.id.feedback_submit, "field 'mFeedbackSubmit'", TextView.class);
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fd_tv_count = Utils.findRequiredViewAsType(source, R.id.fd_tv_count, "field 'fd_tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mFdRv = null;
    target.mFdEdt = null;
    target.mRvImg = null;
    target.mFeedbackSubmit = null;
    target.fd_tv_count = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
