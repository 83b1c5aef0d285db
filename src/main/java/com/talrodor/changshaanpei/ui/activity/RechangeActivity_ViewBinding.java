/*
 * Binds RechangeActivity's views to its fields and sends clicks from five views to its
 * onViewClicked(View); unbind reverses this once. Lookups run under source, which is the window's
 * decor view by default, and each one fails immediately if the id is absent or the view has the
 * wrong type. toolbar_back is the only view that is both a field and a click source.
 * tv_change_card and tv_coupon are bound only as text fields, while change_card and coupon are
 * separate click views. Each clicked view is kept in a private field so unbind can remove its
 * listener.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class RechangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private RechangeActivity target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View viewToolbarBack;

  private View viewCoupon;

  private View viewChangeCard;

  private View viewRechangeWeixin;

  private View viewToRechange;

  /**
   * Uses the whole window as the search root, so the content view must be set before binding.
   */
  public RechangeActivity_ViewBinding(RechangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechangeActivity_ViewBinding(final RechangeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRechangeDescribe = Utils.findRequiredViewAsType(source, R.id.rechange_describe, "field 'mRechangeDescribe'", TextView.class);
    target.mRechangeCount = Utils.findRequiredViewAsType(source, R.id.rechange_count, "field 'mRechangeCount'", TextView.class);
    target.mRechangeOldPrice = Utils.findRequiredViewAsType(source, R.id.rechange_old_price, "field 'mRechangeOldPrice'", TextView.class);
    target.mRechangeNowPrice = Utils.findRequiredViewAsType(source, R.id.rechange_now_price, "field 'mRechangeNowPrice'", TextView.class);
    target.mResWeixin = Utils.findRequiredViewAsType(source, R.id.res_weixin, "field 'mResWeixin'", CheckBox.class);
    target.mRechangeFinalPrice = Utils.findRequiredViewAsType(source, R.id.rechange_final_price, "field 'mRechangeFinalPrice'", TextView.class);
    // Looked up once, then cast for the field and reused as a click source.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // Each listener captures the final target and forwards the clicked view, so the activity's
    // switch on getId decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mChangeCard = Utils.findRequiredViewAsType(source, R.id.tv_change_card, "field 'mChangeCard'", TextView.class);
    target.mCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCoupon'", TextView.class);
    // coupon and change_card are separate from tv_coupon and tv_change_card: these ids only
    // trigger clicks, the tv_ ids only fill fields.
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onViewClicked'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_card, "method 'onViewClicked'");
    viewChangeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechange_weixin, "method 'onViewClicked'");
    viewRechangeWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_rechange, "method 'onViewClicked'");
    viewToRechange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechangeActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mRechangeDescribe = null;
    target.mRechangeCount = null;
    target.mRechangeOldPrice = null;
    target.mRechangeNowPrice = null;
    target.mResWeixin = null;
    target.mRechangeFinalPrice = null;
    target.mToolbarBack = null;
    target.mChangeCard = null;
    target.mCoupon = null;

    // Clearing listeners releases the captured activity reference held by each anonymous listener.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewChangeCard.setOnClickListener(null);
    viewChangeCard = null;
    viewRechangeWeixin.setOnClickListener(null);
    viewRechangeWeixin = null;
    viewToRechange.setOnClickListener(null);
    viewToRechange = null;
  }
}
