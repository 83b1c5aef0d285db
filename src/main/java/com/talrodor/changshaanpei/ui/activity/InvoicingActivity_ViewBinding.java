/*
 * Binds InvoicingActivity's view fields and click handlers to views found under a root view, and
 * later releases them. The constructor looks up each required view by id, casts it to the field's
 * type and stores it in the activity. Four clickable views are also kept in private fields, and
 * each gets a debouncing listener that passes the clicked View to target.onViewClicked. unbind may
 * run once after construction: it drops the target, nulls every bound field and detaches the four
 * listeners.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class InvoicingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what makes a second unbind throw.
   */
  private InvoicingActivity target;

  /**
   * The four private View fields exist only so unbind can detach listeners without looking the
   * views up again.
   */
  private View doComitFapiaoView;

  private View toolbarBackView;

  private View faOrbaoView;

  private View imFaHistroyView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public InvoicingActivity_ViewBinding(InvoicingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoicingActivity_ViewBinding(final InvoicingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent
    // under source, putting the quoted description into the message so the failing field is named.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleName'", TextView.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.mInvoiceRg = Utils.findRequiredViewAsType(source, R.id.invoice_rg, "field 'mInvoiceRg'", RadioGroup.class);
    target.mOrdinaryRb = Utils.findRequiredViewAsType(source, R.id.ordinary_rb, "field 'mOrdinaryRb'", RadioButton.class);
    target.mProfessionRb = Utils.findRequiredViewAsType(source, R.id.profession_rb, "field 'mProfessionRb'", RadioButton.class);
    // includes, mCommonLayout, in_result and mLookUpLine are bound as plain View with no cast, so
    // any view class in the layout is accepted.
    target.includes = Utils.findRequiredView(source, R.id.includes, "field 'includes'");
    target.mCommonRg = Utils.findRequiredViewAsType(source, R.id.common_rg, "field 'mCommonRg'", RadioGroup.class);
    target.mPersonalRb = Utils.findRequiredViewAsType(source, R.id.personal_rb, "field 'mPersonalRb'", RadioButton.class);
    target.mCompanyRb = Utils.findRequiredViewAsType(source, R.id.company_rb, "field 'mCompanyRb'", RadioButton.class);
    // Each cast type here must match the class of the view in the layout; a mismatch makes the
    // lookup throw instead of binding.
    target.mCompanyNameRl = Utils.findRequiredViewAsType(source, R.id.company_name_rl, "field 'mCompanyNameRl'", LinearLayout.class);
    target.mPersonalNameRl = Utils.findRequiredViewAsType(source, R.id.personal_name_rl, "field 'mPersonalNameRl'", RelativeLayout.class);
    target.mCommonLayout = Utils.findRequiredView(source, R.id.common_layout, "field 'mCommonLayout'");
    target.mCommonRbLl = Utils.findRequiredViewAsType(source, R.id.common_rb_ll, "field 'mCommonRbLl'", LinearLayout.class);
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mClassNameTv'", TextView.class);
    target.mClassTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mClassTimeTv'", TextView.class);
    target.mClassTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'mClassTypeTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mMoneyEt'", EditText.class);
    target.mLookUpEt = Utils.findRequiredViewAsType(source, R.id.look_up_et, "field 'mLookUpEt'", EditText.class);
    target.mTaxNumEt = Utils.findRequiredViewAsType(source, R.id.tax_num_et, "field 'mTaxNumEt'", EditText.class);
    target.mRegistAddressEt = Utils.findRequiredViewAsType(source, R.id.regist_address_et, "field 'mRegistAddressEt'", EditText.class);
    target.mRegistMobileEt = Utils.findRequiredViewAsType(source, R.id.regist_mobile_et, "field 'mRegistMobileEt'", EditText.class);
    target.mBankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'mBankNameEt'", EditText.class);
    target.mBankNumEt = Utils.findRequiredViewAsType(source, R.id.bank_num_et, "field 'mBankNumEt'", EditText.class);
    target.nesteScro = Utils.findRequiredViewAsType(source, R.id.nesteScro, "field 'nesteScro'", NestedScrollView.class);
    target.in_result = Utils.findRequiredView(source, R.id.in_result, "field 'in_result'");
    // This view is both a field and a click target: it is found once as a View, cast to TextView
    // for the field, and the same reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_doComit_fapiao, "field 'mDoComitFapiaoTv' and method 'onViewClicked'");
    target.mDoComitFapiaoTv = Utils.castView(view, R.id.tv_doComit_fapiao, "field 'mDoComitFapiaoTv'", TextView.class);
    doComitFapiaoView = view;
    // ButterKnife's debouncing listener ignores a click while an earlier debounced click is still
    // waiting to be re-enabled on the main thread, so a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNameTitleEt = Utils.findRequiredViewAsType(source, R.id.name_title_et, "field 'mNameTitleEt'", EditText.class);
    target.mLookUpLine = Utils.findRequiredView(source, R.id.look_up_line, "field 'mLookUpLine'");
    // This view and the next two get only a click binding and no field; all four click targets
    // share onViewClicked, which receives the tapped View.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faOrbao, "method 'onViewClicked'");
    faOrbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_fa_histroy, "method 'onViewClicked'");
    imFaHistroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicingActivity target = this.target;
    // Fails fast on a repeated unbind instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.mTitleName = null;
    target.tv_shuoming = null;
    target.mInvoiceRg = null;
    target.mOrdinaryRb = null;
    target.mProfessionRb = null;
    target.includes = null;
    target.mCommonRg = null;
    target.mPersonalRb = null;
    target.mCompanyRb = null;
    target.mCompanyNameRl = null;
    target.mPersonalNameRl = null;
    target.mCommonLayout = null;
    target.mCommonRbLl = null;
    target.mClassNameTv = null;
    target.mClassTimeTv = null;
    target.mClassTypeTv = null;
    target.mMoneyEt = null;
    target.mLookUpEt = null;
    target.mTaxNumEt = null;
    target.mRegistAddressEt = null;
    target.mRegistMobileEt = null;
    target.mBankNameEt = null;
    target.mBankNumEt = null;
    target.nesteScro = null;
    target.in_result = null;
    target.mDoComitFapiaoTv = null;
    target.mNameTitleEt = null;
    target.mLookUpLine = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbinding.
    doComitFapiaoView.setOnClickListener(null);
    doComitFapiaoView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    faOrbaoView.setOnClickListener(null);
    faOrbaoView = null;
    imFaHistroyView.setOnClickListener(null);
    imFaHistroyView = null;
  }
}
