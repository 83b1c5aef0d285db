/*
 * Binds InvoiceinformationHistoryActivity's title and recycler view fields from the given view
 * tree and routes debounced back-button clicks to onViewClicked. unbind nulls both fields, removes
 * the back listener, and throws on a repeated call.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class InvoiceinformationHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceinformationHistoryActivity target;

  private View toolbarBackView;

  public InvoiceinformationHistoryActivity_ViewBinding(InvoiceinformationHistoryActivity target) {
    // Uses the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceinformationHistoryActivity_ViewBinding(
      final InvoiceinformationHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleName'", TextView.class);
    target.mReyHistory = Utils.findRequiredViewAsType(source, R.id.ry_inforMation, "field 'mReyHistory'", RecyclerView.class);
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
    InvoiceinformationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mReyHistory = null;

    // toolbarBackView is set in the constructor, so it is non-null here on the single permitted
    // unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
