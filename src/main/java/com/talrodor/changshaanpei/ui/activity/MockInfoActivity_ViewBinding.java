/*
 * Binds MockInfoActivity's views for Butter Knife. The constructor finds each view by id under the
 * source root, assigns it to the activity's field, and routes clicks on start, recharge and
 * get-free to onViewClicked. unbind reverses this: it nulls the fields, detaches the three
 * listeners, and throws if it is called a second time.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class MockInfoActivity_ViewBinding implements Unbinder {
  private MockInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. get-free has no field
   * in the activity, so this is its only reference.
   */
  private View startTestView;

  private View rechargeView;

  private View getFreeView;

  public MockInfoActivity_ViewBinding(MockInfoActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MockInfoActivity_ViewBinding(final MockInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView. The error message names the field.
    target.mActivityTestinfoTitle = Utils.findRequiredViewAsType(source, R.id.activity_testinfo_title, "field 'mActivityTestinfoTitle'", TextView.class);
    target.mActivityTestinfoDetail = Utils.findRequiredViewAsType(source, R.id.activity_testinfo_detail, "field 'mActivityTestinfoDetail'", TextView.class);
    target.activity_testinfo_detail_2 = Utils.findRequiredViewAsType(source, R.id.activity_testinfo_detail_2, "field 'activity_testinfo_detail_2'", TextView.class);
    target.activity_testinfo_detail_3 = Utils.findRequiredViewAsType(source, R.id.activity_testinfo_detail_3, "field 'activity_testinfo_detail_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_test, "field 'mStartTest' and method 'onViewClicked'");
    target.mStartTest = Utils.castView(view, R.id.start_test, "field 'mStartTest'", TextView.class);
    startTestView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.left_time = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'left_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_free, "method 'onViewClicked'");
    getFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MockInfoActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityTestinfoTitle = null;
    target.mActivityTestinfoDetail = null;
    target.activity_testinfo_detail_2 = null;
    target.activity_testinfo_detail_3 = null;
    target.mStartTest = null;
    target.left_time = null;
    target.recharge = null;

    startTestView.setOnClickListener(null);
    startTestView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    getFreeView.setOnClickListener(null);
    getFreeView = null;
  }
}
