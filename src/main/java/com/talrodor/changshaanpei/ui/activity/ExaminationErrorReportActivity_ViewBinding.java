/*
 * Connects ExaminationErrorReportActivity's view fields and click handler using ButterKnife
 * helpers. The constructor looks up each view in source by id and casts it to the field's type. It
 * attaches debounced click listeners to the back button and the submit view, and both listeners
 * forward to the target's onViewClicked. unbind reverses all of this: it nulls every field and
 * removes both listeners, and it may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

/**
 * Binds the fields and the two clicks ExaminationErrorReportActivity declares with @BindView and
 * @OnClick (the binding was missing, so ButterKnife.bind left every field null).
 */
public class ExaminationErrorReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ExaminationErrorReportActivity target;

  /**
   * Kept so unbind can remove the listener, because the target's own field is nulled first.
   */
  private View viewToolbarBack;

  private View viewSubmit;

  public ExaminationErrorReportActivity_ViewBinding(ExaminationErrorReportActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationErrorReportActivity_ViewBinding(final ExaminationErrorReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id isn't under source, so a layout
    // without toolbar_back fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup both finds and casts; a view of another type throws instead of binding.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RadioButton.class);
    target.mRg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'mRg1'", RadioGroup.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'mRb4'", RadioButton.class);
    target.mRg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'mRg2'", RadioGroup.class);
    target.mFdEdt = Utils.findRequiredViewAsType(source, R.id.fd_edt, "field 'mFdEdt'", EditText.class);
    target.mFdTvCount = Utils.findRequiredViewAsType(source, R.id.fd_tv_count, "field 'mFdTvCount'", TextView.class);
    // The same view instance serves as the mSubmit field, the listener host and viewSubmit.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationErrorReportActivity target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRg1 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mRg2 = null;
    target.mFdEdt = null;
    target.mFdTvCount = null;
    target.mSubmit = null;

    // The anonymous listeners hold the activity, so they are detached from the views along with
    // the fields.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
