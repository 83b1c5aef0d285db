/*
 * Binds the document-upload child screen: fourteen views go into DataUpLoadChildActivity's fields,
 * and six views forward clicks to its onViewClicked. Field-only views use findRequiredViewAsType.
 * Views that are both fields and click targets are found once, cast with castView, and kept here
 * so unbind can detach their listeners. The back icon is click-only and has no field. unbind()
 * nulls all fourteen fields and removes all six listeners, and it throws if the binding was
 * already cleared.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class DataUpLoadChildActivity_ViewBinding implements Unbinder {
  private DataUpLoadChildActivity target;

  private View viewSureCommit;

  private View viewImOne;

  private View viewImTwo;

  private View viewImCardTwo1;

  private View viewImCardTwo2;

  private View viewToolbarBack;

  public DataUpLoadChildActivity_ViewBinding(DataUpLoadChildActivity target) {
    // The decor view must already contain the layout, since every lookup below is required and
    // throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public DataUpLoadChildActivity_ViewBinding(final DataUpLoadChildActivity target, View source) {
    this.target = target;

    View view;
    // The field name does not follow the id: mTitleName receives the view with id toolbar_title.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleName'", TextView.class);
    target.mGuanxianTv = Utils.findRequiredViewAsType(source, R.id.tv_guanxian, "field 'mGuanxianTv'", TextView.class);
    // The commit text is both a field and a click target, so it is looked up once and then cast;
    // it is kept in viewSureCommit for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure_commit, "field 'mSureCommitTv' and method 'onViewClicked'");
    target.mSureCommitTv = Utils.castView(view, R.id.tv_sure_commit, "field 'mSureCommitTv'", TextView.class);
    viewSureCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_one, "field 'mImOneIv' and method 'onViewClicked'");
    target.mImOneIv = Utils.castView(view, R.id.im_one, "field 'mImOneIv'", ImageView.class);
    viewImOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_two, "field 'mImTwoIv' and method 'onViewClicked'");
    target.mImTwoIv = Utils.castView(view, R.id.im_two, "field 'mImTwoIv'", ImageView.class);
    viewImTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three template containers and the labels below are only stored for the activity to use;
    // none of them gets a listener.
    target.mLl_template = Utils.findRequiredViewAsType(source, R.id.ll_template, "field 'mLl_template'", LinearLayout.class);
    target.mLl_template_one = Utils.findRequiredViewAsType(source, R.id.ll_template_one, "field 'mLl_template_one'", LinearLayout.class);
    target.mLl_template_two = Utils.findRequiredViewAsType(source, R.id.ll_template_two, "field 'mLl_template_two'", LinearLayout.class);
    target.mTv_card_title1 = Utils.findRequiredViewAsType(source, R.id.tv_card_title1, "field 'mTv_card_title1'", TextView.class);
    target.mTv_card_title2 = Utils.findRequiredViewAsType(source, R.id.tv_card_title2, "field 'mTv_card_title2'", TextView.class);
    // Each of the two card images is both a field and a click target, and each gets its own stored
    // view and listener.
    view = Utils.findRequiredView(source, R.id.im_card_two1, "field 'mIm_card_two1' and method 'onViewClicked'");
    target.mIm_card_two1 = Utils.castView(view, R.id.im_card_two1, "field 'mIm_card_two1'", ImageView.class);
    viewImCardTwo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_card_two2, "field 'mIm_card_two2' and method 'onViewClicked'");
    target.mIm_card_two2 = Utils.castView(view, R.id.im_card_two2, "field 'mIm_card_two2'", ImageView.class);
    viewImCardTwo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'mTv_tishi'", TextView.class);
    target.mTv_dowd = Utils.findRequiredViewAsType(source, R.id.tv_dowd, "field 'mTv_dowd'", TextView.class);
    // The back icon has only a click handler, so viewToolbarBack is this binding's sole reference
    // to it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DataUpLoadChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the guard above and throw.
    this.target = null;

    // Every field set in the constructor is nulled here, including the click-only-adjacent ones,
    // so the activity stops referring to its views.
    target.mTitleName = null;
    target.mGuanxianTv = null;
    target.mSureCommitTv = null;
    target.mImOneIv = null;
    target.mImTwoIv = null;
    target.mLl_template = null;
    target.mLl_template_one = null;
    target.mLl_template_two = null;
    target.mTv_card_title1 = null;
    target.mTv_card_title2 = null;
    target.mIm_card_two1 = null;
    target.mIm_card_two2 = null;
    target.mTv_tishi = null;
    target.mTv_dowd = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // activity reachable through the captured target.
    viewSureCommit.setOnClickListener(null);
    viewSureCommit = null;
    viewImOne.setOnClickListener(null);
    viewImOne = null;
    viewImTwo.setOnClickListener(null);
    viewImTwo = null;
    viewImCardTwo1.setOnClickListener(null);
    viewImCardTwo1 = null;
    viewImCardTwo2.setOnClickListener(null);
    viewImCardTwo2 = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
