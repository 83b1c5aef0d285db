/*
 * Wires MyIntegrationsActivity to its layout by filling six view fields from a root view and
 * sending clicks from six more views to the activity's onViewClicked(View). The constructor does
 * all lookups and listener setup at once. unbind reverses it: it clears the activity's fields,
 * detaches every listener and drops its own references. unbind may run only once per instance.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class MyIntegrationsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MyIntegrationsActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener, since the activity
   * keeps no field for these six views.
   */
  private View backView;

  private View exchangeView;

  private View integrationRankView;

  private View actionDescribeView;

  private View integrationDetailView;

  private View changeDetailView;

  /**
   * Uses the activity window's decor view as the search root, so every id below is looked up
   * across the whole window.
   */
  public MyIntegrationsActivity_ViewBinding(MyIntegrationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIntegrationsActivity_ViewBinding(final MyIntegrationsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mMyIntegration = Utils.findRequiredViewAsType(source, R.id.my_integration, "field 'mMyIntegration'", TextView.class);
    target.mTvIntegrationDetail = Utils.findRequiredViewAsType(source, R.id.tv_integration_detail, "field 'mTvIntegrationDetail'", TextView.class);
    target.mLineIntegrationDetail = Utils.findRequiredViewAsType(source, R.id.line_integration_detail, "field 'mLineIntegrationDetail'", TextView.class);
    target.mTvChangeDetail = Utils.findRequiredViewAsType(source, R.id.tv_change_detail, "field 'mTvChangeDetail'", TextView.class);
    target.mLineChangeDetail = Utils.findRequiredViewAsType(source, R.id.line_change_detail, "field 'mLineChangeDetail'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // All six clicks go to the same onViewClicked(View), so the activity must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.integration_rank, "method 'onViewClicked'");
    integrationRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_action_describe, "method 'onViewClicked'");
    actionDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integration_detail, "method 'onViewClicked'");
    integrationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_detail, "method 'onViewClicked'");
    changeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyIntegrationsActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.mMyIntegration = null;
    target.mTvIntegrationDetail = null;
    target.mLineIntegrationDetail = null;
    target.mTvChangeDetail = null;
    target.mLineChangeDetail = null;
    target.mVp = null;

    // Removing each listener drops the anonymous class that captures the activity, so the view no
    // longer refers to it.
    backView.setOnClickListener(null);
    backView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    integrationRankView.setOnClickListener(null);
    integrationRankView = null;
    actionDescribeView.setOnClickListener(null);
    actionDescribeView = null;
    integrationDetailView.setOnClickListener(null);
    integrationDetailView = null;
    changeDetailView.setOnClickListener(null);
    changeDetailView = null;
  }
}
