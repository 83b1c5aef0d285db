/*
 * Binds RedPacketsDetailsActivity's title and RecyclerView to its fields and sends rl_back clicks
 * to its no-argument onViewClicked. Lookups fail at once on a missing id or wrong type. unbind
 * clears the fields and the listener and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class RedPacketsDetailsActivity_ViewBinding implements Unbinder {
  private RedPacketsDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener from rl_back.
   */
  private View viewRlBack;

  public RedPacketsDetailsActivity_ViewBinding(RedPacketsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketsDetailsActivity_ViewBinding(final RedPacketsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no View, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketsDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mRv = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
