/*
 * Binds the recharge-choice screen's title, back icon and product grid to the activity, and routes
 * taps on the back icon and the recharge button to one onViewClicked(View). unbind clears the
 * fields and both listeners, and may run only once.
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

public class SelecRechangeActivity_ViewBinding implements Unbinder {
  private SelecRechangeActivity target;

  private View viewToolbarBack;

  private View viewGoToRechange;

  public SelecRechangeActivity_ViewBinding(SelecRechangeActivity target) {
    // Searches the whole activity layout, through the window's decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public SelecRechangeActivity_ViewBinding(final SelecRechangeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The back icon is looked up once and used both for the field and for the listener, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view along, because the activity switches on its id to choose between
        // finishing and starting an order.
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The recharge button gets a listener only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.go_to_rechange, "method 'onViewClicked'");
    viewGoToRechange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelecRechangeActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarBack = null;
    target.mRv = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewGoToRechange.setOnClickListener(null);
    viewGoToRechange = null;
  }
}
