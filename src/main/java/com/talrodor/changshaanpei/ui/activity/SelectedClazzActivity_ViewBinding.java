/*
 * Looks up SelectedClazzActivity's toolbar title and recycler view in a view tree and assigns them
 * to its fields, failing at once if either is missing or has the wrong type. unbind nulls both
 * fields and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SelectedClazzActivity_ViewBinding implements Unbinder {
  private SelectedClazzActivity target;

  public SelectedClazzActivity_ViewBinding(SelectedClazzActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedClazzActivity_ViewBinding(SelectedClazzActivity target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectedClazzActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mRecyclerView = null;
  }
}
