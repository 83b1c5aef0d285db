/*
 * Binds the ranking screen's pager, two header texts and two indicator views into the activity,
 * and sends clicks on back and on both tab headers to its onViewClicked. Clickable views are kept
 * privately so unbind can remove their listeners. unbind clears everything and throws if called
 * twice.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class CompititionRankActivity_ViewBinding implements Unbinder {
  private CompititionRankActivity target;

  private View viewRlBack;

  private View viewDiqu;

  private View viewYangqi;

  public CompititionRankActivity_ViewBinding(CompititionRankActivity target) {
    // The decor view is the root here, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompititionRankActivity_ViewBinding(final CompititionRankActivity target, View source) {
    this.target = target;

    View view;
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'mTvDiqu'", TextView.class);
    // The indicators are bound as plain View with no type check, which matches the activity's View
    // fields.
    target.mIndicatorDiqu = Utils.findRequiredView(source, R.id.indicator_diqu, "field 'mIndicatorDiqu'");
    target.mTvYangqi = Utils.findRequiredViewAsType(source, R.id.tv_yangqi, "field 'mTvYangqi'", TextView.class);
    target.mIndicatorYangqi = Utils.findRequiredView(source, R.id.indicator_yangqi, "field 'mIndicatorYangqi'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two header containers are click targets only, and their ids differ from the text views
    // bound above. onViewClicked maps them to tab 0 and tab 1.
    view = Utils.findRequiredView(source, R.id.diqu, "method 'onViewClicked'");
    viewDiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yangqi, "method 'onViewClicked'");
    viewYangqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompititionRankActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mTvDiqu = null;
    target.mIndicatorDiqu = null;
    target.mTvYangqi = null;
    target.mIndicatorYangqi = null;

    // Detaching the listeners removes their hold on the activity from views that may still be
    // alive.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewDiqu.setOnClickListener(null);
    viewDiqu = null;
    viewYangqi.setOnClickListener(null);
    viewYangqi = null;
  }
}
