/*
 * Connects OnlineExamActivity to its layout. The constructor looks up seven views by ID, stores
 * them in the activity's fields and routes clicks on the back view and the start-exam view to
 * onViewClicked. Butter Knife's findRequiredView calls throw if an ID is missing from the layout,
 * naming the field or method in the message. unbind reverses the wiring by nulling the fields and
 * removing both listeners.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class OnlineExamActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private OnlineExamActivity target;

  /**
   * Kept only so that unbind can remove these click listeners.
   */
  private View rlBackView;
  private View gotoExamView;

  public OnlineExamActivity_ViewBinding(OnlineExamActivity activity) {
    // Uses the window's decor view as the root for lookups, so this must run after the content
    // view has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  public OnlineExamActivity_ViewBinding(final OnlineExamActivity target, View source) {
    this.target = target;

    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mLeftCount = Utils.findRequiredViewAsType(source, R.id.left_count, "field 'mLeftCount'", TextView.class);
    target.mFinallyCount = Utils.findRequiredViewAsType(source, R.id.finally_count, "field 'mFinallyCount'", TextView.class);
    target.mNoResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'mNoResult'", TextView.class);
    target.mFinallyResult = Utils.findRequiredViewAsType(source, R.id.finally_result, "field 'mFinallyResult'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a double tap does not open the dialog twice or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_exam, "method 'onViewClicked'");
    gotoExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineExamActivity target = this.target;
    // A second call to unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mTvNotice = null;
    target.mLeftCount = null;
    target.mFinallyCount = null;
    target.mNoResult = null;
    target.mFinallyResult = null;
    target.mRv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    gotoExamView.setOnClickListener(null);
    gotoExamView = null;
  }
}
