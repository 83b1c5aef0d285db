/*
 * Links IntegrationRankFragment's mRv field to the RecyclerView with id rv inside the given view,
 * and fails if that view is missing or has another type. unbind clears the field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class IntegrationRankFragment_ViewBinding implements Unbinder {
  private IntegrationRankFragment target;

  public IntegrationRankFragment_ViewBinding(IntegrationRankFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegrationRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
