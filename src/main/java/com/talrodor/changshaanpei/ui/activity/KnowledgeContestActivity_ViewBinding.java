/*
 * Looks up the contest screen's views in a view tree, stores the display views in the activity's
 * fields, and gives the tool bar title and twelve other views debounced click listeners. Every
 * listener sends its click to the activity's single onViewClicked, which must tell the views apart
 * by the clicked view. Binding happens once, in the constructor. unbind then reverses it by
 * clearing the activity's fields and detaching each listener, and it may be called only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class KnowledgeContestActivity_ViewBinding implements Unbinder {
  private KnowledgeContestActivity target;

  /**
   * References to views that only take clicks are kept here so that unbind can detach their
   * listeners later. The activity has no field for these views.
   */
  private View toolBarTitleView;

  private View detailView;

  private View choujiangView;

  private View datiView;

  private View liangongfangView;

  private View jinsaipaimingView;

  private View mockView;

  private View packetView;

  private View customerServiceView;

  private View activityRuleView;

  private View rlBackView;

  private View startExamView;

  private View inviteView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity. Otherwise
   * the required-view lookups below fail at bind time.
   */
  public KnowledgeContestActivity_ViewBinding(KnowledgeContestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeContestActivity_ViewBinding(final KnowledgeContestActivity target, View source) {
    this.target = target;

    View view;
    // The title is the only view that is both stored in a field and given a click handler, so it
    // is looked up once and then cast to a TextView.
    view = Utils.findRequiredView(source, R.id.tool_bar_title, "field 'mToolBarTitle' and method 'onViewClicked'");
    target.mToolBarTitle = Utils.castView(view, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    toolBarTitleView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after another one. A
    // fast double tap therefore reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup checks the view's class against the type requested. A missing id or a view of
    // another type fails here, when the binding is created, rather than later on first use.
    target.mTestCount = Utils.findRequiredViewAsType(source, R.id.test_count, "field 'mTestCount'", TextView.class);
    target.mLeftChoujiang = Utils.findRequiredViewAsType(source, R.id.left_choujiang, "field 'mLeftChoujiang'", TextView.class);
    target.mLeftMoney = Utils.findRequiredViewAsType(source, R.id.left_money, "field 'mLeftMoney'", TextView.class);
    target.mLeftMock = Utils.findRequiredViewAsType(source, R.id.left_mock, "field 'mLeftMock'", TextView.class);
    target.mHeadInfo = Utils.findRequiredViewAsType(source, R.id.head_info, "field 'mHeadInfo'", LinearLayout.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextView.class);
    target.mNum1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'mNum1'", TextView.class);
    target.mNum2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'mNum2'", TextView.class);
    target.mNum3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'mNum3'", TextView.class);
    target.mNum4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'mNum4'", TextView.class);
    target.mProgesssValue = Utils.findRequiredViewAsType(source, R.id.progesss_value, "field 'mProgesssValue'", TextView.class);
    target.mProgesss = Utils.findRequiredViewAsType(source, R.id.progesss, "field 'mProgesss'", ProgressBar.class);
    // From here on, views only get a listener. The activity sees them solely as the View argument
    // of onViewClicked.
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choujiang, "method 'onViewClicked'");
    choujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati, "method 'onViewClicked'");
    datiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liangongfang, "method 'onViewClicked'");
    liangongfangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinsaipaiming, "method 'onViewClicked'");
    jinsaipaimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mock, "method 'onViewClicked'");
    mockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.packet, "method 'onViewClicked'");
    packetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_rule, "method 'onViewClicked'");
    activityRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_exam, "method 'onViewClicked'");
    startExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call finds null and throws instead of
   * clearing the fields twice.
   */
  @Override
  public void unbind() {
    KnowledgeContestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views of a layout that is being
    // torn down.
    target.mToolBarTitle = null;
    target.mTestCount = null;
    target.mLeftChoujiang = null;
    target.mLeftMoney = null;
    target.mLeftMock = null;
    target.mHeadInfo = null;
    target.mMobile = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mNum3 = null;
    target.mNum4 = null;
    target.mProgesssValue = null;
    target.mProgesss = null;

    // Each anonymous listener captures the target. Removing them keeps the views from holding the
    // activity through those listeners.
    toolBarTitleView.setOnClickListener(null);
    toolBarTitleView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    choujiangView.setOnClickListener(null);
    choujiangView = null;
    datiView.setOnClickListener(null);
    datiView = null;
    liangongfangView.setOnClickListener(null);
    liangongfangView = null;
    jinsaipaimingView.setOnClickListener(null);
    jinsaipaimingView = null;
    mockView.setOnClickListener(null);
    mockView = null;
    packetView.setOnClickListener(null);
    packetView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    activityRuleView.setOnClickListener(null);
    activityRuleView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    startExamView.setOnClickListener(null);
    startExamView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
