/*
 * Connects the social accounts activity to its layout. It fills mToolBarTitle and mTv, then sends
 * taps on rl_back and wx to onViewClicked through debouncing listeners. unbind clears both fields
 * and both listeners, and it may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SocialAccountsActivity_ViewBinding implements Unbinder {
  private SocialAccountsActivity target;

  private View rlBackView;
  private View wxView;

  public SocialAccountsActivity_ViewBinding(SocialAccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialAccountsActivity_ViewBinding(final SocialAccountsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view cannot be cast to TextView,
    // so these ids must name TextViews in the layout.
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's view fields
    // can still be cleared below.
    SocialAccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mTv = null;

    // Clearing the listeners removes their hold on the activity, so a view kept after unbind no
    // longer calls onViewClicked.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    wxView.setOnClickListener(null);
    wxView = null;
  }
}
