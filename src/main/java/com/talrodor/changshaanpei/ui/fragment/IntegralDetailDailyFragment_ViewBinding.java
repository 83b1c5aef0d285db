/*
 * Binds the fragment's RecyclerView by id and clears it on unbind. unbind() may run only once.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class IntegralDetailDailyFragment_ViewBinding implements Unbinder {
  private IntegralDetailDailyFragment target;

  public IntegralDetailDailyFragment_ViewBinding(IntegralDetailDailyFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no rv view or it is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailDailyFragment target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
