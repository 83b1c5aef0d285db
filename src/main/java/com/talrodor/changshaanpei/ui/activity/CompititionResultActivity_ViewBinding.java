/*
 * Connects the competition result screen's layout to its activity, filling seven view fields and
 * sending clicks on six views to the activity's single onViewClicked(View) handler. The
 * constructor looks up every id under one root view, casts views that back typed fields, and keeps
 * each clickable view in a private field of its own. unbind() reverses this: it nulls the
 * activity's fields and removes every listener. It can run only once, because the first call
 * clears target and a second call throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class CompititionResultActivity_ViewBinding implements Unbinder {
  private CompititionResultActivity target;

  private View viewChoujiang;

  private View viewChakancuoti;

  private View viewRlBack;

  private View viewDati;

  private View viewFenxiang;

  private View viewYaoqing;

  public CompititionResultActivity_ViewBinding(CompititionResultActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CompititionResultActivity_ViewBinding(final CompititionResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mDesc2 = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'mDesc2'", TextView.class);
    // This id backs both a field and a click handler, so it is looked up once and then cast,
    // rather than looked up twice with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.choujiang, "field 'mChoujiang' and method 'onViewClicked'");
    target.mChoujiang = Utils.castView(view, R.id.choujiang, "field 'mChoujiang'", ImageView.class);
    // Kept here and not read back from target.mChoujiang, so unbind can still reach the view after
    // it has nulled the activity's fields.
    viewChoujiang = view;
    // Each anonymous listener captures target, so a view keeps the activity reachable until unbind
    // removes the listener; the debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    target.mImgLev = Utils.findRequiredViewAsType(source, R.id.img_lev, "field 'mImgLev'", ImageView.class);
    // This view has a click handler but no field in the activity, so this binding holds its only
    // reference.
    view = Utils.findRequiredView(source, R.id.chakancuoti, "method 'onViewClicked'");
    viewChakancuoti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati, "method 'onViewClicked'");
    viewDati = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onViewClicked'");
    viewFenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing, "method 'onViewClicked'");
    viewYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompititionResultActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view fields below,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above sees null on any later call.
    this.target = null;

    target.mTime = null;
    target.mDesc = null;
    target.mDesc2 = null;
    target.mChoujiang = null;
    target.mScore = null;
    target.mResult = null;
    target.mImgLev = null;

    // Detaching listeners drops the listeners' captured reference to the activity, as well as
    // nulling this binding's own view references.
    viewChoujiang.setOnClickListener(null);
    viewChoujiang = null;
    viewChakancuoti.setOnClickListener(null);
    viewChakancuoti = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewDati.setOnClickListener(null);
    viewDati = null;
    viewFenxiang.setOnClickListener(null);
    viewFenxiang = null;
    viewYaoqing.setOnClickListener(null);
    viewYaoqing = null;
  }
}
