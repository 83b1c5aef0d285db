/*
 * Looks up the entrance screen's views in a root view, stores them in the activity's fields, and
 * routes clicks on eight views to the activity's single onViewClicked handler. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the content view is
 * set. Each clickable view is also kept in a private field so unbind can later detach its
 * listener. unbind nulls the activity's view fields, detaches the listeners, and may be called
 * only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class CompetitionEntranceActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity receiving the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CompetitionEntranceActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because back and submit have
   * no activity field and all eight still need their listeners cleared in unbind.
   */
  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewRl4;

  private View viewRl5;

  private View viewRl6;

  private View viewRlBack;

  private View viewSubmit;

  /**
   * The decor view holds the whole window hierarchy, including the layout set through
   * setContentView.
   */
  public CompetitionEntranceActivity_ViewBinding(CompetitionEntranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionEntranceActivity_ViewBinding(final CompetitionEntranceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has the wrong type. A layout change that drops an id therefore breaks binding at screen
    // start rather than later with a null.
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mCb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'mCb1'", CheckBox.class);
    target.mCb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'mCb2'", CheckBox.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'mTv5'", TextView.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'mTv6'", TextView.class);
    // When a view is both a field and a click target, it is found once, cast for the field, and
    // then given a listener. The description names both uses, so a failure message points at
    // either one.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'mRl1' and method 'onViewClicked'");
    target.mRl1 = Utils.castView(view, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    viewRl1 = view;
    // The debouncing listener drops rapid repeat clicks. Every row, back and submit click ends in
    // the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'mRl2' and method 'onViewClicked'");
    target.mRl2 = Utils.castView(view, R.id.rl_2, "field 'mRl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'mRl3' and method 'onViewClicked'");
    target.mRl3 = Utils.castView(view, R.id.rl_3, "field 'mRl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'mRl4' and method 'onViewClicked'");
    target.mRl4 = Utils.castView(view, R.id.rl_4, "field 'mRl4'", RelativeLayout.class);
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'mRl5' and method 'onViewClicked'");
    target.mRl5 = Utils.castView(view, R.id.rl_5, "field 'mRl5'", RelativeLayout.class);
    viewRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "field 'mRl6' and method 'onViewClicked'");
    target.mRl6 = Utils.castView(view, R.id.rl_6, "field 'mRl6'", RelativeLayout.class);
    viewRl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and submit are click targets only, with no activity field, so only the private
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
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
    // Target is copied and then cleared first, so a second call hits the null check and throws
    // instead of touching the fields again.
    CompetitionEntranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mCb1 = null;
    target.mCb2 = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mRl1 = null;
    target.mRl2 = null;
    target.mRl3 = null;
    target.mRl4 = null;
    target.mRl5 = null;
    target.mRl6 = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // hold the activity, stop keeping it reachable from the views.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
    viewRl5.setOnClickListener(null);
    viewRl5 = null;
    viewRl6.setOnClickListener(null);
    viewRl6 = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
