/*
 * Binds views from a ChapterExeActivity layout into fields of the activity and sends clicks on
 * twelve of those views to its one onViewClicked(View) handler. The two-argument constructor does
 * every lookup, and each lookup fails fast if its id is missing or its view has the wrong type.
 * The one-argument constructor searches from the window's decor view, so it only works once the
 * content view is set. unbind() reverses the constructor: it nulls every bound field on the target
 * and detaches each listener, and it can run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

/**
 * Holds the target and the views that got a click listener, so that unbind() can undo exactly what
 * the constructor set up.
 */
public class ChapterExeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which sets it to null and uses that null to
     * reject a second call.
     */
    private ChapterExeActivity target;

    /**
     * Each m...View field keeps the raw View that got a listener, apart from the typed target
     * field, so unbind() can still clear the listener after the target fields are nulled.
     */
    private View mBackView;
    private View mLastView;
    private View mNextView;
    private View mReportErrorView;
    private View mSelectFontSizeView;
    private View mAdImgView;
    private View mAdColseView;
    private View mRlDeleteView;
    private View mEndTestView;
    private View mTitleCollectionView;
    private View mRlOtherPaperView;
    private View mRlView;

    /**
     * getWindow().getDecorView() holds the activity's layout only after setContentView has run;
     * before that, every required lookup below throws.
     */
    public ChapterExeActivity_ViewBinding(ChapterExeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written and stop at the first missing or mistyped view, which
     * leaves the target partly bound; the description strings given to Utils name the failing
     * field or method in the exception message.
     */
    public ChapterExeActivity_ViewBinding(final ChapterExeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used for views that need both a field and a
        // click listener, so one View instance is stored, cast and wired.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        mBackView = view;
        // Every listener in this constructor passes the clicked View to the same
        // target.onViewClicked(View), which must tell the views apart by id;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, for views that are
        // bound to a field but have no click handler.
        target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'mTimeTitle'", TextView.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.last, "field 'mLast' and method 'onViewClicked'");
        target.mLast = Utils.castView(view, R.id.last, "field 'mLast'", TextView.class);
        mLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
        mNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
        target.test_title_type = Utils.findRequiredViewAsType(source, R.id.test_title_type, "field 'test_title_type'", TextView.class);
        // The layout id here, re, differs from the field name, so renaming either side must keep
        // R.id.re paired with mRelaAnalysis.
        target.mRelaAnalysis = Utils.findRequiredViewAsType(source, R.id.re, "field 'mRelaAnalysis'", RelativeLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv_analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tv_analyze'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'onViewClicked'");
        target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", TextView.class);
        mReportErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.select_font_size, "field 'select_font_size' and method 'onViewClicked'");
        // The cast type comes from the field's declared type, so the view under select_font_size
        // must be an ImageView, or binding throws here.
        target.select_font_size = Utils.castView(view, R.id.select_font_size, "field 'select_font_size'", ImageView.class);
        mSelectFontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only as a field; the activity fills or changes this container itself.
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ad_img, "field 'mAdImg' and method 'onViewClicked'");
        target.mAdImg = Utils.castView(view, R.id.ad_img, "field 'mAdImg'", ImageView.class);
        mAdImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ad_colse, "field 'mAdColse' and method 'onViewClicked'");
        target.mAdColse = Utils.castView(view, R.id.ad_colse, "field 'mAdColse'", ImageView.class);
        mAdColseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img_count_time = Utils.findRequiredViewAsType(source, R.id.img_count_time, "field 'img_count_time'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onViewClicked'");
        // The cast target is the field type, TextView, so the layout view with id rl_delete must
        // be a TextView, or binding throws here.
        target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", TextView.class);
        mRlDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_test, "field 'end_test' and method 'onViewClicked'");
        target.end_test = Utils.castView(view, R.id.end_test, "field 'end_test'", TextView.class);
        mEndTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_collection, "field 'title_collection' and method 'onViewClicked'");
        target.title_collection = Utils.castView(view, R.id.title_collection, "field 'title_collection'", ImageView.class);
        mTitleCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These fields, from mAdRootview through mRlTvAll, are bound without listeners; any text
        // or visibility they show is set by the activity.
        target.mAdRootview = Utils.findRequiredViewAsType(source, R.id.ad_rootview, "field 'mAdRootview'", RelativeLayout.class);
        target.mRlTvCha = Utils.findRequiredViewAsType(source, R.id.rl_tv_cha, "field 'mRlTvCha'", TextView.class);
        target.mRlTvRight = Utils.findRequiredViewAsType(source, R.id.rl_tv_right, "field 'mRlTvRight'", TextView.class);
        target.mRlTvCurrent = Utils.findRequiredViewAsType(source, R.id.rl_tv_current, "field 'mRlTvCurrent'", TextView.class);
        target.mRlTvXiegan = Utils.findRequiredViewAsType(source, R.id.rl_tv_xiegan, "field 'mRlTvXiegan'", TextView.class);
        target.mRlTvAll = Utils.findRequiredViewAsType(source, R.id.rl_tv_all, "field 'mRlTvAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_other_paper, "field 'rl_other_paper' and method 'onViewClicked'");
        target.rl_other_paper = Utils.castView(view, R.id.rl_other_paper, "field 'rl_other_paper'", TextView.class);
        mRlOtherPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click is bound for R.id.rl, and no target field receives this view, so mRlView is
        // the only reference used to detach its listener later.
        view = Utils.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
        mRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once; afterwards the activity's bound fields read as null, so code
     * that uses them after unbinding gets NullPointerException.
     */
    @Override
    public void unbind() {
        // target is copied into a local before this.target is cleared, so the fields can still be
        // nulled after the reset that guards against a second call.
        ChapterExeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirty-two bound fields so that the activity no longer holds references to
        // views after unbinding.
        target.mBack = null;
        target.mTimeTitle = null;
        target.mRecycle = null;
        target.mLast = null;
        target.mNext = null;
        target.test_title = null;
        target.test_title_type = null;
        target.mRelaAnalysis = null;
        target.tv3 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv_analyze = null;
        target.report_error = null;
        target.test_img = null;
        target.select_font_size = null;
        target.framelayout = null;
        target.mAdImg = null;
        target.mAdColse = null;
        target.img_count_time = null;
        target.rl_delete = null;
        target.end_test = null;
        target.title_collection = null;
        target.mAdRootview = null;
        target.mRlTvCha = null;
        target.mRlTvRight = null;
        target.mRlTvCurrent = null;
        target.mRlTvXiegan = null;
        target.mRlTvAll = null;
        target.rl_other_paper = null;

        // Listeners are removed through the stored views, because the target fields were just
        // nulled; this also drops each anonymous listener's reference to the target.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mLastView.setOnClickListener(null);
        mLastView = null;
        mNextView.setOnClickListener(null);
        mNextView = null;
        mReportErrorView.setOnClickListener(null);
        mReportErrorView = null;
        mSelectFontSizeView.setOnClickListener(null);
        mSelectFontSizeView = null;
        mAdImgView.setOnClickListener(null);
        mAdImgView = null;
        mAdColseView.setOnClickListener(null);
        mAdColseView = null;
        mRlDeleteView.setOnClickListener(null);
        mRlDeleteView = null;
        mEndTestView.setOnClickListener(null);
        mEndTestView = null;
        mTitleCollectionView.setOnClickListener(null);
        mTitleCollectionView = null;
        mRlOtherPaperView.setOnClickListener(null);
        mRlOtherPaperView = null;
        mRlView.setOnClickListener(null);
        mRlView = null;
    }
}
