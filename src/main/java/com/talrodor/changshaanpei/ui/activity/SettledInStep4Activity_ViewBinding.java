/*
 * Routes taps on the toolbar_back and next views to the activity's onViewClicked, and removes that
 * routing on unbind. The one-argument constructor looks the views up in the activity window's
 * decor view. unbind may run only once; a second call throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SettledInStep4Activity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind nulls it, and a null value makes any later unbind call
   * throw.
   */
  private SettledInStep4Activity target;

  private View toolbarBackView;
  private View nextView;

  public SettledInStep4Activity_ViewBinding(SettledInStep4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettledInStep4Activity_ViewBinding(final SettledInStep4Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so the layout must contain both
    // toolbar_back and next before this constructor runs.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the screen can no longer call into it.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
