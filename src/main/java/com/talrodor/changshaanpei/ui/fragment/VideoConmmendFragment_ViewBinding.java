/*
 * Binds the fragment's two RecyclerView fields, the video list (rv) and the category strip
 * (recyTwo), to views in the inflated layout, throwing if either is missing or of another type.
 * unbind nulls both and throws IllegalStateException if it is called again.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class VideoConmmendFragment_ViewBinding implements Unbinder {
  private VideoConmmendFragment target;

  public VideoConmmendFragment_ViewBinding(VideoConmmendFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.recyTwo = Utils.findRequiredViewAsType(source, R.id.recyTwo, "field 'recyTwo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoConmmendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.recyTwo = null;
  }
}
