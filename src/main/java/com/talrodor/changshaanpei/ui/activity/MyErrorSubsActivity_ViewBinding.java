/*
 * Fills MyErrorSubsActivity's ten bound view fields from a root view and attaches onViewClicked to
 * five of them: back, practice, and the three count rows. Each clickable view is looked up once,
 * cast into its field, given a debouncing listener and kept in a private field. unbind later
 * clears both the activity fields and those listeners. Non-clickable views are fetched and cast in
 * one step with findRequiredViewAsType. A missing id or a wrong view type makes construction
 * throw, naming the field in the message.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.MyView;

public class MyErrorSubsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyErrorSubsActivity target;

  /**
   * The five kept views exist only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewToolbarBack;

  private View viewToProctice;

  private View viewRe1;

  private View viewRe2;

  private View viewRe3;

  public MyErrorSubsActivity_ViewBinding(MyErrorSubsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyErrorSubsActivity_ViewBinding(final MyErrorSubsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // The debouncing listener drops a repeat click until the main thread re-enables it. This keeps
    // a fast double tap from starting the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is not clickable, so no listener is attached and no reference is kept.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mMyView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'mMyView'", MyView.class);
    view = Utils.findRequiredView(source, R.id.to_proctice, "field 'mToProctice' and method 'onViewClicked'");
    target.mToProctice = Utils.castView(view, R.id.to_proctice, "field 'mToProctice'", TextView.class);
    viewToProctice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.count_single = Utils.findRequiredViewAsType(source, R.id.count_single, "field 'count_single'", TextView.class);
    target.count_more = Utils.findRequiredViewAsType(source, R.id.count_more, "field 'count_more'", TextView.class);
    target.count_panduan = Utils.findRequiredViewAsType(source, R.id.count_panduan, "field 'count_panduan'", TextView.class);
    // The three count rows share one handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.re1, "field 'mRe1' and method 'onViewClicked'");
    target.mRe1 = Utils.castView(view, R.id.re1, "field 'mRe1'", RelativeLayout.class);
    viewRe1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re2, "field 'mRe2' and method 'onViewClicked'");
    target.mRe2 = Utils.castView(view, R.id.re2, "field 'mRe2'", RelativeLayout.class);
    viewRe2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re3, "field 'mRe3' and method 'onViewClicked'");
    target.mRe3 = Utils.castView(view, R.id.re3, "field 'mRe3'", RelativeLayout.class);
    viewRe3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyErrorSubsActivity target = this.target;
    // A null target means the bindings were already cleared, and calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field in the activity is nulled so none still points at a view after unbinding.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mMyView = null;
    target.mToProctice = null;
    target.count_single = null;
    target.count_more = null;
    target.count_panduan = null;
    target.mRe1 = null;
    target.mRe2 = null;
    target.mRe3 = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured through the final target parameter.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToProctice.setOnClickListener(null);
    viewToProctice = null;
    viewRe1.setOnClickListener(null);
    viewRe1 = null;
    viewRe2.setOnClickListener(null);
    viewRe2 = null;
    viewRe3.setOnClickListener(null);
    viewRe3 = null;
  }
}
