/*
 * Binds WebviewActivity's web container, toolbar back button and title, notice text and notice bar
 * to the views in its layout. Clicks from the back button, the notice text and the close view all
 * go to the activity's onViewClicked with the clicked view. Those three click sources are kept in
 * private fields so unbind can remove their listeners. unbind also nulls the activity's five
 * fields and throws if it is called a second time.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WebviewActivity target;

  private View view7f0905c8;

  private View view7f09036b;

  private View view7f09010f;

  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    // webView1 is checked only as a ViewGroup, so any layout container with that id passes.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
    // toolbar_back is both a field and a click source: it is found once, cast into mToolbarBack,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // notice follows the same pattern, so tapping the notice text also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.notice, "field 'mNotice' and method 'onViewClicked'");
    target.mNotice = Utils.castView(view, R.id.notice, "field 'mNotice'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRl_Notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mRl_Notice'", RelativeLayout.class);
    // close has no activity field; it is fetched only to attach a listener and is stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    // The guard runs before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mNotice = null;
    target.mRl_Notice = null;

    // Each stored click source loses its listener, so the anonymous classes no longer keep the
    // activity reachable.
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
  }
}
