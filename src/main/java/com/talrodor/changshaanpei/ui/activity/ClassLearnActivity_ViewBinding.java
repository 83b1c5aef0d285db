/*
 * Binds ClassLearnActivity's toolbar back button and title, and sends back-button clicks to its
 * no-argument onViewClicked(); unbind() clears both fields and the listener and throws if called
 * twice.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class ClassLearnActivity_ViewBinding implements Unbinder {
  private ClassLearnActivity target;

  /**
   * Kept so unbind() can remove the listener after the target field is nulled.
   */
  private View mToolbarBackView;

  public ClassLearnActivity_ViewBinding(ClassLearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassLearnActivity_ViewBinding(final ClassLearnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    mToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, so the clicked View is not passed on.
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassLearnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;

    mToolbarBackView.setOnClickListener(null);
    mToolbarBackView = null;
  }
}
