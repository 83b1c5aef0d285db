/*
 * Fills MyOrdersActivity's four view fields from a root view and sends toolbar back-button clicks
 * to its no-argument onViewClicked(). unbind clears the fields and the listener and may be called
 * only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  private View toolbarBackView;

  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_back is both a field and a click target, so it is found once, cast to ImageView for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked, matching the activity's method, which takes no
        // View.
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.nosub = Utils.findRequiredViewAsType(source, R.id.no_sub, "field 'nosub'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    // Throws on a repeat call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mRv = null;
    target.nosub = null;

    // Detaching the listener releases the captured activity from the view.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
