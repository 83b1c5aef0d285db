/*
 * Connects the activity's annotated view fields to views in its layout and sends clicks on the
 * toolbar back button to onViewClicked, through a listener that drops rapid repeat clicks. unbind
 * undoes this once by clearing the fields and the listener.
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

public class ModifyUserInfoPicturesActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoPicturesActivity target;

  private View toolbarBackView;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  public ModifyUserInfoPicturesActivity_ViewBinding(ModifyUserInfoPicturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyUserInfoPicturesActivity_ViewBinding(final ModifyUserInfoPicturesActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming both the field and the method if the layout has no
    // toolbar_back view.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifyUserInfoPicturesActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mRv = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
