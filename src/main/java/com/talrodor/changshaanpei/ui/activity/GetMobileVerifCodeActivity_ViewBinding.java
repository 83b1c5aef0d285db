/*
 * Binds the phone field, captcha field and captcha image of GetMobileVerifCodeActivity. It sends
 * debounced clicks on back, next and tv_change_verification to the activity's onViewClicked(View),
 * which tells them apart by id. Every lookup is a required one and throws if the layout lacks the
 * id. The three clickable views are kept in private fields only so unbind() can detach their
 * listeners. unbind() also clears the activity's fields and refuses a second call.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class GetMobileVerifCodeActivity_ViewBinding implements Unbinder {
  private GetMobileVerifCodeActivity target;

  private View backView;

  private View nextView;

  private View changeVerificationView;

  public GetMobileVerifCodeActivity_ViewBinding(GetMobileVerifCodeActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetMobileVerifCodeActivity_ViewBinding(final GetMobileVerifCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the view exists and also casts it to the given class,
    // throwing if the view has another type.
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.ivVerification = Utils.findRequiredViewAsType(source, R.id.iv_verification, "field 'ivVerification'", ImageView.class);
    // back has no field on the activity, so only its listener is bound; backView holds it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    GetMobileVerifCodeActivity target = this.target;
    // The target is cleared first, so a second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMobile = null;
    target.etVerification = null;
    target.ivVerification = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing at the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    changeVerificationView.setOnClickListener(null);
    changeVerificationView = null;
  }
}
