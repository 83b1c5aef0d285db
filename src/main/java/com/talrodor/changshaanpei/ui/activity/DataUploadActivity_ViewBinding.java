/*
 * Connects DataUploadActivity's view fields and click handlers to its layout and clears them again
 * on unbind. The constructor finds each required view in the given root, stores it in the
 * activity, and routes clicks on the submit and back views to onViewClicked. unbind nulls those
 * fields, detaches both listeners and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class DataUploadActivity_ViewBinding implements Unbinder {
  private DataUploadActivity target;

  private View sureCommitView;
  private View toolbarBackView;

  public DataUploadActivity_ViewBinding(DataUploadActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DataUploadActivity_ViewBinding(final DataUploadActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleName'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sure_commit, "field 'mSureCommit' and method 'onViewClicked'");
    target.mSureCommit = Utils.castView(view, R.id.tv_sure_commit, "field 'mSureCommit'", TextView.class);
    sureCommitView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFailTv = Utils.findRequiredViewAsType(source, R.id.fail_tv, "field 'mFailTv'", TextView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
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
    DataUploadActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.mSureCommit = null;
    target.mFailTv = null;
    target.mRecycle = null;

    sureCommitView.setOnClickListener(null);
    sureCommitView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
