package com.talrodor.changshaanpei.dialogFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

/**
 * Binds the title, close icon and option list DailyStudyDialog declares with @BindView, and sends
 * the close icon's click to onViewClicked() (the binding was missing, so ButterKnife.bind left every
 * field null). unbind() can be called only once.
 */
public class DailyStudyDialog_ViewBinding implements Unbinder {
  private DailyStudyDialog target;

  private View dailyCloseView;

  public DailyStudyDialog_ViewBinding(final DailyStudyDialog target, View source) {
    this.target = target;

    View view;
    target.mDailyTitle = Utils.findRequiredViewAsType(source, R.id.daily_title, "field 'mDailyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daily_close, "field 'mDailyClose' and method 'onViewClicked'");
    target.mDailyClose = Utils.castView(view, R.id.daily_close, "field 'mDailyClose'", ImageView.class);
    dailyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DailyStudyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyTitle = null;
    target.mDailyClose = null;
    target.mRv = null;

    dailyCloseView.setOnClickListener(null);
    dailyCloseView = null;
  }
}
