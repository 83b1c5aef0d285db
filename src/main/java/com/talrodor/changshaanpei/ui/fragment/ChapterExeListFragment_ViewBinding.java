/*
 * Binds ChapterExeListFragment's question list and empty-state placeholder from the inflated
 * layout and releases them in unbind.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class ChapterExeListFragment_ViewBinding implements Unbinder {
  private ChapterExeListFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type.
   */
  public ChapterExeListFragment_ViewBinding(ChapterExeListFragment target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.no_sub = Utils.findRequiredViewAsType(source, R.id.no_sub, "field 'no_sub'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChapterExeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.no_sub = null;
  }
}
