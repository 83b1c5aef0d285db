/*
 * Connects the widgets of an exam-type selection screen to fields and a single click handler on
 * SelectedExamTypeActivity, using ButterKnife helpers. The constructor looks up each view by
 * resource id under a root view, assigns the toolbar and text views to the activity's fields, and
 * attaches debounced click listeners to the toolbar back button, the selection rows and the
 * confirm button. It keeps its own references to the clickable views so that unbind can detach
 * their listeners later. unbind clears everything once; a second call throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SelectedExamTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to detect a repeated call.
   */
  private SelectedExamTypeActivity target;

  /**
   * This and the other View fields below are kept only so unbind can remove their click listeners.
   */
  private View toolbarBackView;

  private View industryTypeView;

  private View qualificationTypeView;

  private View jobTypeView;

  private View actionTypeView;

  private View examTypeView;

  private View addressView;

  private View confirmView;

  public SelectedExamTypeActivity_ViewBinding(SelectedExamTypeActivity target) {
    // Searching from the window's decor view covers the whole window, so the activity's content
    // view must already be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedExamTypeActivity_ViewBinding(final SelectedExamTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    // castView fails with an error naming mToolbarBack if the found view is not an ImageView.
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same onViewClicked, which must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTvQualificationType = Utils.findRequiredViewAsType(source, R.id.tv_qualification_type, "field 'mTvQualificationType'", TextView.class);
    target.mTvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'mTvJobType'", TextView.class);
    target.mTvActionType = Utils.findRequiredViewAsType(source, R.id.tv_action_type, "field 'mTvActionType'", TextView.class);
    target.mTvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'mTvExamType'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'mTvIndustry'", TextView.class);
    // Each row container gets only a listener and no activity field; the tv_ views above carry the
    // text shown inside the rows.
    view = Utils.findRequiredView(source, R.id.ll_industry_type, "method 'onViewClicked'");
    industryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qualification_type, "method 'onViewClicked'");
    qualificationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_type, "method 'onViewClicked'");
    jobTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_type, "method 'onViewClicked'");
    actionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam_type, "method 'onViewClicked'");
    examTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button uses the same shared handler as the selection rows.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedExamTypeActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail with a clear message rather
    // than a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mTvQualificationType = null;
    target.mTvJobType = null;
    target.mTvActionType = null;
    target.mTvExamType = null;
    target.mTvAddress = null;
    target.mTvIndustry = null;

    // Removing each listener matters because the anonymous listeners capture target and would
    // otherwise keep the activity reachable through the views.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    industryTypeView.setOnClickListener(null);
    industryTypeView = null;
    qualificationTypeView.setOnClickListener(null);
    qualificationTypeView = null;
    jobTypeView.setOnClickListener(null);
    jobTypeView = null;
    actionTypeView.setOnClickListener(null);
    actionTypeView = null;
    examTypeView.setOnClickListener(null);
    examTypeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
