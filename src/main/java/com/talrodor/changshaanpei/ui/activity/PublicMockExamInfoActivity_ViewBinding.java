/*
 * Binds a PublicMockExamInfoActivity to its layout. The constructor finds each required view under
 * the source view, stores three of them in the activity's fields, and attaches a debouncing click
 * listener to seven views. All seven forward to the activity's single onViewClicked(View), which
 * must tell the views apart by the view it receives. The clickable views are kept in private
 * fields so unbind can detach their listeners later. unbind is meant to run once: it nulls the
 * activity's fields and the kept views, and a second call throws IllegalStateException.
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

public class PublicMockExamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private PublicMockExamInfoActivity target;

  private View toolbarBackView;

  private View toolbarRightImgView;

  private View bindCardPswView;

  private View rechargeView;

  private View mineCollectionView;

  private View mineErrorSubView;

  private View mineScoreView;

  /**
   * Searches from the window's decor view, so every id in the activity's content can be found; the
   * activity's content must already be set when this runs.
   */
  public PublicMockExamInfoActivity_ViewBinding(PublicMockExamInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicMockExamInfoActivity_ViewBinding(final PublicMockExamInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in the error message; castView then checks that the found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener ignores a second rapid tap, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // This view has a click handler but no activity field, so the private reference is the only
    // way unbind can reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right_img, "method 'onViewClicked'");
    toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_card_psw, "method 'onViewClicked'");
    bindCardPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_error_sub, "method 'onViewClicked'");
    mineErrorSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_score, "method 'onViewClicked'");
    mineScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first, so a repeated call fails at the guard
    // instead of nulling views twice.
    PublicMockExamInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mRv = null;

    // Each anonymous listener captures the activity, so clearing the listeners stops these views
    // from holding the activity after unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    bindCardPswView.setOnClickListener(null);
    bindCardPswView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineErrorSubView.setOnClickListener(null);
    mineErrorSubView = null;
    mineScoreView.setOnClickListener(null);
    mineScoreView = null;
  }
}
