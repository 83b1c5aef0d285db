/*
 * Binds the fragment's RecyclerView field to the view with id rv inside the given root and later
 * clears it. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class PracticalOperationFragment_ViewBinding implements Unbinder {
  private PracticalOperationFragment target;

  public PracticalOperationFragment_ViewBinding(PracticalOperationFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticalOperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call fails at the guard above.
    this.target = null;

    target.mRv = null;
  }
}
