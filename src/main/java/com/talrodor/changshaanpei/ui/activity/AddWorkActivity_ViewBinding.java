/*
 * Binds the work-history screen's views into the activity's fields and sends clicks on the save
 * button, start-date row, end-date row and back button to its onViewClicked. The constructor does
 * all lookups at once, and unbind undoes them exactly once. Each clickable view is kept in its own
 * field so its listener can be detached later.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  private AddWorkActivity target;

  private View toolbarRightView;
  private View timeView;
  private View nowView;
  private View toolbarBackView;

  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    // With no root given, the window's decor view is searched, so every view in the layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has the wrong type. A layout change
    // therefore fails here at bind time, not later on use.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleName'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener. The view is kept so unbind can
    // clear that listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mRightTitleName' and method 'onViewClicked'");
    target.mRightTitleName = Utils.castView(view, R.id.toolbar_right, "field 'mRightTitleName'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener drops quick repeat taps, which limits duplicate save posts. It
    // forwards to the same handler used by all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_work_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_work_shuoming, "field 'tv_work_shuoming'", TextView.class);
    target.et_gongsi_name = Utils.findRequiredViewAsType(source, R.id.et_gongsi_name, "field 'et_gongsi_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_work_time, "field 'tv_work_time' and method 'onViewClicked'");
    target.tv_work_time = Utils.castView(view, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_work_name = Utils.findRequiredViewAsType(source, R.id.et_work_name, "field 'et_work_name'", EditText.class);
    target.et_work_bumen = Utils.findRequiredViewAsType(source, R.id.et_work_bumen, "field 'et_work_bumen'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_now, "field 'tv_now' and method 'onViewClicked'");
    target.tv_now = Utils.castView(view, R.id.tv_now, "field 'tv_now'", TextView.class);
    nowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mRightTitleName = null;
    target.tv_work_shuoming = null;
    target.et_gongsi_name = null;
    target.tv_work_time = null;
    target.et_work_name = null;
    target.et_work_bumen = null;
    target.tv_now = null;

    // Listeners are removed because each one holds the captured target activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    nowView.setOnClickListener(null);
    nowView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
