/*
 * Binds the views of a FindPswActivity layout to its fields and sends clicks on four views to its
 * onViewClicked(View), using ButterKnife's Utils lookups. The constructor finds each view by id,
 * stores it either on the activity or in a private field, and attaches a
 * DebouncingOnClickListener. unbind() must then be called exactly once to null those fields and
 * detach the listeners. The private view fields let unbind remove listeners even from next and
 * tv_change_verification, which the activity keeps no field for.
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

public class FindPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to reject a second call.
   */
  private FindPswActivity target;

  private View toolbarBackView;

  private View tvGetIdentifyView;

  private View nextView;

  private View changeVerificationView;

  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // Takes the window's decor view as the search root, so lookups cover the whole activity
    // content; this works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.ivVerification = Utils.findRequiredViewAsType(source, R.id.iv_verification, "field 'ivVerification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_identify, "field 'mTvGetIdentify' and method 'onViewClicked'");
    target.mTvGetIdentify = Utils.castView(view, R.id.tv_get_identify, "field 'mTvGetIdentify'", TextView.class);
    tvGetIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a listener is bound here, because the activity has no field for this view; the
    // reference is kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_verification, "method 'onViewClicked'");
    changeVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswActivity target = this.target;
    // A repeated unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mEdtMobile = null;
    target.mEdtCode = null;
    target.etVerification = null;
    target.ivVerification = null;
    target.mTvGetIdentify = null;

    // Clearing the listeners as well as the fields stops these views from holding anonymous
    // listeners that still point at the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvGetIdentifyView.setOnClickListener(null);
    tvGetIdentifyView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    changeVerificationView.setOnClickListener(null);
    changeVerificationView = null;
  }
}
