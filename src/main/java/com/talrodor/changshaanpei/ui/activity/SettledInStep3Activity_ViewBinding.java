/*
 * Binds SettledInStep3Activity's views. The constructor finds each required view in source and
 * assigns it to the activity's fields, throwing if an id is absent or has the wrong type. Clicks
 * on six views are routed to target.onViewClicked through DebouncingOnClickListener, and those six
 * views are also kept in fields here. unbind uses those fields to detach the listeners, then
 * clears both the activity's fields and its own, and may run only once per binding.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class SettledInStep3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettledInStep3Activity target;

  private View imgYyzzView;
  private View edtTypeView;
  private View edtConnectAreaView;
  private View edtConnectAreaIndusView;
  private View confirmView;
  private View toolbarBackView;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * layout.
   */
  public SettledInStep3Activity_ViewBinding(SettledInStep3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettledInStep3Activity_ViewBinding(final SettledInStep3Activity target, View source) {
    this.target = target;

    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPerson = Utils.findRequiredViewAsType(source, R.id.edt_person, "field 'mEdtPerson'", EditText.class);
    target.mEdtConnectPerson = Utils.findRequiredViewAsType(source, R.id.edt_connect_person, "field 'mEdtConnectPerson'", EditText.class);
    target.mEdtConnectMobile = Utils.findRequiredViewAsType(source, R.id.edt_connect_mobile, "field 'mEdtConnectMobile'", EditText.class);
    target.mEdtConnectAreaDetail = Utils.findRequiredViewAsType(source, R.id.edt_connect_area_detail, "field 'mEdtConnectAreaDetail'", EditText.class);
    // One local is reused for each clickable view. It is looked up as a plain View first so the
    // same object can get a listener after the cast.
    View view;
    // The description string appears only in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.img_yyzz, "field 'mImgYyzz' and method 'onViewClicked'");
    target.mImgYyzz = Utils.castView(view, R.id.img_yyzz, "field 'mImgYyzz'", ImageView.class);
    imgYyzzView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap on confirm does not post the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_type, "field 'mEdtType' and method 'onViewClicked'");
    target.mEdtType = Utils.castView(view, R.id.edt_type, "field 'mEdtType'", TextView.class);
    edtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_connect_area, "field 'mEdtConnectArea' and method 'onViewClicked'");
    target.mEdtConnectArea = Utils.castView(view, R.id.edt_connect_area, "field 'mEdtConnectArea'", TextView.class);
    edtConnectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_connect_area_indus, "field 'mEdtConnectAreaIndus' and method 'onViewClicked'");
    target.mEdtConnectAreaIndus = Utils.castView(view, R.id.edt_connect_area_indus, "field 'mEdtConnectAreaIndus'", TextView.class);
    edtConnectAreaIndusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", LinearLayout.class);
    // head_line is bound without a cast and stays a plain View.
    target.mHeadLine = Utils.findRequiredView(source, R.id.head_line, "field 'mHeadLine'");
    // toolbar_back has no field in the activity, only a click listener, so just its View is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettledInStep3Activity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtCode = null;
    target.mEdtName = null;
    target.mEdtPerson = null;
    target.mEdtConnectPerson = null;
    target.mEdtConnectMobile = null;
    target.mEdtConnectAreaDetail = null;
    target.mImgYyzz = null;
    target.mEdtType = null;
    target.mEdtConnectArea = null;
    target.mEdtConnectAreaIndus = null;
    target.mConfirm = null;
    target.mTitle = null;
    target.mHead = null;
    target.mHeadLine = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the activity.
    imgYyzzView.setOnClickListener(null);
    imgYyzzView = null;
    edtTypeView.setOnClickListener(null);
    edtTypeView = null;
    edtConnectAreaView.setOnClickListener(null);
    edtConnectAreaView = null;
    edtConnectAreaIndusView.setOnClickListener(null);
    edtConnectAreaIndusView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
