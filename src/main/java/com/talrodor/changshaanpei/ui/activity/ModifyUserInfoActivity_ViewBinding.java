/*
 * Binds the views of a user-info editing screen to fields of ModifyUserInfoActivity and routes
 * their clicks to the activity, using the ButterKnife library's runtime helpers. The constructor
 * looks up each view by resource id under a root view, casts it, and assigns it to a field on the
 * target. For clickable rows it also attaches a debouncing listener that calls
 * target.onViewClicked(v). It keeps its own reference to every view that got a listener, so that
 * unbind() can detach those listeners after the target's fields are cleared. unbind() is meant to
 * be called once; a second call throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.BGAProgressBar;

/**
 * Acts as the Unbinder that the activity holds while its fields are bound; it stays linked to the
 * activity only through the target field.
 */
public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here marks the bindings as
   * already released.
   */
  private ModifyUserInfoActivity target;

  /**
   * Each View field below holds a view that received a click listener, so unbind() can remove the
   * listener; there are 18 of them, one per setOnClickListener call in the constructor.
   */
  private View relaHeadView;

  private View rl10View;

  private View rl11View;

  private View rl12View;

  private View rl13View;

  private View rl14View;

  private View rl15View;

  private View rl16View;

  private View rl17View;

  private View rl17DetailAddressView;

  private View mMoreView;

  private View rlJkzkView;

  private View rlGzdwView;

  private View submitView;

  private View toolbarBackView;

  private View rl4View;

  private View rl6View;

  private View rl3View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * when this runs or the required lookups will not find their ids.
   */
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup that fails throws from the constructor, and fields and listeners bound before that
   * point stay in place; the quoted strings only describe the binding in the library's error
   * messages.
   */
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    // The progress bar is a custom view type, so the cast is to BGAProgressBar rather than to a
    // platform widget.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.rl1_progress, "field 'mProgressBar'", BGAProgressBar.class);
    View view;
    // Clickable rows take two steps: an untyped required lookup, then a cast for the field, so the
    // same View reference can be kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl2, "field 'mRela_head' and method 'onViewClicked'");
    target.mRela_head = Utils.castView(view, R.id.rl2, "field 'mRela_head'", RelativeLayout.class);
    relaHeadView = view;
    // Every listener in this constructor forwards to the same target.onViewClicked, so that method
    // has to tell the sources apart, for example by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener and no stored View
    // reference.
    target.mRela_head_img = Utils.findRequiredViewAsType(source, R.id.rl2_img, "field 'mRela_head_img'", ImageView.class);
    target.right_rl4_name = Utils.findRequiredViewAsType(source, R.id.right_rl4_name, "field 'right_rl4_name'", ImageView.class);
    target.rl3_nickname = Utils.findRequiredViewAsType(source, R.id.rl3_nickname, "field 'rl3_nickname'", TextView.class);
    target.rl4_name = Utils.findRequiredViewAsType(source, R.id.rl4_name, "field 'rl4_name'", TextView.class);
    target.rl5_gender = Utils.findRequiredViewAsType(source, R.id.rl5_gender, "field 'rl5_gender'", TextView.class);
    target.rl6_mobile = Utils.findRequiredViewAsType(source, R.id.rl6_mobile, "field 'rl6_mobile'", TextView.class);
    target.rl7_birth = Utils.findRequiredViewAsType(source, R.id.rl7_birth, "field 'rl7_birth'", TextView.class);
    target.rl8_identity = Utils.findRequiredViewAsType(source, R.id.rl8_identity, "field 'rl8_identity'", TextView.class);
    target.rl9_identity_num = Utils.findRequiredViewAsType(source, R.id.rl9_identity_num, "field 'rl9_identity_num'", TextView.class);
    // Rows rl10 through rl17 each get a field, a stored View and a listener, always in that order
    // within each block.
    view = Utils.findRequiredView(source, R.id.rl10, "field 'rl10' and method 'onViewClicked'");
    target.rl10 = Utils.castView(view, R.id.rl10, "field 'rl10'", RelativeLayout.class);
    rl10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl10_nation = Utils.findRequiredViewAsType(source, R.id.rl10_nation, "field 'rl10_nation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl11, "field 'rl11' and method 'onViewClicked'");
    target.rl11 = Utils.castView(view, R.id.rl11, "field 'rl11'", RelativeLayout.class);
    rl11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl11_zzmm = Utils.findRequiredViewAsType(source, R.id.rl11_zzmm, "field 'rl11_zzmm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl12, "field 'rl12' and method 'onViewClicked'");
    target.rl12 = Utils.castView(view, R.id.rl12, "field 'rl12'", RelativeLayout.class);
    rl12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl12_zgxl = Utils.findRequiredViewAsType(source, R.id.rl12_zgxl, "field 'rl12_zgxl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl13, "field 'rl13' and method 'onViewClicked'");
    target.rl13 = Utils.castView(view, R.id.rl13, "field 'rl13'", RelativeLayout.class);
    rl13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl14, "field 'rl14' and method 'onViewClicked'");
    target.rl14 = Utils.castView(view, R.id.rl14, "field 'rl14'", RelativeLayout.class);
    rl14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl5 and rl7 are bound as fields only, with no click listener, unlike the neighbouring
    // numbered rows.
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    target.rl7 = Utils.findRequiredViewAsType(source, R.id.rl7, "field 'rl7'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl15, "field 'rl15' and method 'onViewClicked'");
    target.rl15 = Utils.castView(view, R.id.rl15, "field 'rl15'", RelativeLayout.class);
    rl15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl16, "field 'rl16' and method 'onViewClicked'");
    target.rl16 = Utils.castView(view, R.id.rl16, "field 'rl16'", RelativeLayout.class);
    rl16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl17, "field 'rl17' and method 'onViewClicked'");
    target.rl17 = Utils.castView(view, R.id.rl17, "field 'rl17'", RelativeLayout.class);
    rl17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field rl18 is filled from the id rl8 and rl19 from the id rl9, so the numbers in these
    // field names differ from the ids they hold.
    target.rl18 = Utils.findRequiredViewAsType(source, R.id.rl8, "field 'rl18'", RelativeLayout.class);
    target.rl19 = Utils.findRequiredViewAsType(source, R.id.rl9, "field 'rl19'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl17_detail_address, "field 'rl17_detail_address' and method 'onViewClicked'");
    target.rl17_detail_address = Utils.castView(view, R.id.rl17_detail_address, "field 'rl17_detail_address'", RelativeLayout.class);
    rl17DetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl13_czzh = Utils.findRequiredViewAsType(source, R.id.rl13_czzh, "field 'rl13_czzh'", TextView.class);
    target.rl14_gzsj = Utils.findRequiredViewAsType(source, R.id.rl14_gzsj, "field 'rl14_gzsj'", TextView.class);
    target.rl15_cyszd = Utils.findRequiredViewAsType(source, R.id.rl15_cyszd, "field 'rl15_cyszd'", TextView.class);
    target.rl16_hkszd = Utils.findRequiredViewAsType(source, R.id.rl16_hkszd, "field 'rl16_hkszd'", TextView.class);
    target.rl17_txdz = Utils.findRequiredViewAsType(source, R.id.rl17_txdz, "field 'rl17_txdz'", TextView.class);
    target.rl17_detail_txdz = Utils.findRequiredViewAsType(source, R.id.rl17_detail_txdz, "field 'rl17_detail_txdz'", TextView.class);
    target.rl_jkzk_tv = Utils.findRequiredViewAsType(source, R.id.rl_jkzk_tv, "field 'rl_jkzk_tv'", TextView.class);
    target.rl_gzdw_tv = Utils.findRequiredViewAsType(source, R.id.rl_gzdw_tv, "field 'rl_gzdw_tv'", TextView.class);
    // The id rl18 is bound to the field mMore, not to the field rl18, and it gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl18, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.rl18, "field 'mMore'", RelativeLayout.class);
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jkzk, "field 'rl_jkzk' and method 'onViewClicked'");
    target.rl_jkzk = Utils.castView(view, R.id.rl_jkzk, "field 'rl_jkzk'", RelativeLayout.class);
    rlJkzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gzdw, "field 'rl_gzdw' and method 'onViewClicked'");
    target.rl_gzdw = Utils.castView(view, R.id.rl_gzdw, "field 'rl_gzdw'", RelativeLayout.class);
    rlGzdwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit control is cast to TextView, so its clicks reach onViewClicked like those of the
    // rows.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar back control is an ImageView; only the listener makes it act on clicks.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // rl4, rl6 and rl3 get a click listener but no field on the target, so the only reference to
    // them is the View field kept here.
    view = Utils.findRequiredView(source, R.id.rl4, "method 'onViewClicked'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl6, "method 'onViewClicked'");
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything bound in the constructor: it clears the target's fields first, then
   * detaches and drops the stored listener views.
   */
  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // write to the activity.
    ModifyUserInfoActivity target = this.target;
    // Setting this.target to null before any other work makes a second unbind() fail here instead
    // of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null stops the activity from holding on to these views after
    // unbind; the list matches every field assigned in the constructor, including rl18 and rl19.
    target.mProgressBar = null;
    target.mRela_head = null;
    target.mRela_head_img = null;
    target.right_rl4_name = null;
    target.rl3_nickname = null;
    target.rl4_name = null;
    target.rl5_gender = null;
    target.rl6_mobile = null;
    target.rl7_birth = null;
    target.rl8_identity = null;
    target.rl9_identity_num = null;
    target.rl10 = null;
    target.rl10_nation = null;
    target.rl11 = null;
    target.rl11_zzmm = null;
    target.rl12 = null;
    target.rl12_zgxl = null;
    target.rl13 = null;
    target.rl14 = null;
    target.rl5 = null;
    target.rl7 = null;
    target.rl15 = null;
    target.rl16 = null;
    target.rl17 = null;
    target.rl18 = null;
    target.rl19 = null;
    target.rl17_detail_address = null;
    target.rl13_czzh = null;
    target.rl14_gzsj = null;
    target.rl15_cyszd = null;
    target.rl16_hkszd = null;
    target.rl17_txdz = null;
    target.rl17_detail_txdz = null;
    target.rl_jkzk_tv = null;
    target.rl_gzdw_tv = null;
    target.mMore = null;
    target.rl_jkzk = null;
    target.rl_gzdw = null;
    target.submit = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;

    // Listeners are removed through the stored View references rather than through the activity's
    // fields, which are already null at this point; this also covers rl4, rl6 and rl3, which have
    // no field.
    relaHeadView.setOnClickListener(null);
    relaHeadView = null;
    rl10View.setOnClickListener(null);
    rl10View = null;
    rl11View.setOnClickListener(null);
    rl11View = null;
    rl12View.setOnClickListener(null);
    rl12View = null;
    rl13View.setOnClickListener(null);
    rl13View = null;
    rl14View.setOnClickListener(null);
    rl14View = null;
    rl15View.setOnClickListener(null);
    rl15View = null;
    rl16View.setOnClickListener(null);
    rl16View = null;
    rl17View.setOnClickListener(null);
    rl17View = null;
    rl17DetailAddressView.setOnClickListener(null);
    rl17DetailAddressView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    rlJkzkView.setOnClickListener(null);
    rlJkzkView = null;
    rlGzdwView.setOnClickListener(null);
    rlGzdwView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    // These last three views were stored only for listener removal, so clearing the listener and
    // the reference is all the teardown they need.
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
