/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * clears them again later. The constructor looks up each required id and casts it to the field's
 * type. For the six clickable views it keeps a reference and installs a debouncing listener that
 * forwards the click to onViewClicked. unbind nulls the target's view fields, removes those
 * listeners and can succeed only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class EdtEnterpriseInfoActivity_ViewBinding implements Unbinder {
  private EdtEnterpriseInfoActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View toolbarBackView;

  private View edtTypeView;

  private View edtConnectAreaView;

  private View edtConnectAreaIndusView;

  private View imgYyzzView;

  private View confirmView;

  public EdtEnterpriseInfoActivity_ViewBinding(EdtEnterpriseInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set. Butter
    // Knife's required lookups throw when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public EdtEnterpriseInfoActivity_ViewBinding(final EdtEnterpriseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised if the view is absent or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, which limits repeated presenter calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are just found and cast in one step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPerson = Utils.findRequiredViewAsType(source, R.id.edt_person, "field 'mEdtPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_type, "field 'mEdtType' and method 'onViewClicked'");
    target.mEdtType = Utils.castView(view, R.id.edt_type, "field 'mEdtType'", TextView.class);
    edtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtConnectPerson = Utils.findRequiredViewAsType(source, R.id.edt_connect_person, "field 'mEdtConnectPerson'", EditText.class);
    target.mEdtConnectMobile = Utils.findRequiredViewAsType(source, R.id.edt_connect_mobile, "field 'mEdtConnectMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_connect_area, "field 'mEdtConnectArea' and method 'onViewClicked'");
    target.mEdtConnectArea = Utils.castView(view, R.id.edt_connect_area, "field 'mEdtConnectArea'", TextView.class);
    edtConnectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtConnectAreaDetail = Utils.findRequiredViewAsType(source, R.id.edt_connect_area_detail, "field 'mEdtConnectAreaDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_connect_area_indus, "field 'mEdtConnectAreaIndus' and method 'onViewClicked'");
    target.mEdtConnectAreaIndus = Utils.castView(view, R.id.edt_connect_area_indus, "field 'mEdtConnectAreaIndus'", TextView.class);
    edtConnectAreaIndusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_yyzz, "field 'mImgYyzz' and method 'onViewClicked'");
    target.mImgYyzz = Utils.castView(view, R.id.img_yyzz, "field 'mImgYyzz'", ImageView.class);
    imgYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Confirm has no field on the activity, so only its listener is attached and its reference
    // stored.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EdtEnterpriseInfoActivity target = this.target;
    // target is cleared before any other work, so a second call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mTitle = null;
    target.mEdtName = null;
    target.mEdtCode = null;
    target.mEdtPerson = null;
    target.mEdtType = null;
    target.mEdtConnectPerson = null;
    target.mEdtConnectMobile = null;
    target.mEdtConnectArea = null;
    target.mEdtConnectAreaDetail = null;
    target.mEdtConnectAreaIndus = null;
    target.title_name = null;
    target.mImgYyzz = null;

    // Each listener is removed so the views no longer refer back to the activity through the
    // forwarding callbacks.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    edtTypeView.setOnClickListener(null);
    edtTypeView = null;
    edtConnectAreaView.setOnClickListener(null);
    edtConnectAreaView = null;
    edtConnectAreaIndusView.setOnClickListener(null);
    edtConnectAreaIndusView = null;
    imgYyzzView.setOnClickListener(null);
    imgYyzzView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
