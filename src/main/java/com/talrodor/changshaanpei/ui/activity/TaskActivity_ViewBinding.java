/*
 * Attaches the list, title and score views of a TaskActivity to its fields, and routes taps on
 * back, img_rule and detail to its onViewClicked. Each of the three clickable views is kept so
 * unbind can clear its listener. A binding can be unbound only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * view7f090084, view7f09025c and view7f090154 hold the back, img_rule and detail views
   * respectively, and are used only in unbind.
   */
  private View view7f090084;

  private View view7f09025c;

  private View view7f090154;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with its description if the id is missing or the
    // view has the wrong type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    // back, img_rule and detail have no field of their own. They are found only to carry a
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090084 = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rule, "method 'onViewClicked'");
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // target is cleared before anything else, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTitle = null;
    target.mScore = null;

    // Clearing the listeners removes their references to target, so the activity can be collected.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
