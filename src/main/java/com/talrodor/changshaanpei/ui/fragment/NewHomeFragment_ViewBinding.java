/*
 * Connects a NewHomeFragment to its layout. The constructor stores five views (a banner, a
 * message-count text and three lists) in the fragment's fields. It attaches debouncing click
 * listeners to seventeen other views, all of which call the fragment's one onViewClicked(View).
 * None of the clickable views is stored in the fragment. They are held only in this object so that
 * unbind, called once when the views go away, can clear both the fragment fields and the
 * listeners.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.youth.banner.Banner;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null in unbind, which makes any second unbind throw.
   */
  private NewHomeFragment target;

  /**
   * The following seventeen fields exist only so unbind can detach listeners. The fragment itself
   * never receives these views.
   */
  private View imgZhuceView;

  private View imgGongfuzhiView;

  private View imgFenxiangView;

  private View imgQiyeRuzhuView;

  private View imgQiyeBaomingView;

  private View imgSangangBaomingView;

  private View gameMoreView;

  private View imgScyView;

  private View scanView;

  private View msgView;

  private View imgSangangView;

  private View imgQiyeView;

  private View mockView;

  private View zhuanshiView;

  private View xiaofangshiView;

  private View lossonMoreView;

  private View consultMoreView;

  /**
   * Every lookup is required: if the layout lacks an id, or the view there is of another class,
   * construction throws, and the message includes the quoted description. Adding or removing a
   * view in the layout therefore has to be matched here.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // msg_count is bound as a text field, while the separate msg view below is a click target
    // only.
    target.mMsgCount = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'mMsgCount'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRvConsult = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'mRvConsult'", RecyclerView.class);
    target.mRvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'mRvGame'", RecyclerView.class);
    // The view is saved before its listener is set, so unbind can later reach it without the
    // fragment. All seventeen listeners route to the same onViewClicked, so the fragment's method
    // must switch on the view it receives.
    view = Utils.findRequiredView(source, R.id.img_zhuce, "method 'onViewClicked'");
    imgZhuceView = view;
    // Debouncing is shared across these listeners. A second tap on any bound view before the first
    // has been handled is ignored, so one gesture cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gongfuzhi, "method 'onViewClicked'");
    imgGongfuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fenxiang, "method 'onViewClicked'");
    imgFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qiye_ruzhu, "method 'onViewClicked'");
    imgQiyeRuzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qiye_baoming, "method 'onViewClicked'");
    imgQiyeBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sangang_baoming, "method 'onViewClicked'");
    imgSangangBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_more, "method 'onViewClicked'");
    gameMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scy, "method 'onViewClicked'");
    imgScyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClicked'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sangang, "method 'onViewClicked'");
    imgSangangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qiye, "method 'onViewClicked'");
    imgQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mock and consult_more ids are also used by NewFullStaffFragment_ViewBinding. Each binding
    // searches only its own source hierarchy, so the two do not interfere.
    view = Utils.findRequiredView(source, R.id.mock, "method 'onViewClicked'");
    mockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanshi, "method 'onViewClicked'");
    zhuanshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaofangshi, "method 'onViewClicked'");
    xiaofangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.losson_more, "method 'onViewClicked'");
    lossonMoreView = view;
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
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared first. A repeated call therefore
    // stops at the null check with an IllegalStateException before touching anything.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields the constructor assigned are nulled on the fragment. The clickable
    // views were never stored there.
    target.mBanner = null;
    target.mMsgCount = null;
    target.mRv = null;
    target.mRvConsult = null;
    target.mRvGame = null;

    // Each listener holds a reference to the fragment. It is removed before the local reference is
    // dropped so the views no longer keep the fragment alive.
    imgZhuceView.setOnClickListener(null);
    imgZhuceView = null;
    imgGongfuzhiView.setOnClickListener(null);
    imgGongfuzhiView = null;
    imgFenxiangView.setOnClickListener(null);
    imgFenxiangView = null;
    imgQiyeRuzhuView.setOnClickListener(null);
    imgQiyeRuzhuView = null;
    imgQiyeBaomingView.setOnClickListener(null);
    imgQiyeBaomingView = null;
    imgSangangBaomingView.setOnClickListener(null);
    imgSangangBaomingView = null;
    gameMoreView.setOnClickListener(null);
    gameMoreView = null;
    imgScyView.setOnClickListener(null);
    imgScyView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    imgSangangView.setOnClickListener(null);
    imgSangangView = null;
    imgQiyeView.setOnClickListener(null);
    imgQiyeView = null;
    mockView.setOnClickListener(null);
    mockView = null;
    zhuanshiView.setOnClickListener(null);
    zhuanshiView = null;
    xiaofangshiView.setOnClickListener(null);
    xiaofangshiView = null;
    lossonMoreView.setOnClickListener(null);
    lossonMoreView = null;
    consultMoreView.setOnClickListener(null);
    consultMoreView = null;
  }
}
