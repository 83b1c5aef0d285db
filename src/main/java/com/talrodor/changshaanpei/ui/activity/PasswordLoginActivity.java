/*
 * Password login screen: the user enters the ID field and a password and must tick the agreement
 * checkbox, then the presenter performs the login and answers through onLogin or onIsCheckInfor.
 * onLogin saves the returned session in LocalModle and picks the next screen from the user type,
 * the number of accounts and the check status. showPrivacy shows the privacy dialog at start-up
 * and again on each login tap, until LocalModle records that the policy was accepted. The
 * isShowing flag must change together with the password field's transformation method, since
 * onViewClicked toggles both.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.PasswordLoginContact;
import com.talrodor.changshaanpei.dialogFragment.PrivacyPolicyDialogLogin;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.PasswordLoginPresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.KeyboardUtils;
import com.talrodor.changshaanpei.utils.LoginUtils;

public class PasswordLoginActivity extends BaseActivity<PasswordLoginContact.p>
        implements PasswordLoginContact.v {
    @BindView(R.id.show_psw)
    ImageView show_psw;
    @BindView(R.id.edt_psw)
    EditText mEdtPsw;
    @BindView(R.id.edt_idcrad)
    EditText mEdtIdcrad;
    /**
     * Tracks whether the password is visible; it starts false to match the hidden transformation
     * and the yincang icon set in initViewAndData.
     */
    private boolean isShowing = false;

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.is_tongyi)
    TextView tvTongyi;
    private boolean isCheckBox;

    @Override
    public void onLogin(UserInfoEntity entity) {
        LocalModle.setUserInfoEntity(entity);
        // noLockScreenTime is narrowed with an int cast before it is stored.
        LocalModle.setNoLockScreenTime((int) entity.noLockScreenTime);
        Log.e("muesss", "***1111" + entity.noLockScreenEnabled);
        LocalModle.setNoLockScreenEnabled(entity.noLockScreenEnabled);
        LocalModle.setToken(entity.token);
        LocalModle.setUserType(entity.userType);
        if (entity.userType==0) {
            // With exactly one account, that account is saved as the login info and its check
            // status picks the screen. With several, the list goes to SelectedClazzActivity as
            // JSON and this screen stays open. An empty list starts nothing.
            if (entity.user.size() == 1) {
                LocalModle.setLoginInfo2Sp(entity.user.get(0));
                // checkStatus 1 leads to HomeActivity and any other value to InforCheckActivity;
                // in both cases the new screen is started before finishAllActivity is called.
                if (entity.user.get(0).checkStatus == 1) {
                    startActivity(new Intent(PasswordLoginActivity.this, HomeActivity.class));
                    ActivityManager.getAppInstance().finishAllActivity();
                } else {
                    startActivity(new Intent(PasswordLoginActivity.this, InforCheckActivity.class));
                    ActivityManager.getAppInstance().finishAllActivity();
                }
            } else if (entity.user.size() > 1) {
                Intent intent = new Intent(PasswordLoginActivity.this, SelectedClazzActivity.class);
                intent.putExtra("list", GsonUtil.parseTypeToString(entity.user));
                startActivity(intent);
            }
        }else {
            ToastUtils.show("用户类型不对!");
        }
    }

    @Override
    public void onIsCheckInfor(String status) {
        // Compares against the string "1"; status must be non-null because equals is called on it.
        // Unlike onLogin, no activities are finished here.
        if (status.equals("1")) {
            startActivity(new Intent(PasswordLoginActivity.this, HomeActivity.class));
        } else {
            startActivity(new Intent(PasswordLoginActivity.this, InforCheckActivity.class));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void initViewAndData() {
        Log.e("memberid", LocalModle.getMemberId());
        showPrivacy();
        // Opens the keyboard on the ID field at once; onPause hides it again.
        KeyboardUtils.showSoftInput(mEdtIdcrad);
        BarUtils.setStatusBarAlpha(this, 0);
        show_psw.setImageResource(R.drawable.yincang);
        mEdtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEdtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the caret to the end after every edit, so typing in the middle of the
                // password jumps the cursor to the end. setSelection leaves the text unchanged, so
                // this watcher does not fire again.
                mEdtPsw.setSelection(mEdtPsw.getText().length());
            }
        });
        new LoginUtils(getActivity()).initTongyi(tvTongyi, checkbox);
    }

    @Override
    public PasswordLoginContact.p initPresenter() {
        return new PasswordLoginPresenter(this);
    }

    @OnClick({R.id.back, R.id.tv_yinsi, R.id.forget_psw, R.id.show_psw, R.id.login_with_verifi_code, R.id.login, R.id.tv_yonghu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //隐藏和显示密码
            case R.id.show_psw:
                // When the password is hidden, the else branch runs and
                // HideReturnsTransformationMethod shows it as plain text.
                if (isShowing) {
                    show_psw.setImageResource(R.drawable.yincang);
                    mEdtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    show_psw.setImageResource(R.drawable.xianshi);
                    mEdtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                isShowing = !isShowing;
                break;
            //登录
            case R.id.login:
                // Shows the privacy dialog again if the policy is still unaccepted, but the login
                // request depends only on the checkbox, not on what the user does in the dialog.
                showPrivacy();
                if (checkbox.isChecked()){
                    // Both inputs are trimmed, so leading or trailing spaces in the password are
                    // dropped before they are sent.
                    getPresenter().login(mEdtIdcrad.getText().toString().trim(), mEdtPsw.getText().toString().trim());
                }else {
                    ToastUtils.show("请勾选用户协议");
                }

                break;
            //返回短信登陆
            case R.id.login_with_verifi_code:
                finish();
                break;
            //忘记密码
            case R.id.forget_psw:
                Intent intent = new Intent(PasswordLoginActivity.this, FindPswActivity.class);
                intent.putExtra("forget", "忘记登录密码");
                startActivity(intent);
                break;
            //隐私协议
            case R.id.tv_yinsi:
                startActivity(new Intent(PasswordLoginActivity.this, YongHuXieYiActivity.class));
                break;
            //服务协议
            case R.id.tv_yonghu:
                Intent intent1 = new Intent(PasswordLoginActivity.this, YongHuXieYiActivity.class);
                intent1.putExtra("yonghu", "yonghu");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(getWindow());
    }

    /**
     * Holds the most recently created dialog so the left-button callback can dismiss it; each
     * isXieyi call replaces it.
     */
    PrivacyPolicyDialogLogin dialog;

    /**
     * 初始化弹框
     * 弹框显示
     */
    private void showPrivacy() {
        // Once the right button has set hasReadLoginpolicy this does nothing. The left button only
        // dismisses, so the dialog comes back on the next login tap.
        if (!LocalModle.hasReadLoginpolicy()) {
            isXieyi();
        }
    }

    /**
     * 隐私政策弹框
     */
    public void isXieyi() {
        dialog = PrivacyPolicyDialogLogin.newInstance(getResources().getString(R.string.login_content), "", "", "login", "");
        dialog.setOnClick(new PrivacyPolicyDialogLogin.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                // The device code is generated only when none is stored yet, so it is created
                // once.
                if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
                    LocalModle.setNoSameCode(DeviceUtils.getNotSame());
                }
                Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());
                LocalModle.setFirstInstall(true);
                LocalModle.setHasReadLoginPolicy(true);
            }

            @Override
            public void onClickForLeft() {
                dialog.dismiss();
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, but the transaction can then be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

}
