/*
 * Binds the home fragment's views from its inflated layout and sends taps on eight views to the
 * fragment's onViewClicked(View). The constructor must run on a view tree that already has every
 * listed id, or it throws. It fills the fragment's fields, sets up the click listeners and keeps
 * each clickable view so unbind() can later take its listener off. unbind() may run only once per
 * binding.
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
import com.youth.banner.Banner;

/**
 * Every listener calls the same onViewClicked(View), so the fragment must tell the sources apart
 * by v.getId().
 */
public class HuNanHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then acts as the "already cleared" marker.
   */
  private HuNanHomeFragment target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener after the fragment's
   * fields are cleared.
   */
  private View rlDataupView;

  private View relNoticeView;

  private View teacherphoneView;

  private View rlPinjiaView;

  private View rlFapiaoView;

  private View rlChengjiView;

  private View rlJieyeView;

  private View studentRegistView;

  public HuNanHomeFragment_ViewBinding(final HuNanHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has a
    // different type, naming the field in the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvConsult = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'mRvConsult'", RecyclerView.class);
    // The description string only goes into the exception message when the lookup fails; it has no
    // effect on binding.
    view = Utils.findRequiredView(source, R.id.rl_dataup, "field 'mRlDataup' and method 'onViewClicked'");
    // These three views are both stored on the fragment and made clickable, so they are looked up
    // once and then cast.
    target.mRlDataup = Utils.castView(view, R.id.rl_dataup, "field 'mRlDataup'", RelativeLayout.class);
    rlDataupView = view;
    // DebouncingOnClickListener drops a second tap that comes in before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relNotice, "field 'relNotice' and method 'onViewClicked'");
    target.relNotice = Utils.castView(view, R.id.relNotice, "field 'relNotice'", RelativeLayout.class);
    relNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUpdataStatusTv = Utils.findRequiredViewAsType(source, R.id.updata_status_tv, "field 'mUpdataStatusTv'", TextView.class);
    target.tv_notice_time = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tv_notice_time'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_teacthername, "field 'teacherphone' and method 'onViewClicked'");
    target.teacherphone = Utils.castView(view, R.id.im_teacthername, "field 'teacherphone'", ImageView.class);
    teacherphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click-only: no fragment field is set, and the private field alone
    // keeps the reference for unbind().
    view = Utils.findRequiredView(source, R.id.rl_pinjia, "method 'onViewClicked'");
    rlPinjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fapiao, "method 'onViewClicked'");
    rlFapiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chengji, "method 'onViewClicked'");
    rlChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jieye, "method 'onViewClicked'");
    rlJieyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.studentRegist, "method 'onViewClicked'");
    studentRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HuNanHomeFragment target = this.target;
    // A second unbind() fails here instead of touching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets it outlive its views without holding on to the old view
    // tree.
    target.mBanner = null;
    target.mRvConsult = null;
    target.mRlDataup = null;
    target.relNotice = null;
    target.mUpdataStatusTv = null;
    target.tv_notice_time = null;
    target.tv_userName = null;
    target.teacherphone = null;

    // Each anonymous listener captures target, so taking the listener off also drops the views'
    // link to the fragment.
    rlDataupView.setOnClickListener(null);
    rlDataupView = null;
    relNoticeView.setOnClickListener(null);
    relNoticeView = null;
    teacherphoneView.setOnClickListener(null);
    teacherphoneView = null;
    rlPinjiaView.setOnClickListener(null);
    rlPinjiaView = null;
    rlFapiaoView.setOnClickListener(null);
    rlFapiaoView = null;
    rlChengjiView.setOnClickListener(null);
    rlChengjiView = null;
    rlJieyeView.setOnClickListener(null);
    rlJieyeView = null;
    studentRegistView.setOnClickListener(null);
    studentRegistView = null;
  }
}
