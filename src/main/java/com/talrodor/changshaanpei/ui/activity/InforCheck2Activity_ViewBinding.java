/*
 * Connects the views of an InforCheck2Activity layout to the activity's fields and sends clicks on
 * five of them to its onViewClicked method. The constructor finds each view by id under the source
 * view, casts it to the field's type and stores it on the target. It also keeps the clickable
 * views in this object's own fields, so unbind can detach their listeners later. Binding has to
 * happen before the activity reads any of those fields. Unbind undoes it: afterwards the target's
 * view fields are null, and a second call throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class InforCheck2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private InforCheck2Activity target;

  /**
   * Views that received click listeners are held here, apart from the target's fields, so unbind
   * can still clear their listeners after it has nulled the target's references.
   */
  private View viewImSureDone;

  private View viewImModify;

  private View viewToolbarBack;

  private View viewTvAddWork;

  private View viewTvSureModify;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's whole view tree. The activity's content has to be set before this runs, or the
   * required lookups fail.
   */
  public InforCheck2Activity_ViewBinding(InforCheck2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing, and each cast throws if the view has a
   * different class. The quoted description names the field and method in that error. Lookups run
   * in order, so a failure leaves the earlier fields already assigned.
   */
  public InforCheck2Activity_ViewBinding(final InforCheck2Activity target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView instead of the one-step typed
    // lookup, because the untyped View is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    viewToolbarBack = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable it posted after the previous click, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to this one handler, which must tell the buttons apart by view
        // id.
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    // tv_name, tv_cardId, tv_danwei, tv_zhiwu, tv_adress and later tv_zhuanye are cast to
    // EditText, so the layout must hold an EditText under each of those ids or the cast throws.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_cardId = Utils.findRequiredViewAsType(source, R.id.tv_cardId, "field 'tv_cardId'", EditText.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", EditText.class);
    target.tv_zhiwu = Utils.findRequiredViewAsType(source, R.id.tv_zhiwu, "field 'tv_zhiwu'", EditText.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", EditText.class);
    target.tv_zigetype = Utils.findRequiredViewAsType(source, R.id.tv_zigetype, "field 'tv_zigetype'", TextView.class);
    target.tv_hangyetype = Utils.findRequiredViewAsType(source, R.id.tv_hangyetype, "field 'tv_hangyetype'", TextView.class);
    target.dotype = Utils.findRequiredViewAsType(source, R.id.dotype, "field 'dotype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_sure_done, "field 'im_sure_done' and method 'onViewClicked'");
    target.im_sure_done = Utils.castView(view, R.id.im_sure_done, "field 'im_sure_done'", ImageView.class);
    viewImSureDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_modify, "field 'im_modify' and method 'onViewClicked'");
    target.im_modify = Utils.castView(view, R.id.im_modify, "field 'im_modify'", ImageView.class);
    viewImModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_modify, "field 'tv_sure_modify' and method 'onViewClicked'");
    target.tv_sure_modify = Utils.castView(view, R.id.tv_sure_modify, "field 'tv_sure_modify'", TextView.class);
    viewTvSureModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the androidx RecyclerView, so the view under this id must be that class or a
    // subclass of it.
    target.ry_work_exper = Utils.findRequiredViewAsType(source, R.id.ry_work_exper, "field 'ry_work_exper'", RecyclerView.class);
    target.ll_workEx = Utils.findRequiredViewAsType(source, R.id.ll_workEx, "field 'll_workEx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_work, "field 'tv_add_work' and method 'onViewClicked'");
    target.tv_add_work = Utils.castView(view, R.id.tv_add_work, "field 'tv_add_work'", TextView.class);
    viewTvAddWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_inforChek = Utils.findRequiredViewAsType(source, R.id.ll_inforChek, "field 'll_inforChek'", LinearLayout.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    target.tv_zhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tv_zhuanye'", EditText.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.tv_xueli_se = Utils.findRequiredViewAsType(source, R.id.tv_xueli_se, "field 'tv_xueli_se'", TextView.class);
    target.tv_nation_se = Utils.findRequiredViewAsType(source, R.id.tv_nation_se, "field 'tv_nation_se'", TextView.class);
    target.xingbie_se = Utils.findRequiredViewAsType(source, R.id.xingbie_se, "field 'xingbie_se'", TextView.class);
  }

  @Override
  public void unbind() {
    InforCheck2Activity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to its views, so any activity code that reaches these fields
    // after unbind sees null.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.tv_shuoming = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_cardId = null;
    target.im_head = null;
    target.tv_phone = null;
    target.tv_danwei = null;
    target.tv_zhiwu = null;
    target.tv_adress = null;
    target.tv_zigetype = null;
    target.tv_hangyetype = null;
    target.dotype = null;
    target.im_sure_done = null;
    target.im_modify = null;
    target.tv_sure_modify = null;
    target.ry_work_exper = null;
    target.ll_workEx = null;
    target.tv_add_work = null;
    target.ll_inforChek = null;
    target.tv_nation = null;
    target.tv_zhuanye = null;
    target.tv_xueli = null;
    target.tv_xueli_se = null;
    target.tv_nation_se = null;
    target.xingbie_se = null;

    // Each anonymous listener captures the target activity, so removing the listeners keeps a view
    // that outlives the binding from holding the activity reachable.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewImSureDone.setOnClickListener(null);
    viewImSureDone = null;
    viewImModify.setOnClickListener(null);
    viewImModify = null;
    viewTvSureModify.setOnClickListener(null);
    viewTvSureModify = null;
    viewTvAddWork.setOnClickListener(null);
    viewTvAddWork = null;
  }
}
