/*
 * Binds the two tab labels and two underline views of HevaluateActivity. It sends debounced clicks
 * on both tabs and on the im view to the activity's onViewClicked(View). tv_zonghe and tv_teacher
 * are both fields and click targets, so each is found once, cast to TextView and then given a
 * listener. The underlines are plain View fields with no listener. unbind() must be called once:
 * it clears the four fields, detaches the three listeners and throws if called again.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class HevaluateActivity_ViewBinding implements Unbinder {
  private HevaluateActivity target;

  private View tvZongheView;

  private View tvTeacherView;

  private View imView;

  public HevaluateActivity_ViewBinding(HevaluateActivity target) {
    // Searches from the window's decor view, so this works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public HevaluateActivity_ViewBinding(final HevaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tv_zonghe' and method 'onViewClicked'");
    target.tv_zonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    tvZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher' and method 'onViewClicked'");
    target.tv_teacher = Utils.castView(view, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No cast is needed here because the activity declares these fields as plain View.
    target.v_zongheng = Utils.findRequiredView(source, R.id.v_zongheng, "field 'v_zongheng'");
    target.v_teacher = Utils.findRequiredView(source, R.id.v_teacher, "field 'v_teacher'");
    // im has no field on the activity; imView keeps it only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.im, "method 'onViewClicked'");
    imView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HevaluateActivity target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zonghe = null;
    target.tv_teacher = null;
    target.v_zongheng = null;
    target.v_teacher = null;

    // Removing the listeners keeps these views from referring to the activity after unbind.
    tvZongheView.setOnClickListener(null);
    tvZongheView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
    imView.setOnClickListener(null);
    imView = null;
  }
}
