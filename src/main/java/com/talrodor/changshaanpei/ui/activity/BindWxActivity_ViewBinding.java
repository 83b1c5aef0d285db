/*
 * Binds BindWxActivity's two input fields and its get-code text view into the activity's fields.
 * It sends clicks on the get-code, back and ok views to the shared onViewClicked, which switches
 * on the clicked view's id. unbind clears the fields and the three listeners, and throws if it is
 * called twice.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class BindWxActivity_ViewBinding implements Unbinder {
  private BindWxActivity target;

  private View getCodeView;

  private View rlBackView;

  private View okView;

  public BindWxActivity_ViewBinding(BindWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    // The get-code view is both a field and a click target. It is found once and then cast, and
    // the same View is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the three buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWxActivity target = this.target;
    // Clearing target before the fields makes any repeat call fail at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMobile = null;
    target.mEdtCode = null;
    target.mGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
