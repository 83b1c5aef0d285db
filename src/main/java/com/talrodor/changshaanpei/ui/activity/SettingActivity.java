/*
 * Runs the settings screen. It restores the notification and personalization switches from
 * LocalModle, sends reminder toggles to the server through RetrofitFactory.postSwitch, and shows
 * the WeChat binding status that the presenter returns each time the screen resumes. One click
 * handler covers about, account binding, rating in the app market, password change, account
 * cancellation, logout and the update check. The update check runs only once storage permission is
 * granted. onGetWxStatus fills isBind and mStatusEntity, and the bind click reads them.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SettingContract;
import com.talrodor.changshaanpei.customView.SwitchButton;
import com.talrodor.changshaanpei.dialogFragment.AppUpdateDialog;
import com.talrodor.changshaanpei.dialogFragment.WarnIngDialog;
import com.talrodor.changshaanpei.entity.BindWxStatusEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.presenters.SettingPresenter;
import com.talrodor.changshaanpei.utils.ApkUtil;
import com.talrodor.changshaanpei.utils.AppUtils;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.version.UpdateManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the view half of SettingContract for its presenter. The CompoundButton listener here
 * serves only the personalized Switch; each SwitchButton gets its own anonymous listener in
 * initswitch.
 */
public class SettingActivity extends BaseActivity<SettingContract.p> implements SettingContract.v, CompoundButton.OnCheckedChangeListener {
    /**
     * The same code is checked in onRequestPermissionsResult to pick out the answer to the storage
     * request made in checkReadPermission.
     */
    private static final int REQ_PERM_STORAGE = 10001;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    @BindView(R.id.cur_version)
    TextView mCurrentVersion;
    @BindView(R.id.test_notice_switch)
    SwitchButton mTestNoticeSwitch;
    @BindView(R.id.lesson_notice_switch)
    SwitchButton mLessonNoticeSwitch;
    @BindView(R.id.study_notice_switch)
    SwitchButton mStudyNoticeSwitch;
    @BindView(R.id.study_on_wifi_notice_switch)
    SwitchButton mStudyOnWifiNoticeSwitch;
    @BindView(R.id.personalized_switch)
    Switch mPersonalizedSwitch;
    @BindView(R.id.enroll_notice_switch)
    SwitchButton enroll_notice_switch;
    @BindView(R.id.regist_login)
    TextView mRegistLogin;
    @BindView(R.id.bind_tv)
    TextView mBindTv;
    @BindView(R.id.study_notice)
    RelativeLayout mStudyNotice;
    @BindView(R.id.lesson_notice)
    RelativeLayout mLessonNotice;
    @BindView(R.id.test_notice)
    RelativeLayout mTestNotice;
    @BindView(R.id.cache)
    RelativeLayout mCache;
    @BindView(R.id.study_on_wifi)
    RelativeLayout mStudyOnWifi;
    @BindView(R.id.version)
    RelativeLayout mVersion;
    @BindView(R.id.about_us)
    RelativeLayout mAboutUs;
    @BindView(R.id.version_code)
    TextView mVersionCode;
    @BindView(R.id.mark_star)
    RelativeLayout mark_star;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewAndData() {
        mPersonalizedSwitch.setOnCheckedChangeListener(this);
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("设置");
        // Fixed text; nothing in this class measures the cache.
        mCacheSize.setText("0M");
        mCurrentVersion.setText("当前版本 v" + ApkUtil.getVersionName(this));
        boolean personalizedSwitch = LocalModle.isPersonalizedSwitch();
        mPersonalizedSwitch.setChecked(personalizedSwitch);
        // Reminder switches are restored last, and their listeners are attached only after their
        // states are set.
        initswitch();
    }

    /**
     * Filled only by onGetWxStatus. Until the first response arrives, isBind stays false, so the
     * bind click does nothing and never reads a null mStatusEntity.
     */
    private BindWxStatusEntity mStatusEntity;
    private boolean isBind;

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on every resume, so coming back from SocialAccountsActivity or another
        // screen shows the current binding state.
        getPresenter().getWxStatus(LocalModle.getMemberId());

    }

    @Override
    public void onGetWxStatus(BindWxStatusEntity wxStatusEntity) {
        // A bound account shows its nickname in the bind row, and an unbound one shows the "not
        // bound" text. The entity is kept so the bind click can pass the nickname on.
        isBind = wxStatusEntity.bindStatus;
        mStatusEntity = wxStatusEntity;
        if (isBind) {
            mBindTv.setText(wxStatusEntity.nickName);
        } else {
            mBindTv.setText("未绑定");
        }
    }

    @Override
    public void onUpdateApp(UpdateAppEntity data) {
        // A status of 0 means no newer version, which only shows a toast. Any other status is
        // passed to the dialog unchanged. commitAllowingStateLoss lets the dialog be added even
        // after the activity has saved its state, where a plain commit would throw.
        if (data.status != 0) {
            AppUpdateDialog dialog = AppUpdateDialog.newInstance(data.updateContent, data.version, data.updateUrl, data.status);
            android.app.FragmentManager supportFragmentManager = getFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // The fragment is not yet added, so getTag returns null and the dialog is added
            // without a tag.
            beginTransaction.add(dialog, dialog.getTag());
            beginTransaction.commitAllowingStateLoss();
        } else {
            ToastUtils.show("已经是最新版本了");
        }
    }

    /**
     * One handler serves every clickable row listed in the annotation, and the switch on the view
     * id picks the action.
     */
    @OnClick({R.id.about_us, R.id.bind, R.id.modify_psw, R.id.modify_sign_out, R.id.regist_login, R.id.toolbar_back, R.id.cache, R.id.version, R.id.mark_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us:
                //关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.bind:

                //跳转到账号绑定页面
                if (isBind) {
                    startActivity(new Intent(this, SocialAccountsActivity.class).putExtra("nickname", mStatusEntity.nickName));
                }
                break;
            case R.id.mark_star:
                try {
                    //跳转到应用市场
                    String pkName = AppUtils.getAppPackageName();
                    Uri uri = Uri.parse("market://details?id=" + pkName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.modify_psw://修改密码
                Intent intent3 = new Intent(this, FindPswActivity.class);
                intent3.putExtra("getback", "修改登录密码");
                // Request code 100 is the one onActivityResult checks to close this screen after a
                // successful password change.
                startActivityForResult(intent3, 100);
                break;
            case R.id.modify_sign_out://注销
                // Cancelling the account asks for confirmation first. Only the confirm callback
                // sends the loginOff request.
                WarnIngDialog dialog = WarnIngDialog.newInstance("警告", "确认要注销账号吗？");
                dialog.setListener(new DialogfragmentClickListener() {
                    @Override
                    public void onClickConfirm(Object... obj) {
                        Map<String, String> map = new HashMap<>();
                        map.put("memberId", LocalModle.getMemberId());

                        // With no network nothing is sent, and the user stays logged in.
                        if (NetworkUtil.isNetworkAvailable()) {
                            RetrofitFactory.getInstance()
                                    .loginOff(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseObserver<Integer>() {
                                        @Override
                                        protected void onHandleSuccess(Integer integer) {
                                            // Only a result of 1 logs out locally, clears the
                                            // activity stack and opens the login screen. Any other
                                            // result leaves the user where they are.
                                            if (integer == 1) {
                                                ToastUtils.show("账号注销成功");
                                                LocalModle.LoginOut();
                                                ActivityManager.getAppInstance().finishAllActivity();
                                                startActivity(new Intent(SettingActivity.this, LoginOrRegisterActivity.class));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onClickCancle(Object... obj) {
                        // Cancel only closes the warning dialog.
                        dialog.dismissAllowingStateLoss();
                    }
                });
                FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
                fragmentTransaction.add(dialog, dialog.getTag());
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.regist_login://退出登陆
                // Logout sends the member id, a fixed source value of "1" and the device
                // manufacturer, model and system version. A user name is added only for users who
                // are not online users, and it is empty when there is no local entity.
                Map<String, String> map = new HashMap<>();
                map.put("memberId", LocalModle.getMemberId());
                if (!LocalModle.isOnlineUser()) {
                    if (LocalModle.getLocalEntity() != null) {
                        map.put("userName", LocalModle.getLocalEntity().memberName);
                    } else {
                        map.put("userName", "");
                    }
                }
                map.put("source", "1");
                map.put("phoneModel", DeviceUtils.getManufacturer());
                map.put("deviceModel", DeviceUtils.getModel());
                map.put("phoneVersion", DeviceUtils.getSystemVersion());

                // The logout request is fire and forget: its success callback is empty, and it is
                // skipped when offline.
                if (NetworkUtil.isNetworkAvailable()) {
                    RetrofitFactory.getInstance()
                            .loginOut(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer integer) {

                                }
                            });
                }
                // Local logout runs whether or not the request was sent or succeeded. For example,
                // in airplane mode the user is still logged out and taken to the login screen.
                ToastUtils.show("退出成功");
                LocalModle.LoginOut();
                // The login screen is started only after the activity stack has been cleared.
                ActivityManager.getAppInstance().finishAllActivity();
                startActivity(new Intent(this, LoginOrRegisterActivity.class));

                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.version:
                // Without the permission, the request is made and the tap ends here. The user must
                // tap the version row again after granting, because the permission result handler
                // does not restart the check.
                if (!checkReadPermission()) {
                    return;
                }
                new UpdateManager(this, false).checkUpdate();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful password change is passed on as RESULT_OK to whoever started this screen,
        // and this screen then closes. Other results and other request codes leave it open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBindWx(String object) {
        ToastUtils.show("绑定成功");
        getPresenter().getWxStatus(LocalModle.getMemberId());
    }

    @Override
    public SettingContract.p initPresenter() {
        return new SettingPresenter(this);
    }

    private void initswitch() {
        // A false default flag means no switch has been toggled yet. In that case all five
        // switches are turned on and saved as on. Once any listener below has run, it sets the
        // flag to true, and later openings mirror the stored values instead.
        if (!LocalModle.isDefaultSwitch()) {
            // These setChecked calls run before any SwitchButton listener is attached, so
            // restoring states never sends a request to the server.
            mTestNoticeSwitch.setChecked(true);
            mLessonNoticeSwitch.setChecked(true);
            mStudyNoticeSwitch.setChecked(true);
            mStudyOnWifiNoticeSwitch.setChecked(true);
            enroll_notice_switch.setChecked(true);
            LocalModle.setEnrollNoticeSwitch(true);
            LocalModle.setTestNoticeSwitch(true);
            LocalModle.setLessonNoticeSwitch(true);
            LocalModle.setStudyNoticeSwitch(true);
            LocalModle.setStudyOnWifiNoticeSwitch(true);
        } else {
            // Each switch is set to exactly the value stored for it.
            if (LocalModle.getTestNoticeSwitch()) {
                mTestNoticeSwitch.setChecked(true);
            } else {
                mTestNoticeSwitch.setChecked(false);
            }
            if (LocalModle.getLessonNoticeSwitch()) {
                mLessonNoticeSwitch.setChecked(true);
            } else {
                mLessonNoticeSwitch.setChecked(false);
            }
            if (LocalModle.getStudyNoticeSwitch()) {
                mStudyNoticeSwitch.setChecked(true);
            } else {
                mStudyNoticeSwitch.setChecked(false);
            }
            if (LocalModle.getStudyOnWifiNoticeSwitch()) {
                mStudyOnWifiNoticeSwitch.setChecked(true);
            } else {
                mStudyOnWifiNoticeSwitch.setChecked(false);
            }
            if (LocalModle.getEnrollNoticeSwitch()) {
                enroll_notice_switch.setChecked(true);
            } else {
                enroll_notice_switch.setChecked(false);
            }
        }
        //报名提醒开关
        enroll_notice_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The default flag is set before the request, so it stays true even if the request
                // fails.
                LocalModle.setDefaultSwitch(true);
                if (isChecked) {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 1, 0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    ToastUtils.show("报名提醒已开启");
                                    // The local value is saved only on success. If the request
                                    // fails, the switch shows the new position while the stored
                                    // value keeps the old one, and the old one comes back the next
                                    // time the screen opens.
                                    LocalModle.setEnrollNoticeSwitch(true);
                                }
                            });

                } else {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 1, 1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    LocalModle.setEnrollNoticeSwitch(false);
                                    ToastUtils.show("报名提醒已关闭");
                                }
                            });
                }
            }
        });
        //考试提醒开关
        mTestNoticeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LocalModle.setDefaultSwitch(true);
                if (isChecked) {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 4, 0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    ToastUtils.show("考试提醒已开启");
                                    LocalModle.setTestNoticeSwitch(true);
                                }
                            });

                } else {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 4, 1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    LocalModle.setTestNoticeSwitch(false);
                                    ToastUtils.show("考试提醒已关闭");
                                }
                            });
                }
            }
        });
        //开课提醒开关
        mLessonNoticeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LocalModle.setDefaultSwitch(true);
                if (isChecked) {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 2, 0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    ToastUtils.show("开课提醒已开启");
                                    LocalModle.setLessonNoticeSwitch(true);
                                }
                            });

                } else {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 2, 1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    LocalModle.setLessonNoticeSwitch(false);
                                    ToastUtils.show("开课提醒已关闭");
                                }
                            });
                }
            }
        });
        //学习提醒开关
        mStudyNoticeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LocalModle.setDefaultSwitch(true);
                if (isChecked) {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 3, 0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    ToastUtils.show("学习提醒已开启");
                                    LocalModle.setStudyNoticeSwitch(true);
                                }
                            });

                } else {
                    RetrofitFactory.getInstance()
                            .postSwitch(LocalModle.getMemberId(), 3, 1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer bSwitchStateBean) {
                                    LocalModle.setStudyNoticeSwitch(false);
                                    ToastUtils.show("学习提醒已关闭");
                                }
                            });
                }
            }
        });
        //仅wifi下载开关
        mStudyOnWifiNoticeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                LocalModle.setDefaultSwitch(true);
                if (isChecked) {
                    LocalModle.setStudyOnWifiNoticeSwitch(true);
                    ToastUtils.show("仅wifi下载已开启");
                } else {
                    LocalModle.setStudyOnWifiNoticeSwitch(false);
                    ToastUtils.show("仅wifi下载已关闭");
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        LocalModle.setPersonalizedSwitch(b);
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it shows the
     * note when the system says a rationale should be shown, starts the permission request and
     * returns false. The answer arrives later in onRequestPermissionsResult.
     */
    private boolean checkReadPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, R.string.note_permission_read, Toast.LENGTH_SHORT).show();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERM_STORAGE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_PERM_STORAGE) {
            // An empty result array, as when the request is interrupted, counts as denied and
            // shows the same note. A grant shows nothing and does not start the update check.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.note_permission_read, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
