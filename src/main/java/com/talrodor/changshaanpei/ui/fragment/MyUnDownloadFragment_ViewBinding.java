/*
 * Connects MyUnDownloadFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes that connection on unbind. The constructor looks up each view by id, assigns
 * it to the matching fragment field and routes clicks on the four clickable views to
 * onViewClicked. unbind nulls those fields, detaches the listeners and may run only once.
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

public class MyUnDownloadFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value marks the bindings as already cleared.
   */
  private MyUnDownloadFragment target;

  /**
   * This and the next three fields keep the clickable views so that unbind can remove their
   * listeners after the fragment fields are cleared.
   */
  private View mAllSelectedView;

  private View mTvDeleteView;

  private View mTvStartView;

  private View mTvPauseView;

  public MyUnDownloadFragment_ViewBinding(final MyUnDownloadFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is missing from the layout or the view
    // has another type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mBgaProgress = Utils.findRequiredViewAsType(source, R.id.bga_progress, "field 'mBgaProgress'", BGAProgressBar.class);
    target.mTvChucunSize = Utils.findRequiredViewAsType(source, R.id.tv_chucun_size, "field 'mTvChucunSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_selected, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.all_selected, "field 'mTextView'", TextView.class);
    mAllSelectedView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    mTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSelectedDelete = Utils.findRequiredViewAsType(source, R.id.re_sele_delete, "field 'mSelectedDelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    mTvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pause, "field 'mTvPause' and method 'onViewClicked'");
    target.mTvPause = Utils.castView(view, R.id.tv_pause, "field 'mTvPause'", TextView.class);
    mTvPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStartPause = Utils.findRequiredViewAsType(source, R.id.start_pause, "field 'mStartPause'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyUnDownloadFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mBgaProgress = null;
    target.mTvChucunSize = null;
    target.mTextView = null;
    target.mTvDelete = null;
    target.mSelectedDelete = null;
    target.mTvStart = null;
    target.mTvPause = null;
    target.mStartPause = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    mAllSelectedView.setOnClickListener(null);
    mAllSelectedView = null;
    mTvDeleteView.setOnClickListener(null);
    mTvDeleteView = null;
    mTvStartView.setOnClickListener(null);
    mTvStartView = null;
    mTvPauseView.setOnClickListener(null);
    mTvPauseView = null;
  }
}
