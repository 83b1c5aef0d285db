/*
 * Binds ChangeClassActivity's toolbar views, RecyclerView and no-data views into its fields, and
 * wires the toolbar back button to onClick. unbind clears all five fields and the listener, and
 * throws if the bindings were already cleared.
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

public class ChangeClassActivity_ViewBinding implements Unbinder {
  private ChangeClassActivity target;

  private View toolbarBackView;

  public ChangeClassActivity_ViewBinding(ChangeClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeClassActivity_ViewBinding(final ChangeClassActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so one lookup serves both the cast field
    // and the listener. The view is kept in toolbarBackView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onClick'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // If the layout lacks any of these ids, the lookup throws during activity setup, and the error
    // message names the field.
    target.no_date_view = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'no_date_view'", RelativeLayout.class);
    target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.no_date_view = null;
    target.nodata_img = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
