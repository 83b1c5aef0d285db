/*
 * Connects LessonContentsFragment to its inflated layout. The constructor looks up eight views by
 * id and stores them in the fragment's fields. It also attaches debounced click listeners to the
 * three list filter tabs, and each of these forwards to the fragment's onViewClicked. unbind() may
 * be called only once; after it runs, those fields are null and the listeners are gone.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class LessonContentsFragment_ViewBinding implements Unbinder {
  private LessonContentsFragment target;

  /**
   * Kept so unbind() can detach the click listener from this view after the fragment's own field
   * has been nulled.
   */
  private View viewVideoListAll;

  private View viewVideoListDone;

  private View viewVideoListUndone;

  public LessonContentsFragment_ViewBinding(final LessonContentsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, and the quoted text names the field in
    // that error; the AsType variant also fails when the view is not of the given class.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.net_error = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'net_error'", RelativeLayout.class);
    target.nodata_go_downloaded = Utils.findRequiredViewAsType(source, R.id.nodata_go_downloaded, "field 'nodata_go_downloaded'", ImageView.class);
    target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_list_all, "field 'mVideoListAll' and method 'onViewClicked'");
    target.mVideoListAll = Utils.castView(view, R.id.video_list_all, "field 'mVideoListAll'", TextView.class);
    viewVideoListAll = view;
    // All three tabs share one handler, so onViewClicked has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_list_done, "field 'mVideoListDone' and method 'onViewClicked'");
    target.mVideoListDone = Utils.castView(view, R.id.video_list_done, "field 'mVideoListDone'", TextView.class);
    viewVideoListDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_list_undone, "field 'mVideoListUndone' and method 'onViewClicked'");
    target.mVideoListUndone = Utils.castView(view, R.id.video_list_undone, "field 'mVideoListUndone'", TextView.class);
    viewVideoListUndone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.no_sub = Utils.findRequiredViewAsType(source, R.id.no_sub, "field 'no_sub'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LessonContentsFragment target = this.target;
    // Clearing this.target first makes a second unbind() fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.net_error = null;
    target.nodata_go_downloaded = null;
    target.nodata_img = null;
    target.mVideoListAll = null;
    target.mVideoListDone = null;
    target.mVideoListUndone = null;
    target.no_sub = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they keep
    // through the final target parameter.
    viewVideoListAll.setOnClickListener(null);
    viewVideoListAll = null;
    viewVideoListDone.setOnClickListener(null);
    viewVideoListDone = null;
    viewVideoListUndone.setOnClickListener(null);
    viewVideoListUndone = null;
  }
}
