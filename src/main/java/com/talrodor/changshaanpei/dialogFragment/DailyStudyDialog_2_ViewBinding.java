/*
 * Connects a DailyStudyDialog_2 to its inflated layout. The constructor looks up each required
 * view by id, casts it and writes it straight into the dialog's fields, then sends the close
 * view's clicks to the dialog's onViewClicked. unbind() reverses this: it nulls those fields and
 * detaches the listener.
 */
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
 * Binds the fields DailyStudyDialog_2 declares with @BindView and sends daily_close's click to
 * onViewClicked() (the binding was missing, so ButterKnife.bind left every field null). The close
 * view has no field; it is kept only so unbind() can detach its listener. unbind() can be called
 * only once.
 */
public class DailyStudyDialog_2_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, so null means the bindings are already cleared.
   */
  private DailyStudyDialog_2 target;

  private View dailyCloseView;

  public DailyStudyDialog_2_ViewBinding(final DailyStudyDialog_2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.mDailyTitle = Utils.findRequiredViewAsType(source, R.id.daily_title, "field 'mDailyTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mDataNumber = Utils.findRequiredViewAsType(source, R.id.data_number, "field 'mDataNumber'", TextView.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.mTvTvRate = Utils.findRequiredViewAsType(source, R.id.tv_tv_rate, "field 'mTvTvRate'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.mTvJifen2 = Utils.findRequiredViewAsType(source, R.id.tv_jifen2, "field 'mTvJifen2'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // This view is fetched without a cast because the dialog has no field for it; only the click
    // handler uses it.
    view = Utils.findRequiredView(source, R.id.daily_close, "method 'onViewClicked'");
    dailyCloseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second unbind() throw instead of
    // running again.
    DailyStudyDialog_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDailyTitle = null;
    target.mRv = null;
    target.mDataNumber = null;
    target.mRvDate = null;
    target.mImgStatus = null;
    target.tv1 = null;
    target.mTvTvRate = null;
    target.tv2 = null;
    target.mTvJifen = null;
    target.tv3 = null;
    target.mTvJifen2 = null;
    target.tv4 = null;

    // Removing the listener drops the anonymous class's hold on the dialog, which the view would
    // otherwise keep reachable.
    dailyCloseView.setOnClickListener(null);
    dailyCloseView = null;
  }
}
