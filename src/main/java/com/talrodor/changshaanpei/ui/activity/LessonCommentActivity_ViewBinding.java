/*
 * Binds the activity's views to its fields and sends taps on submit and close_comment to
 * onViewClicked, and unbind undoes all of it. The one-argument constructor binds against the
 * window's decor view, while the two-argument one looks up each id in source and fails if a
 * required view is missing or has the wrong type. The two clickable views are kept so that unbind
 * can drop their listeners.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.RatingBar;

public class LessonCommentActivity_ViewBinding implements Unbinder {
  private LessonCommentActivity target;

  private View viewCloseComment;

  private View viewSubmit;

  /**
   * Uses the whole window as the lookup root, so every id has to be somewhere in the activity's
   * content.
   */
  public LessonCommentActivity_ViewBinding(LessonCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LessonCommentActivity_ViewBinding(final LessonCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", RatingBar.class);
    target.mEdtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'mEdtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the first one has been
    // handled on the main thread, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", CheckBox.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", CheckBox.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", CheckBox.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", CheckBox.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", CheckBox.class);
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", CheckBox.class);
    target.mTv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mTv7'", CheckBox.class);
    target.mTv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mTv8'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.close_comment, "field 'close_comment' and method 'onViewClicked'");
    target.close_comment = Utils.castView(view, R.id.close_comment, "field 'close_comment'", ImageView.class);
    viewCloseComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
  }

  /**
   * Nulls every bound field on the activity and detaches both click listeners. target is cleared
   * first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    LessonCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingbar = null;
    target.mEdtFeedback = null;
    target.mSubmit = null;
    target.mTvComment = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mTv6 = null;
    target.mTv7 = null;
    target.mTv8 = null;
    target.close_comment = null;
    target.ll_comment = null;

    // Detaching the listeners stops the views from keeping a reference back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCloseComment.setOnClickListener(null);
    viewCloseComment = null;
  }
}
