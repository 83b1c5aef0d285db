/*
 * Binds the nickname screen's toolbar, greeting text and nickname field into
 * SettingNickNameActivity. It routes clicks from back, clear and save to the activity's shared
 * onViewClicked. The binding keeps those three clickable views so unbind can detach their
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

public class SettingNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected and throws.
   */
  private SettingNickNameActivity target;

  private View viewToolbarBack;

  private View viewClear;

  private View viewSave;

  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target) {
    // Looks up views under the decor view, so the layout must already be set or each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNickNameActivity_ViewBinding(SettingNickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view isn't an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // Further clicks are ignored until the listener re-enables itself, so a double tap on save
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    // clear and save have no activity field. They are kept here only so their listeners can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    SettingNickNameActivity target = this.target;
    // this.target is cleared first, so a repeated unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mNumber = null;
    target.mEdt = null;

    // Each listener captures the activity, so clearing them lets it be released along with the
    // views.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
