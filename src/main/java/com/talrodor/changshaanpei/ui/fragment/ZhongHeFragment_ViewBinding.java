/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes clicks on the
 * submit view to onViewClicked. The constructor looks up every view and attaches the click
 * listener. unbind later clears those fields and removes the listener, and it may be called only
 * once.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.RatingBar;

public class ZhongHeFragment_ViewBinding implements Unbinder {
  private ZhongHeFragment target;

  /**
   * Keeps the submit view so that unbind can remove the click listener attached to it.
   */
  private View view7f09065c;

  public ZhongHeFragment_ViewBinding(final ZhongHeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the layout lacks the id, and the
    // message names the field.
    target.ratingbar_ol = Utils.findRequiredViewAsType(source, R.id.ratingbar_ol, "field 'ratingbar_ol'", RatingBar.class);
    target.ratingbar_ht = Utils.findRequiredViewAsType(source, R.id.ratingbar_ht, "field 'ratingbar_ht'", RatingBar.class);
    target.ratingbar_ds = Utils.findRequiredViewAsType(source, R.id.ratingbar_ds, "field 'ratingbar_ds'", RatingBar.class);
    target.ratingbar_mh = Utils.findRequiredViewAsType(source, R.id.ratingbar_mh, "field 'ratingbar_mh'", RatingBar.class);
    target.edt_feedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edt_feedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_nick_conmmit, "field 'tv_nick_conmmit' and method 'onViewClicked'");
    target.tv_nick_conmmit = Utils.castView(view, R.id.tv_nick_conmmit, "field 'tv_nick_conmmit'", TextView.class);
    view7f09065c = view;
    // The debouncing listener drops clicks that follow too closely on one it has accepted, which
    // limits double submissions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ratingbar_rh = Utils.findRequiredViewAsType(source, R.id.ratingbar_rh, "field 'ratingbar_rh'", RatingBar.class);
    target.ratingbar_rs = Utils.findRequiredViewAsType(source, R.id.ratingbar_rs, "field 'ratingbar_rs'", RatingBar.class);
    target.ratingbar_Ft = Utils.findRequiredViewAsType(source, R.id.ratingbar_Ft, "field 'ratingbar_Ft'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ZhongHeFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds references to these views.
    target.ratingbar_ol = null;
    target.ratingbar_ht = null;
    target.ratingbar_ds = null;
    target.ratingbar_mh = null;
    target.edt_feedback = null;
    target.tv_nick_conmmit = null;
    target.ratingbar_rh = null;
    target.ratingbar_rs = null;
    target.ratingbar_Ft = null;

    view7f09065c.setOnClickListener(null);
    view7f09065c = null;
  }
}
