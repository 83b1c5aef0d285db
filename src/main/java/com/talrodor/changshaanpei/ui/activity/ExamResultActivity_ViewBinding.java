/*
 * Connects ExamResultActivity's annotated fields to the views in its layout and forwards clicks on
 * four of them to onViewClicked. The constructor looks up each required view by ID, casts it to
 * the field's type and assigns it. For the clickable ones it also keeps the view and attaches a
 * debouncing listener. unbind clears every field and listener so the activity's views can be
 * released, and it may be called only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.MyView;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private ExamResultActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View toolbarBackView;

  private View toolbarRight2View;

  private View examResView;

  private View reView;

  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Uses the window's decor view as the root, so every ID is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_2, "field 'toolbar_right_2' and method 'onViewClicked'");
    target.toolbar_right_2 = Utils.castView(view, R.id.toolbar_right_2, "field 'toolbar_right_2'", TextView.class);
    toolbarRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mMyView = Utils.findRequiredViewAsType(source, R.id.dialView, "field 'mMyView'", MyView.class);
    view = Utils.findRequiredView(source, R.id.exam_res, "field 'mExamRes' and method 'onViewClicked'");
    target.mExamRes = Utils.castView(view, R.id.exam_res, "field 'mExamRes'", TextView.class);
    examResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReDetail = Utils.findRequiredViewAsType(source, R.id.re_detail, "field 'mReDetail'", TextView.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.exam_time = Utils.findRequiredViewAsType(source, R.id.exam_time, "field 'exam_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re, "field 'mRe' and method 'onViewClicked'");
    target.mRe = Utils.castView(view, R.id.re, "field 'mRe'", RelativeLayout.class);
    reView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScoreImgState = Utils.findRequiredViewAsType(source, R.id.score_img_state, "field 'mScoreImgState'", ImageView.class);
    target.mScoreTvState1 = Utils.findRequiredViewAsType(source, R.id.score_tv_state1, "field 'mScoreTvState1'", TextView.class);
    target.mScoreTvState2 = Utils.findRequiredViewAsType(source, R.id.score_tv_state2, "field 'mScoreTvState2'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second call fails with this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; afterwards none of them may
    // be used.
    target.mToolbarBack = null;
    target.toolbar_right_2 = null;
    target.mToolbarTitle = null;
    target.mMyView = null;
    target.mExamRes = null;
    target.mReDetail = null;
    target.total_time = null;
    target.exam_time = null;
    target.mRe = null;
    target.mScoreImgState = null;
    target.mScoreTvState1 = null;
    target.mScoreTvState2 = null;
    target.jifen = null;
    target.tv1 = null;
    target.mLinearLayout = null;

    // Removing the listeners breaks the reference each view holds back to the activity through its
    // anonymous listener.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRight2View.setOnClickListener(null);
    toolbarRight2View = null;
    examResView.setOnClickListener(null);
    examResView = null;
    reView.setOnClickListener(null);
    reView = null;
  }
}
