/*
 * Binds the safety news screen's list, refresh layout, back row and title to the activity, and
 * sends a tap on the back row to the activity's no-argument click handler. unbind clears the
 * fields and the listener, and may run only once.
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

public class SafetyConsultActivity_ViewBinding implements Unbinder {
  private SafetyConsultActivity target;

  private View viewRlBack;

  public SafetyConsultActivity_ViewBinding(SafetyConsultActivity target) {
    // Looks up the views under the window's decor view, so every id is taken from the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyConsultActivity_ViewBinding(final SafetyConsultActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One lookup gives both the mRlBack field and the view that gets the click listener, so they
    // are always the same view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler with no arguments, because the activity's onViewClicked takes no view.
        target.onViewClicked();
      }
    });
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SafetyConsultActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRlBack = null;
    target.mToolBarTitle = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
