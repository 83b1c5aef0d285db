/*
 * Wires the six menu views of ManagerFragment's layout to its onViewClicked. No fragment fields
 * are assigned. The constructor finds each view, remembers it and sets a debounced listener on it,
 * and unbind() reverses this by detaching the listeners.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  /**
   * These six references exist only so unbind() can reach the views again to remove their
   * listeners.
   */
  private View viewQiyezhongxin;

  private View viewZuzhijigou;

  private View viewGangweiguanli;

  private View viewYuangongrenzheng;

  private View viewQiyeanquanzhishu;

  private View viewYuangonganquanzhishu;

  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id; the text naming method onViewClicked
    // identifies the binding in that error message.
    view = Utils.findRequiredView(source, R.id.tv_qiyezhongxin, "method 'onViewClicked'");
    viewQiyezhongxin = view;
    // ButterKnife's debouncing listener lets one click through, then ignores further clicks,
    // across all such listeners, until the main thread has processed the re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuzhijigou, "method 'onViewClicked'");
    viewZuzhijigou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gangweiguanli, "method 'onViewClicked'");
    viewGangweiguanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuangongrenzheng, "method 'onViewClicked'");
    viewYuangongrenzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiyeanquanzhishu, "method 'onViewClicked'");
    viewQiyeanquanzhishu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yuangonganquanzhishu, "method 'onViewClicked'");
    viewYuangonganquanzhishu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only target is checked and cleared, so a second call throws here before any listener is
    // touched.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener holds the fragment, and the view keeps that listener until it is cleared here.
    viewQiyezhongxin.setOnClickListener(null);
    viewQiyezhongxin = null;
    viewZuzhijigou.setOnClickListener(null);
    viewZuzhijigou = null;
    viewGangweiguanli.setOnClickListener(null);
    viewGangweiguanli = null;
    viewYuangongrenzheng.setOnClickListener(null);
    viewYuangongrenzheng = null;
    viewQiyeanquanzhishu.setOnClickListener(null);
    viewQiyeanquanzhishu = null;
    viewYuangonganquanzhishu.setOnClickListener(null);
    viewYuangonganquanzhishu = null;
  }
}
