/*
 * Connects the settings screen's layout to SettingActivity using ButterKnife's Utils helpers. The
 * constructor looks up each view by id, stores most of them in the activity's fields, and sends
 * clicks from nine views to the single target.onViewClicked. The binding keeps its own references
 * to those nine clickable views so that unbind can later detach their listeners. unbind clears
 * every activity field and listener it set and may run only once per binding.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. Views without
   * listeners live only in the activity's fields.
   */
  private View viewToolbarBack;

  private View viewCache;

  private View viewVersion;

  private View viewMarkStar;

  private View viewAboutUs;

  private View viewRegistLogin;

  private View viewBind;

  private View viewModifyPsw;

  private View viewModifySignOut;

  /**
   * The window's decor view is used as the search root, so the content view must already be set.
   * Otherwise every required lookup below throws.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The quoted text names the field and method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a changed layout type fails at
    // bind time rather than on first use.
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // After a click, the debouncing listener ignores further clicks until it re-enables itself. A
    // quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so the activity must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cache, "field 'mCache' and method 'onViewClicked'");
    target.mCache = Utils.castView(view, R.id.cache, "field 'mCache'", RelativeLayout.class);
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'mVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'mVersion' and method 'onViewClicked'");
    target.mVersion = Utils.castView(view, R.id.version, "field 'mVersion'", RelativeLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_star, "field 'mark_star' and method 'onViewClicked'");
    target.mark_star = Utils.castView(view, R.id.mark_star, "field 'mark_star'", RelativeLayout.class);
    viewMarkStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'mAboutUs' and method 'onViewClicked'");
    target.mAboutUs = Utils.castView(view, R.id.about_us, "field 'mAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The notice switches and their rows are bound as fields only. No listener is attached to them
    // here.
    target.mTestNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.test_notice_switch, "field 'mTestNoticeSwitch'", SwitchButton.class);
    target.mTestNotice = Utils.findRequiredViewAsType(source, R.id.test_notice, "field 'mTestNotice'", RelativeLayout.class);
    target.mLessonNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.lesson_notice_switch, "field 'mLessonNoticeSwitch'", SwitchButton.class);
    target.mLessonNotice = Utils.findRequiredViewAsType(source, R.id.lesson_notice, "field 'mLessonNotice'", RelativeLayout.class);
    target.mStudyNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.study_notice_switch, "field 'mStudyNoticeSwitch'", SwitchButton.class);
    target.mStudyNotice = Utils.findRequiredViewAsType(source, R.id.study_notice, "field 'mStudyNotice'", RelativeLayout.class);
    target.mStudyOnWifiNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.study_on_wifi_notice_switch, "field 'mStudyOnWifiNoticeSwitch'", SwitchButton.class);
    target.enroll_notice_switch = Utils.findRequiredViewAsType(source, R.id.enroll_notice_switch, "field 'enroll_notice_switch'", SwitchButton.class);
    target.mStudyOnWifi = Utils.findRequiredViewAsType(source, R.id.study_on_wifi, "field 'mStudyOnWifi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.regist_login, "field 'mRegistLogin' and method 'onViewClicked'");
    target.mRegistLogin = Utils.castView(view, R.id.regist_login, "field 'mRegistLogin'", TextView.class);
    viewRegistLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBindTv = Utils.findRequiredViewAsType(source, R.id.bind_tv, "field 'mBindTv'", TextView.class);
    target.mCurrentVersion = Utils.findRequiredViewAsType(source, R.id.cur_version, "field 'mCurrentVersion'", TextView.class);
    // This is a platform Switch, unlike the SwitchButton rows above, so the layout must declare
    // that exact type or castView throws.
    target.mPersonalizedSwitch = Utils.findRequiredViewAsType(source, R.id.personalized_switch, "field 'mPersonalizedSwitch'", Switch.class);
    // bind, modify_psw and modify_sign_out have no activity field. They are looked up only to
    // receive the shared click handler.
    view = Utils.findRequiredView(source, R.id.bind, "method 'onViewClicked'");
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_psw, "method 'onViewClicked'");
    viewModifyPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_sign_out, "method 'onViewClicked'");
    viewModifySignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied and cleared before any other work, so a repeated unbind throws instead
    // of clearing everything twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the destroyed view tree.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mCacheSize = null;
    target.mCache = null;
    target.mVersionCode = null;
    target.mVersion = null;
    target.mark_star = null;
    target.mAboutUs = null;
    target.mTestNoticeSwitch = null;
    target.mTestNotice = null;
    target.mLessonNoticeSwitch = null;
    target.mLessonNotice = null;
    target.mStudyNoticeSwitch = null;
    target.mStudyNotice = null;
    target.mStudyOnWifiNoticeSwitch = null;
    target.enroll_notice_switch = null;
    target.mStudyOnWifi = null;
    target.mRegistLogin = null;
    target.mBindTv = null;
    target.mCurrentVersion = null;
    target.mPersonalizedSwitch = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewMarkStar.setOnClickListener(null);
    viewMarkStar = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewRegistLogin.setOnClickListener(null);
    viewRegistLogin = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewModifyPsw.setOnClickListener(null);
    viewModifyPsw = null;
    viewModifySignOut.setOnClickListener(null);
    viewModifySignOut = null;
  }
}
