/*
 * Butter Knife binding for IntegrationsRankActivity. The constructor fills the activity's five
 * view fields from a root view and sends clicks on back, rl_1 and rl_2 to onViewClicked through
 * debouncing listeners. unbind, allowed once, clears those fields and detaches the three
 * listeners.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class IntegrationsRankActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind so a second call is detected and rejected.
   */
  private IntegrationsRankActivity target;

  private View backView;

  private View rl1View;

  private View rl2View;

  /**
   * Searches from the window's decor view, which requires the activity's content view to be set
   * already.
   */
  public IntegrationsRankActivity_ViewBinding(IntegrationsRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegrationsRankActivity_ViewBinding(final IntegrationsRankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong type fails here at bind time, not later in
    // the click or page handlers.
    target.mTvRank1 = Utils.findRequiredViewAsType(source, R.id.tv_rank1, "field 'mTvRank1'", TextView.class);
    target.mTvRankLine1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_line_1, "field 'mTvRankLine1'", TextView.class);
    target.mTvRank2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'mTvRank2'", TextView.class);
    target.mTvRankLine2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_line_2, "field 'mTvRankLine2'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // Back and both tab headers are bound only for clicks and kept here solely so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaching the listeners matters because each anonymous listener captures target, which would
   * otherwise keep the activity reachable from its views.
   */
  @Override
  public void unbind() {
    IntegrationsRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRank1 = null;
    target.mTvRankLine1 = null;
    target.mTvRank2 = null;
    target.mTvRankLine2 = null;
    target.mVp = null;

    backView.setOnClickListener(null);
    backView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
  }
}
