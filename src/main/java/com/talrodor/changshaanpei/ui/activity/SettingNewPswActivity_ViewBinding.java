/*
 * Binds the new-password screen's toolbar, description and password field into
 * SettingNewPswActivity. It routes clicks from the back icon and the save button to the activity's
 * shared onViewClicked. The binding keeps those two clickable views so unbind can detach their
 * listeners and clear the activity's fields, which it may do only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SettingNewPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private SettingNewPswActivity target;

  private View viewToolbarBack;

  private View viewSave;

  /**
   * Searches from the decor view, so the content view must be set first or the required lookups
   * throw.
   */
  public SettingNewPswActivity_ViewBinding(SettingNewPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingNewPswActivity_ViewBinding(SettingNewPswActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The castView below throws if the view isn't an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // Repeat clicks are ignored until the listener re-enables itself, so a quick double tap on
    // save submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mEdtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mEdtPsw'", EditText.class);
    // The save button has no activity field. It is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingNewPswActivity target = this.target;
    // this.target is cleared before other work, so a repeated unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mTvDes = null;
    target.mEdtPsw = null;

    // Removing the listeners drops their captured reference to the activity.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
