/*
 * Binds MineFragment to its layout at construction and undoes the binding in unbind(), which may
 * run only once. For the two views that are also fragment fields, the single looked-up view is
 * cast, stored on the fragment and given a listener. The rest are only found and wired. Every
 * listener forwards to the fragment's single onViewClicked, which dispatches on the view id.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

/**
 * Binds the avatar and nick name fields and routes fourteen ids to onViewClicked. unbind() nulls
 * the fields and removes each listener.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); while it is null the binding counts as cleared.
   */
  private MineFragment target;

  /**
   * One saved reference per clicked view lets unbind() remove listeners without looking the views
   * up again.
   */
  private View viewUserNickName;

  private View viewUserAvg;

  private View viewRuzhu;

  private View viewKefu;

  private View viewMineCollection;

  private View viewFeedback;

  private View viewMineOrders;

  private View viewUserInfoModify;

  private View viewMineClass;

  private View viewMineLesson;

  private View viewMineSetting;

  private View viewMineErrorSub;

  private View viewMineDownload;

  private View viewMineScore;

  /**
   * source must contain all fourteen ids, or construction stops at the first missing one with an
   * exception.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and castView throws when the view is not an
    // ImageView; the quoted text names the field and method in either error.
    view = Utils.findRequiredView(source, R.id.user_avg, "field 'mUserAvg' and method 'onViewClicked'");
    target.mUserAvg = Utils.castView(view, R.id.user_avg, "field 'mUserAvg'", ImageView.class);
    viewUserAvg = view;
    // The listener captures the final target parameter, not this.target, so it keeps reaching the
    // fragment until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nick name view is found once and used both as the TextView field and as a click source,
    // so a tap on the displayed name goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.user_nick_name, "field 'user_nick_name' and method 'onViewClicked'");
    target.user_nick_name = Utils.castView(view, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
    viewUserNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views have no fragment field, and the quoted text in each lookup names only
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.ruzhu, "method 'onViewClicked'");
    viewRuzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    viewMineCollection = view;
    // Like every listener here, this is ButterKnife's debouncing one: it lets a click through and
    // ignores further clicks until the main thread has run the re-enable posted for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_orders, "method 'onViewClicked'");
    viewMineOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_modify, "method 'onViewClicked'");
    viewUserInfoModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_lesson, "method 'onViewClicked'");
    viewMineLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_score, "method 'onViewClicked'");
    viewMineScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_error_sub, "method 'onViewClicked'");
    viewMineErrorSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_download, "method 'onViewClicked'");
    viewMineDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_class, "method 'onViewClicked'");
    viewMineClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two bound fields are cleared on the fragment; the other twelve views were never
    // stored there.
    target.mUserAvg = null;
    target.user_nick_name = null;

    // Listeners are removed in a different order than they were set, which does not matter because
    // each view is handled on its own.
    viewUserNickName.setOnClickListener(null);
    viewUserNickName = null;
    viewUserAvg.setOnClickListener(null);
    viewUserAvg = null;
    viewRuzhu.setOnClickListener(null);
    viewRuzhu = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewMineCollection.setOnClickListener(null);
    viewMineCollection = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMineOrders.setOnClickListener(null);
    viewMineOrders = null;
    viewUserInfoModify.setOnClickListener(null);
    viewUserInfoModify = null;
    viewMineLesson.setOnClickListener(null);
    viewMineLesson = null;
    viewMineScore.setOnClickListener(null);
    viewMineScore = null;
    viewMineErrorSub.setOnClickListener(null);
    viewMineErrorSub = null;
    viewMineDownload.setOnClickListener(null);
    viewMineDownload = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewMineClass.setOnClickListener(null);
    viewMineClass = null;
  }
}
