/*
 * Wires an InforCheckActivity to its layout. The constructor looks up each view by ID under a
 * source view and stores it in the matching field of the activity. On five of those views it also
 * attaches a debounced click listener that forwards to the activity's onViewClicked. These five
 * views are kept in this object so unbind can detach their listeners. unbind may run only once: it
 * clears the activity's fields and the listeners, and a second call throws.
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

public class InforCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeat
   * unbind is detected.
   */
  private InforCheckActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other view fields
   * below.
   */
  private View viewToolbarBack;

  private View viewImSureDone;

  private View viewImModify;

  private View viewTvSureModify;

  private View viewTvAddWork;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups below fail.
   */
  public InforCheckActivity_ViewBinding(InforCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InforCheckActivity_ViewBinding(final InforCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this ID exists under source, and the description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", RelativeLayout.class);
    viewToolbarBack = view;
    // The debounced listener suppresses rapid repeat clicks. Every clickable view here routes to
    // the same onViewClicked, which must tell them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType both finds and casts, and it throws if the view is absent or of
    // another class, for example if tv_name were laid out as an ImageView.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_cardId = Utils.findRequiredViewAsType(source, R.id.tv_cardId, "field 'tv_cardId'", TextView.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_danwei = Utils.findRequiredViewAsType(source, R.id.et_danwei, "field 'et_danwei'", EditText.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.et_zhiwu = Utils.findRequiredViewAsType(source, R.id.et_zhiwu, "field 'et_zhiwu'", EditText.class);
    target.tv_zhiwu = Utils.findRequiredViewAsType(source, R.id.tv_zhiwu, "field 'tv_zhiwu'", TextView.class);
    target.et_adress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'et_adress'", EditText.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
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
    // The RecyclerView is only bound here; its adapter and layout manager are left to the
    // activity.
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
  }

  @Override
  public void unbind() {
    InforCheckActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after it is destroyed; any
    // later access to them in the activity gets null.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.tv_shuoming = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_cardId = null;
    target.im_head = null;
    target.et_phone = null;
    target.tv_phone = null;
    target.et_danwei = null;
    target.tv_danwei = null;
    target.et_zhiwu = null;
    target.tv_zhiwu = null;
    target.et_adress = null;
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

    // Listeners are removed as well, because each anonymous listener holds the activity. The
    // stored view references are then dropped.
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
