/*
 * Binds InvoiceinformationActivity's title, right-hand toolbar text and recycler view fields.
 * Clicks on both the right-hand text and the back button go to the same onViewClicked, which
 * switches on the view id. unbind clears the fields and both listeners, and throws if called a
 * second time.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class InvoiceinformationActivity_ViewBinding implements Unbinder {
  private InvoiceinformationActivity target;

  private View toolbarRightView;

  private View toolbarBackView;

  public InvoiceinformationActivity_ViewBinding(InvoiceinformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceinformationActivity_ViewBinding(final InvoiceinformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTilleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTilleName'", TextView.class);
    // The right-hand view is both a field and a click target. It is found once untyped, then cast
    // to TextView, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mTitleRightName' and method 'onViewClicked'");
    target.mTitleRightName = Utils.castView(view, R.id.toolbar_right, "field 'mTitleRightName'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyinfo = Utils.findRequiredViewAsType(source, R.id.ry_inforMation, "field 'mRecyinfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    // The back button is only a click target, so no field receives it; only the saved reference is
    // kept.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceinformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTilleName = null;
    target.mTitleRightName = null;
    target.mRecyinfo = null;

    // Both saved views lose their listeners, so neither keeps the activity reachable.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
