/*
 * Binds MygradesActivity's toolbar title and grade list fields to views in the layout and routes
 * toolbar-back clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class MygradesActivity_ViewBinding implements Unbinder {
  private MygradesActivity target;

  private View toolbarBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MygradesActivity_ViewBinding(MygradesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MygradesActivity_ViewBinding(final MygradesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleName'", TextView.class);
    target.mGradeRv = Utils.findRequiredViewAsType(source, R.id.grade_rv, "field 'mGradeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MygradesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.mGradeRv = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
