/*
 * Binds the advertisement screen's views into the activity's fields. Clicks on the image, back
 * view, countdown label and call button all go to the activity's onViewClicked. Each clickable
 * view is stored so unbind can detach its listener and clear the fields once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.shizhefei.view.largeimage.LargeImageView;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  private View adImgView;
  private View backView;
  private View timeDownView;
  private View callView;

  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    // The window's decor view is used as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisementActivity_ViewBinding(final AdvertisementActivity target, View source) {
    this.target = target;

    // The large detail image is bound as a field only, with no click listener.
    target.ad_img_detail = Utils.findRequiredViewAsType(source, R.id.ad_img_detail, "field 'ad_img_detail'", LargeImageView.class);
    View view;
    // The lookup throws if the id is absent or not an ImageView, so layout mismatches surface when
    // binding.
    view = Utils.findRequiredView(source, R.id.ad_img, "field 'ad_img' and method 'onViewClicked'");
    target.ad_img = Utils.castView(view, R.id.ad_img, "field 'ad_img'", ImageView.class);
    adImgView = view;
    // Debouncing drops rapid repeat taps before they reach the activity's id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.back, "field 'mToolbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_down, "field 'time_down' and method 'onViewClicked'");
    target.time_down = Utils.castView(view, R.id.time_down, "field 'time_down'", TextView.class);
    timeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'mCall' and method 'onViewClicked'");
    target.mCall = Utils.castView(view, R.id.call, "field 'mCall'", ImageView.class);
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
    AdvertisementActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_img_detail = null;
    target.ad_img = null;
    target.mToolbarBack = null;
    target.time_down = null;
    target.mCall = null;

    // Removing listeners drops their captured reference to the activity.
    adImgView.setOnClickListener(null);
    adImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    timeDownView.setOnClickListener(null);
    timeDownView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
