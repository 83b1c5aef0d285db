/*
 * Binds the four view fields of IdentifyCodeActivity by resource ID and clears them again on
 * unbind, following the Butter Knife Unbinder contract; the single-argument constructor looks the
 * views up in the window's decor view.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.VerifyCodeView;

public class IdentifyCodeActivity_ViewBinding implements Unbinder {
  private IdentifyCodeActivity target;

  public IdentifyCodeActivity_ViewBinding(IdentifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyCodeActivity_ViewBinding(IdentifyCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is absent or of another type,
    // so the layout must contain all four IDs.
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'mVerifyCodeView'", VerifyCodeView.class);
    target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdentifyCodeActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv2 = null;
    target.mVerifyCodeView = null;
    target.mTvDown = null;
    target.back = null;
  }
}
