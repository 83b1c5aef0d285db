/*
 * Binds PasswordLoginActivity's views. The two-argument constructor finds each required view in
 * source, assigns the activity's annotated fields and sends taps on seven views to onViewClicked
 * through DebouncingOnClickListener. The one-argument constructor uses the window's decor view as
 * source, so it must run after the content view is set. unbind undoes all of this by nulling the
 * fields and detaching the listeners, and it can run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private PasswordLoginActivity target;

  /**
   * These view references are kept only so that unbind can detach the listener from each clickable
   * view.
   */
  private View showPswView;
  private View backView;
  private View loginView;
  private View loginWithVerifiCodeView;
  private View forgetPswView;
  private View tvYonghuView;
  private View tvYinsiView;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout mismatch fails at bind time rather than on first use.
    target.mEdtIdcrad = Utils.findRequiredViewAsType(source, R.id.edt_idcrad, "field 'mEdtIdcrad'", EditText.class);
    target.mEdtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mEdtPsw'", EditText.class);
    // show_psw is both a field and a click source, so it is looked up once, then cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.show_psw, "field 'show_psw' and method 'onViewClicked'");
    target.show_psw = Utils.castView(view, R.id.show_psw, "field 'show_psw'", ImageView.class);
    showPswView = view;
    // The debouncing listener drops rapid repeat taps, and each handler passes the view so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvTongyi = Utils.findRequiredViewAsType(source, R.id.is_tongyi, "field 'tvTongyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_verifi_code, "method 'onViewClicked'");
    loginWithVerifiCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_psw, "method 'onViewClicked'");
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
    tvYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtIdcrad = null;
    target.mEdtPsw = null;
    target.show_psw = null;
    target.checkbox = null;
    target.tvTongyi = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listener classes.
    showPswView.setOnClickListener(null);
    showPswView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginWithVerifiCodeView.setOnClickListener(null);
    loginWithVerifiCodeView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    tvYonghuView.setOnClickListener(null);
    tvYonghuView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
