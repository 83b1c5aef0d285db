/*
 * Binds InformationDetailsActivity's mViewParent to the webView1 container under a source view,
 * which is the decor view by default. The lookup throws if the view is missing or is not a
 * ViewGroup. unbind clears the field once and throws on a second call.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  private InformationDetailsActivity target;

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    InformationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
  }
}
