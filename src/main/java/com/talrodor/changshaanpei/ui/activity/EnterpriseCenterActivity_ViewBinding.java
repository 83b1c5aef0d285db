/*
 * Connects EnterpriseCenterActivity to its layout. The constructor finds each view by id inside
 * source and stores the five field views on the activity. It also attaches click listeners that
 * forward to onViewClicked, keeping the clickable views so unbind can detach them. The
 * one-argument constructor uses the window's decor view as source, so it needs the content view
 * already set. unbind clears the activity's fields and every listener, and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class EnterpriseCenterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the already-unbound marker.
   */
  private EnterpriseCenterActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View bgBigView;

  private View bgSmallView;

  private View rlBackView;

  private View qiyexinxiView;

  private View qrcodeView;

  private View guanliyuanrenzhengView;

  public EnterpriseCenterActivity_ViewBinding(EnterpriseCenterActivity target) {
    // Searching from the decor view finds ids anywhere in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseCenterActivity_ViewBinding(final EnterpriseCenterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws with this description, so
    // binding fails at startup rather than later.
    view = Utils.findRequiredView(source, R.id.bg_big, "field 'mBgBig' and method 'onViewClicked'");
    target.mBgBig = Utils.castView(view, R.id.bg_big, "field 'mBgBig'", ImageView.class);
    bgBigView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_small, "field 'mBgSmall' and method 'onViewClicked'");
    target.mBgSmall = Utils.castView(view, R.id.bg_small, "field 'mBgSmall'", ImageView.class);
    bgSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
    target.mManagerStatus = Utils.findRequiredViewAsType(source, R.id.manager_status, "field 'mManagerStatus'", ImageView.class);
    target.mManagerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'mManagerName'", TextView.class);
    // Click-only views get no field on the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiyexinxi, "method 'onViewClicked'");
    qiyexinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'onViewClicked'");
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanliyuanrenzheng, "method 'onViewClicked'");
    guanliyuanrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseCenterActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity holds no views.
    target.mBgBig = null;
    target.mBgSmall = null;
    target.mCompanyName = null;
    target.mManagerStatus = null;
    target.mManagerName = null;

    // Removing each listener drops the anonymous class that holds the activity as target.
    bgBigView.setOnClickListener(null);
    bgBigView = null;
    bgSmallView.setOnClickListener(null);
    bgSmallView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    qiyexinxiView.setOnClickListener(null);
    qiyexinxiView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    guanliyuanrenzhengView.setOnClickListener(null);
    guanliyuanrenzhengView = null;
  }
}
