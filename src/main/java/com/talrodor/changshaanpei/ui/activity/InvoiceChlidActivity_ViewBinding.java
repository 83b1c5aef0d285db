/*
 * Connects InvoiceChlidActivity's annotated fields to views in a given view tree and routes
 * back-button clicks to onViewClicked. The one-argument constructor uses the window's decor view
 * as that tree, so it must run after the content view is set. unbind reverses the work: it nulls
 * every bound field and detaches the click listener. It may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class InvoiceChlidActivity_ViewBinding implements Unbinder {
  private InvoiceChlidActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View toolbarBackView;

  public InvoiceChlidActivity_ViewBinding(InvoiceChlidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceChlidActivity_ViewBinding(final InvoiceChlidActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the tree or the view has a different type. The
    // quoted text names the field in that error message.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleName'", TextView.class);
    target.mClassMameTv = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mClassMameTv'", TextView.class);
    target.mInvoiceTimeTv = Utils.findRequiredViewAsType(source, R.id.invoice_time_tv, "field 'mInvoiceTimeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeaderTv'", TextView.class);
    target.mDutyTv = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'mDutyTv'", TextView.class);
    target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTvAdress'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bankno, "field 'mTvBankNo'", TextView.class);
    target.mAdressRl = Utils.findRequiredViewAsType(source, R.id.adress_rl, "field 'mAdressRl'", RelativeLayout.class);
    target.mMobileRl = Utils.findRequiredViewAsType(source, R.id.mobile_rl, "field 'mMobileRl'", RelativeLayout.class);
    target.mBankRl = Utils.findRequiredViewAsType(source, R.id.bank_rl, "field 'mBankRl'", RelativeLayout.class);
    target.mBankNuRl = Utils.findRequiredViewAsType(source, R.id.bank_nu_rl, "field 'mBankNuRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a quick
    // double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceChlidActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mClassMameTv = null;
    target.mInvoiceTimeTv = null;
    target.mMoneyTv = null;
    target.mTypeTv = null;
    target.mHeaderTv = null;
    target.mDutyTv = null;
    target.mTvAdress = null;
    target.mTvMobile = null;
    target.mTvBank = null;
    target.mTvBankNo = null;
    target.mAdressRl = null;
    target.mMobileRl = null;
    target.mBankRl = null;
    target.mBankNuRl = null;

    // Removing the listener stops the anonymous class from keeping the activity reachable through
    // the back view, which still exists.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
