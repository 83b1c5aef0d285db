/*
 * Finds the four progress-screen views by id in a view tree and stores them in the activity's
 * fields. unbind clears those fields again and may be called only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class KungFuActivity_ViewBinding implements Unbinder {
  private KungFuActivity target;

  public KungFuActivity_ViewBinding(KungFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups check each view's type, so a missing or wrongly typed view fails here, when the
   * binding is created.
   */
  public KungFuActivity_ViewBinding(KungFuActivity target, View source) {
    this.target = target;

    target.mKungFuCount = Utils.findRequiredViewAsType(source, R.id.kung_fu_count, "field 'mKungFuCount'", TextView.class);
    target.mPBotIv = Utils.findRequiredViewAsType(source, R.id.p_bot_iv, "field 'mPBotIv'", ImageView.class);
    target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.p_cover_iv, "field 'mProgressIv'", ImageView.class);
    target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'mPercentTv'", TextView.class);
  }

  /**
   * The target is nulled first, so a second unbind throws instead of repeating the clearing.
   */
  @Override
  public void unbind() {
    KungFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKungFuCount = null;
    target.mPBotIv = null;
    target.mProgressIv = null;
    target.mPercentTv = null;
  }
}
