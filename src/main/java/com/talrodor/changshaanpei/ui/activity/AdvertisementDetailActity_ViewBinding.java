/*
 * Binds two views of AdvertisementDetailActity and sends taps on the back view and call view to
 * its onViewClicked. The fields are filled in the constructor, and unbind clears them and the two
 * listeners, failing if called twice.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class AdvertisementDetailActity_ViewBinding implements Unbinder {
  private AdvertisementDetailActity target;

  private View backView;
  private View callView;

  public AdvertisementDetailActity_ViewBinding(AdvertisementDetailActity target) {
    // The decor view serves as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisementDetailActity_ViewBinding(final AdvertisementDetailActity target,
      View source) {
    this.target = target;

    View view;
    // Missing or wrongly typed views throw here, at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.back, "field 'mToolbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAdImgDetail = Utils.findRequiredViewAsType(source, R.id.ad_img_detail, "field 'mAdImgDetail'", LargeImageView.class);
    // The call view only gets a click listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisementDetailActity target = this.target;
    // Unbinding twice throws, so the cleanup below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mAdImgDetail = null;

    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
