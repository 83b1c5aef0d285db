/*
 * Binds the confirm-login screen's toolbar back icon, title, confirm image and cancel text into
 * ConfirmPCLoginActivity's fields. Three of these views also route clicks to onViewClicked. The
 * constructor looks up each id under the given root, casts it to the field's declared type, and
 * keeps the clickable views so unbind() can later detach their listeners. unbind() nulls the four
 * activity fields, removes the three listeners, and throws if it is called a second time.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class ConfirmPCLoginActivity_ViewBinding implements Unbinder {
  private ConfirmPCLoginActivity target;

  private View viewToolbarBack;

  private View viewConfirmLogin;

  private View viewCancleLogin;

  public ConfirmPCLoginActivity_ViewBinding(ConfirmPCLoginActivity target) {
    // The decor view is the search root, so the content view must be set before this binding is
    // created, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPCLoginActivity_ViewBinding(final ConfirmPCLoginActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is only displayed and gets no listener.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_login, "field 'mConfirmLogin' and method 'onViewClicked'");
    target.mConfirmLogin = Utils.castView(view, R.id.confirm_login, "field 'mConfirmLogin'", ImageView.class);
    viewConfirmLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_login, "field 'mCancleLogin' and method 'onViewClicked'");
    target.mCancleLogin = Utils.castView(view, R.id.cancle_login, "field 'mCancleLogin'", TextView.class);
    viewCancleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPCLoginActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mConfirmLogin = null;
    target.mCancleLogin = null;

    // Removing the listeners releases the activity they captured; the view fields are then nulled
    // so this binding holds no views.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewConfirmLogin.setOnClickListener(null);
    viewConfirmLogin = null;
    viewCancleLogin.setOnClickListener(null);
    viewCancleLogin = null;
  }
}
