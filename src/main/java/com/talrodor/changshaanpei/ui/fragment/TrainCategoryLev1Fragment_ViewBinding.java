/*
 * Binds the fragment's RecyclerView field to the view with id rv, failing with an exception if it
 * is missing or of another type; unbind clears that field and throws if called a second time.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class TrainCategoryLev1Fragment_ViewBinding implements Unbinder {
  private TrainCategoryLev1Fragment target;

  public TrainCategoryLev1Fragment_ViewBinding(TrainCategoryLev1Fragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainCategoryLev1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
