/*
 * Wires a NewFullStaffFragment's views and click handlers into the fragment, and later undoes that
 * wiring. The constructor looks up twelve views by resource id in the source hierarchy and stores
 * them directly in the fragment's fields. It then attaches a debouncing click listener to thirteen
 * views, and every one of them forwards to the fragment's single onViewClicked(View), which has to
 * tell the views apart itself. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners; unbind may run only once.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.youth.banner.Banner;

public class NewFullStaffFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, and that null is how a second unbind call
   * is detected.
   */
  private NewFullStaffFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners. Of these, only
   * rl_part is also written into a fragment field.
   */
  private View rlPartView;

  private View videoView;

  private View changeRoleView;

  private View rlChangePositionView;

  private View llDaylyView;

  private View llWeeklyView;

  private View llMonthlyView;

  private View mockView;

  private View rankView;

  private View jifenView;

  private View noticeMoreView;

  private View consultMoreView;

  private View dataMoreView;

  /**
   * source is the root of the view hierarchy to search. A missing id or a view of the wrong class
   * makes the lookup throw, and the quoted description names the field or method in the error, so
   * the layout must contain every id used here.
   */
  public NewFullStaffFragment_ViewBinding(final NewFullStaffFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mDoneHours = Utils.findRequiredViewAsType(source, R.id.done_hours, "field 'mDoneHours'", TextView.class);
    target.mUndoneHours = Utils.findRequiredViewAsType(source, R.id.undone_hours, "field 'mUndoneHours'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", RecyclerView.class);
    // The field mRvSafety is bound to the rv_consult id, not to an id matching its own name.
    target.mRvSafety = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'mRvSafety'", RecyclerView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // rl_part is both a field and a click source, so it is found once untyped and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.rl_part, "field 'rl_part' and method 'onViewClicked'");
    target.rl_part = Utils.castView(view, R.id.rl_part, "field 'rl_part'", RelativeLayout.class);
    // Kept here for unbind, which detaches the listener through this reference because by then the
    // fragment's rl_part field has already been nulled.
    rlPartView = view;
    // Each listener calls the same onViewClicked. The debouncing base class drops a tap that
    // arrives before the previous debounced tap has been processed, so rapid taps across any of
    // these views give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_part = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tv_part'", TextView.class);
    // From here on, clickable views have no fragment field, which is why their descriptions
    // mention only the method.
    view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_role, "method 'onViewClicked'");
    changeRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_position, "method 'onViewClicked'");
    rlChangePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dayly, "method 'onViewClicked'");
    llDaylyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekly, "method 'onViewClicked'");
    llWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monthly, "method 'onViewClicked'");
    llMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mock, "method 'onViewClicked'");
    mockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen, "method 'onViewClicked'");
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_more, "method 'onViewClicked'");
    noticeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult_more, "method 'onViewClicked'");
    consultMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_more, "method 'onViewClicked'");
    dataMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the rest of the method can
    // still reach the fragment. A repeated call then hits the null check and throws instead of
    // clearing twice.
    NewFullStaffFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // lives on. Any later use of these fields in the fragment sees null.
    target.mBanner = null;
    target.mProgress = null;
    target.mDoneHours = null;
    target.mUndoneHours = null;
    target.mTitle = null;
    target.mRvNotice = null;
    target.mRvSafety = null;
    target.mRvData = null;
    target.head_img = null;
    target.rl_title = null;
    target.rl_part = null;
    target.tv_part = null;

    // Each listener captures the final target from the constructor, so removing them stops the
    // views from keeping the fragment reachable.
    rlPartView.setOnClickListener(null);
    rlPartView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    changeRoleView.setOnClickListener(null);
    changeRoleView = null;
    rlChangePositionView.setOnClickListener(null);
    rlChangePositionView = null;
    llDaylyView.setOnClickListener(null);
    llDaylyView = null;
    llWeeklyView.setOnClickListener(null);
    llWeeklyView = null;
    llMonthlyView.setOnClickListener(null);
    llMonthlyView = null;
    mockView.setOnClickListener(null);
    mockView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    noticeMoreView.setOnClickListener(null);
    noticeMoreView = null;
    consultMoreView.setOnClickListener(null);
    consultMoreView = null;
    dataMoreView.setOnClickListener(null);
    dataMoreView = null;
  }
}
