/*
 * Wires OrganizationsActivity to its layout. It stores the search box, both tab labels, both
 * underlines and the pager in the activity's fields, and routes clicks on the two tabs, the back
 * view and the invite view to onViewClicked. Each tab label is both a field and a click target, so
 * it is looked up once and then type-checked with castView. unbind nulls the fields and removes
 * all four listeners, and a second call throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class OrganizationsActivity_ViewBinding implements Unbinder {
  private OrganizationsActivity target;

  /**
   * Held only so that unbind can detach the four click listeners.
   */
  private View tabOneView;
  private View tabTwoView;
  private View rlBackView;
  private View toInviteView;

  public OrganizationsActivity_ViewBinding(OrganizationsActivity organizationsActivity) {
    // Looks views up from the window's decor view, which contains the layout only after the
    // content view has been set.
    this(organizationsActivity, organizationsActivity.getWindow().getDecorView());
  }

  public OrganizationsActivity_ViewBinding(final OrganizationsActivity target, View source) {
    this.target = target;

    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    View view;
    // The description names both the field and the method, so the error for a missing view reports
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'mTvTab1' and method 'onViewClicked'");
    // castView fails with an error naming mTvTab1 if the view with this ID is not a TextView.
    target.mTvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'mTvTab1'", TextView.class);
    tabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The underline is kept as a plain View, so no cast is needed.
    target.mLineTab1 = Utils.findRequiredView(source, R.id.line_tab1, "field 'mLineTab1'");
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'mTvTab2' and method 'onViewClicked'");
    target.mTvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'mTvTab2'", TextView.class);
    tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineTab2 = Utils.findRequiredView(source, R.id.line_tab2, "field 'mLineTab2'");
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_invite, "method 'onViewClicked'");
    toInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationsActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchName = null;
    target.mTvTab1 = null;
    target.mLineTab1 = null;
    target.mTvTab2 = null;
    target.mLineTab2 = null;
    target.mVp = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // their click handlers.
    tabOneView.setOnClickListener(null);
    tabOneView = null;
    tabTwoView.setOnClickListener(null);
    tabTwoView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    toInviteView.setOnClickListener(null);
    toInviteView = null;
  }
}
