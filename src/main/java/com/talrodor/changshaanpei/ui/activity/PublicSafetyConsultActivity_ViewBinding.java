/*
 * Binds PublicSafetyConsultActivity's four annotated fields to views in its layout. Clicks on
 * rl_back are routed, with debouncing, to the activity's no-argument onViewClicked. rl_back is the
 * only view with a listener, so it is the only view kept for unbind to detach. unbind nulls the
 * fields, and a second call throws IllegalStateException.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicSafetyConsultActivity_ViewBinding implements Unbinder {
  private PublicSafetyConsultActivity target;

  private View rlBackView;

  /**
   * Uses the window's decor view as the search root; the activity's content view must already be
   * set.
   */
  public PublicSafetyConsultActivity_ViewBinding(PublicSafetyConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicSafetyConsultActivity_ViewBinding(final PublicSafetyConsultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // rl_back is both a field and a click target, so one lookup serves both, and castView then
    // checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicSafetyConsultActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRlBack = null;
    target.mToolBarTitle = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
