/*
 * Butter Knife binding for IntegrationExchangeActivity. The constructor looks up each required
 * view under a root view, stores six of them in the activity's fields and hooks four views to the
 * activity's onViewClicked. unbind undoes both steps once: it clears the activity fields, then
 * detaches the listeners.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class IntegrationExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which also serves as the marker that bindings are
   * already cleared.
   */
  private IntegrationExchangeActivity target;

  /**
   * Click-target views are kept here so unbind can remove their listeners; only the back button is
   * also stored in the activity.
   */
  private View toolbarBackView;

  private View addView;

  private View reduceView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found; the content view must already be set.
   */
  public IntegrationExchangeActivity_ViewBinding(IntegrationExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegrationExchangeActivity_ViewBinding(final IntegrationExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so one required lookup serves both;
    // castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which limits double submits or double finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mExchangeContentScore = Utils.findRequiredViewAsType(source, R.id.exchange_content_score, "field 'mExchangeContentScore'", TextView.class);
    target.mExchangeContentCount = Utils.findRequiredViewAsType(source, R.id.exchange_content_count, "field 'mExchangeContentCount'", TextView.class);
    target.mExchangeCount = Utils.findRequiredViewAsType(source, R.id.exchange_count, "field 'mExchangeCount'", TextView.class);
    target.mExchangeScoreSubmit = Utils.findRequiredViewAsType(source, R.id.exchange_score_submit, "field 'mExchangeScoreSubmit'", TextView.class);
    // Add, reduce and submit are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.exchange_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_reduce, "method 'onViewClicked'");
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is nulled first. Clearing the fields stops the activity
   * from holding views. Removing listeners stops the views from holding the activity through the
   * anonymous classes that capture target.
   */
  @Override
  public void unbind() {
    IntegrationExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mExchangeContentScore = null;
    target.mExchangeContentCount = null;
    target.mExchangeCount = null;
    target.mExchangeScoreSubmit = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
