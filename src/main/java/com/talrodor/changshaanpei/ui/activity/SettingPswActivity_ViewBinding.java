/*
 * Connects the activity's layout to its fields and click handler. The constructor finds each
 * required view in the source view, casts it into the matching field and gives bind_psw, next,
 * skip and back a debouncing listener that forwards to onViewClicked. The four listener views are
 * kept so that unbind can detach them; unbind clears the fields and can run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SettingPswActivity_ViewBinding implements Unbinder {
  private SettingPswActivity target;

  private View viewBindPsw;

  private View viewNext;

  private View viewSkip;

  private View viewBack;

  public SettingPswActivity_ViewBinding(SettingPswActivity target) {
    // Without an explicit source the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPswActivity_ViewBinding(final SettingPswActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error thrown when the view is absent from the
    // layout.
    target.mEdtPsw = Utils.findRequiredViewAsType(source, R.id.edt_psw, "field 'mEdtPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_psw, "field 'bind_psw' and method 'onViewClicked'");
    target.bind_psw = Utils.castView(view, R.id.bind_psw, "field 'bind_psw'", ImageView.class);
    viewBindPsw = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends one request rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", ImageView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPswActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPsw = null;
    target.bind_psw = null;
    target.next = null;
    target.skip = null;

    // Clearing the listeners drops their references to the activity.
    viewBindPsw.setOnClickListener(null);
    viewBindPsw = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
