/*
 * Butter Knife binder for LessonContentsFragment2. The constructor finds each bound view in
 * source, assigns it to the fragment's field, and sends clicks on the three tab views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fragment's
 * fields and the click listeners, and it can succeed only once.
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

public class LessonContentsFragment2_ViewBinding implements Unbinder {
    private LessonContentsFragment2 target;

    /**
     * Kept so that unbind can detach the click listeners from these views.
     */
    private View videoListAllView;
    private View videoListDoneView;
    private View videoListUndoneView;

    public LessonContentsFragment2_ViewBinding(final LessonContentsFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has the
        // wrong type, and names the field in the message.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.net_error = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'net_error'", RelativeLayout.class);
        target.no_sub = Utils.findRequiredViewAsType(source, R.id.no_sub, "field 'no_sub'", RelativeLayout.class);
        target.nodata_go_downloaded = Utils.findRequiredViewAsType(source, R.id.nodata_go_downloaded, "field 'nodata_go_downloaded'", ImageView.class);
        target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
        View view;
        // Each tab view is looked up once, cast for its field and given a listener that forwards
        // to onViewClicked. DebouncingOnClickListener drops a click that arrives right after
        // another one.
        view = Utils.findRequiredView(source, R.id.video_list_all, "field 'mVideoListAll' and method 'onViewClicked'");
        target.mVideoListAll = Utils.castView(view, R.id.video_list_all, "field 'mVideoListAll'", TextView.class);
        videoListAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.video_list_done, "field 'mVideoListDone' and method 'onViewClicked'");
        target.mVideoListDone = Utils.castView(view, R.id.video_list_done, "field 'mVideoListDone'", TextView.class);
        videoListDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.video_list_undone, "field 'mVideoListUndone' and method 'onViewClicked'");
        target.mVideoListUndone = Utils.castView(view, R.id.video_list_undone, "field 'mVideoListUndone'", TextView.class);
        videoListUndoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LessonContentsFragment2 target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.net_error = null;
        target.no_sub = null;
        target.nodata_go_downloaded = null;
        target.nodata_img = null;
        target.mVideoListAll = null;
        target.mVideoListDone = null;
        target.mVideoListUndone = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        videoListAllView.setOnClickListener(null);
        videoListAllView = null;
        videoListDoneView.setOnClickListener(null);
        videoListDoneView = null;
        videoListUndoneView.setOnClickListener(null);
        videoListUndoneView = null;
    }
}
