/*
 * Wires a ThreePostsFragment to its inflated layout. The constructor looks up each required child
 * view by id in the source view, casts it and stores it in the matching fragment field. It also
 * attaches debounced click listeners that all forward to the fragment's single onViewClicked(View)
 * handler. The eleven clickable views are kept in this object's own fields so unbind can later
 * detach their listeners. unbind must run once, after binding; it nulls the fragment's view fields
 * and the stored click views, so neither side keeps a reference to the other.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.CostomProgress;
import com.youth.banner.Banner;

public class ThreePostsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ThreePostsFragment target;

  /**
   * Click targets are kept here as well as in fragment fields, because several of them
   * (order_study, change_role and the rest after tv_typeofwork) have no fragment field, yet unbind
   * still needs them to clear their listeners.
   */
  private View viewClassName;

  private View viewTypeOfWork;

  private View viewOrderStudy;

  private View viewChangeRole;

  private View viewRightShare;

  private View viewMockTest;

  private View viewOnlineTest;

  private View viewFaceClass;

  private View viewVideoStudy;

  private View viewClassLearn;

  private View viewZhiboClass;

  /**
   * Every lookup uses a findRequired variant, so a layout without one of these ids, or with a view
   * of another type, fails here with an exception naming the field or method from the description
   * string instead of leaving a null field behind.
   */
  public ThreePostsFragment_ViewBinding(final ThreePostsFragment target, View source) {
    this.target = target;

    View view;
    target.mNetClassLl = Utils.findRequiredViewAsType(source, R.id.net_class_ll, "field 'mNetClassLl'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // class_name is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener and for viewClassName.
    view = Utils.findRequiredView(source, R.id.class_name, "field 'mClassName' and method 'onViewClicked'");
    target.mClassName = Utils.castView(view, R.id.class_name, "field 'mClassName'", TextView.class);
    viewClassName = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onViewClicked once; the fragment must tell the
    // sources apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClassDeadline = Utils.findRequiredViewAsType(source, R.id.class_deadline, "field 'mClassDeadline'", TextView.class);
    target.mCountExam = Utils.findRequiredViewAsType(source, R.id.count_exam, "field 'mCountExam'", TextView.class);
    target.mTotalHours = Utils.findRequiredViewAsType(source, R.id.total_hours, "field 'mTotalHours'", TextView.class);
    target.mLeftDays = Utils.findRequiredViewAsType(source, R.id.left_days, "field 'mLeftDays'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mCostomProgress = Utils.findRequiredViewAsType(source, R.id.progress_hours, "field 'mCostomProgress'", CostomProgress.class);
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimit'", LinearLayout.class);
    target.ll_overdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'll_overdue'", LinearLayout.class);
    target.mUnlimit = Utils.findRequiredViewAsType(source, R.id.unlimit, "field 'mUnlimit'", TextView.class);
    target.tv_overdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tv_overdue'", TextView.class);
    target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
    target.ll_typeofwork = Utils.findRequiredViewAsType(source, R.id.ll_typeofwork, "field 'll_typeofwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_typeofwork, "field 'tv_typeofwork' and method 'onViewClicked'");
    target.tv_typeofwork = Utils.castView(view, R.id.tv_typeofwork, "field 'tv_typeofwork'", TextView.class);
    viewTypeOfWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are only click targets: the fragment gets no field for them, only the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.order_study, "method 'onViewClicked'");
    viewOrderStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_role, "method 'onViewClicked'");
    viewChangeRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_share, "method 'onViewClicked'");
    viewRightShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mock_test, "method 'onViewClicked'");
    viewMockTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_test, "method 'onViewClicked'");
    viewOnlineTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_study, "method 'onViewClicked'");
    viewVideoStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_class_iv, "method 'onViewClicked'");
    viewFaceClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_learn_iv, "method 'onViewClicked'");
    viewClassLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhibo_class_iv, "method 'onViewClicked'");
    viewZhiboClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before any other work makes a second call throw
    // rather than touch the fragment again.
    ThreePostsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once the bindings are
    // cleared.
    target.mNetClassLl = null;
    target.mBanner = null;
    target.mClassName = null;
    target.mClassDeadline = null;
    target.mCountExam = null;
    target.mTotalHours = null;
    target.mLeftDays = null;
    target.mProgress = null;
    target.mCostomProgress = null;
    target.mLimit = null;
    target.ll_overdue = null;
    target.mUnlimit = null;
    target.tv_overdue = null;
    target.order_rate = null;
    target.ll_typeofwork = null;
    target.tv_typeofwork = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the views.
    viewClassName.setOnClickListener(null);
    viewClassName = null;
    viewTypeOfWork.setOnClickListener(null);
    viewTypeOfWork = null;
    viewOrderStudy.setOnClickListener(null);
    viewOrderStudy = null;
    viewChangeRole.setOnClickListener(null);
    viewChangeRole = null;
    viewRightShare.setOnClickListener(null);
    viewRightShare = null;
    viewMockTest.setOnClickListener(null);
    viewMockTest = null;
    viewOnlineTest.setOnClickListener(null);
    viewOnlineTest = null;
    viewVideoStudy.setOnClickListener(null);
    viewVideoStudy = null;
    viewFaceClass.setOnClickListener(null);
    viewFaceClass = null;
    viewClassLearn.setOnClickListener(null);
    viewClassLearn = null;
    viewZhiboClass.setOnClickListener(null);
    viewZhiboClass = null;
  }
}
