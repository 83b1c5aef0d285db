/*
 * Connects MyDownloadFragment to its inflated layout. The constructor looks up six views by id,
 * assigns them to the fragment's fields, and wires the select-all and delete views to
 * onViewClicked. unbind reverses this once, detaching both listeners and clearing every field.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.BGAProgressBar;

public class MyDownloadFragment_ViewBinding implements Unbinder {
  private MyDownloadFragment target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View viewAllSelected;

  private View viewTvDelete;

  public MyDownloadFragment_ViewBinding(final MyDownloadFragment target, View source) {
    this.target = target;

    View view;
    // Lookups require each view to exist with the expected type, so a layout that lacks one of
    // these ids fails at bind time.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mBgaProgress = Utils.findRequiredViewAsType(source, R.id.bga_progress, "field 'mBgaProgress'", BGAProgressBar.class);
    target.mTvChucunSize = Utils.findRequiredViewAsType(source, R.id.tv_chucun_size, "field 'mTvChucunSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_selected, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.all_selected, "field 'mTextView'", TextView.class);
    viewAllSelected = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked, so a
    // double tap does not run select-all or delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mReSeleDelete = Utils.findRequiredViewAsType(source, R.id.re_sele_delete, "field 'mReSeleDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDownloadFragment target = this.target;
    // Setting target to null makes a second unbind call fail with IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mBgaProgress = null;
    target.mTvChucunSize = null;
    target.mTextView = null;
    target.mTvDelete = null;
    target.mReSeleDelete = null;

    viewAllSelected.setOnClickListener(null);
    viewAllSelected = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
