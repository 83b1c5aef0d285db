/*
 * Runs the SMS-code login screen. On start it may show the login-policy dialog. If a session
 * already exists it goes straight to the home screen; otherwise it asks for a picture captcha
 * keyed by the device code held in LocalModle. Taps in onViewClicked check the input and pass
 * requests to the presenter, which answers through the view callbacks below. Those callbacks store
 * the token, user type and user records in LocalModle and choose the next screen. The captcha
 * image and the SMS request both read the device code from LocalModle when they are sent, which is
 * how the two stay tied to each other.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.LoginOrRegisterContact;
import com.talrodor.changshaanpei.dialogFragment.PrivacyPolicyDialogLogin;
import com.talrodor.changshaanpei.entity.BindWxEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.LoginOrRegisterPresnter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.KeyboardUtils;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.LoginUtils;

import java.io.IOException;
import java.io.InputStream;

public class LoginOrRegisterActivity extends BaseActivity<LoginOrRegisterContact.LoginOrRegisterPresenter> implements LoginOrRegisterContact.LoginOrRegisterView {

    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.is_tongyi)
    TextView tvTongyi;
    @BindView(R.id.rl1)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.iv_verification)
    ImageView ivVerification;
    @BindView(R.id.tv_change_verification)
    TextView tvChangeVerification;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Last decoded captcha image. It is kept so that onDestroy can recycle it.
     */
    private Bitmap mBitmap;
    private String openId;
    /**
     * Set only after all checks in the tv_get_identify branch pass. onGetSMSVerificationCode later
     * forwards it to IdentifyCodeActivity.
     */
    private String mPhone;
    private String imgCode;
    /**
     * A new dialog is built on each isXieyi call. Its left-button callback reads this field to
     * dismiss it.
     */
    PrivacyPolicyDialogLogin dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_or_register;
    }

    @Override
    public void onGetSMSVerificationCode(String result) {
        ToastUtils.show("获取验证码成功");
        Intent intent = new Intent(this, IdentifyCodeActivity.class);
        intent.putExtra("phone", mPhone);
        intent.putExtra("from", "LoginOrRegisterActivity");
        startActivity(intent);

    }

    @Override
    public void onPostExperienceLogin(UserInfoEntity entity) {
        LocalModle.setToken(entity.token);
        LocalModle.setUserType(entity.userType);
        // For user type 2 there must be at least one emp record. Only the first emp is stored, and
        // the first user record too if there is one.
        if (entity.userType == 2) {
            if (entity.emp == null || entity.emp.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            }
            LocalModle.setEmpInfo2Sp(entity.emp.get(0));
            if (entity.user != null && entity.user.size() > 0) {
                LocalModle.setLoginInfo2Sp(entity.user.get(0));
            }
            Intent intent = new Intent(LoginOrRegisterActivity.this, HomeActivity.class);
            startActivity(intent);

        } else {
            // Other user types branch on the size of the user list. With 0 it shows a toast and
            // returns. With 1 it opens either the photo check or home. With more than 1 it opens
            // class selection with the whole list as JSON, for example 3 entries leads to
            // SelectedClazzActivity.
            if (entity.user.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            } else if (entity.user.size() == 1) {
                UserInfoEntity.UserBean userBean = entity.user.get(0);
                if (userBean.isLoginPhoto == true) {
                    Intent intent = new Intent(LoginOrRegisterActivity.this, TakePhoeoActivity.class);
                    intent.putExtra("bean", GsonUtil.parseTypeToString(userBean));
                    intent.putExtra("from", "LoginActivity");
                    startActivity(intent);
                } else {
                    LocalModle.setLoginInfo2Sp(userBean);
                    Intent intent = new Intent(LoginOrRegisterActivity.this, HomeActivity.class);
                    startActivity(intent);
                }
            } else if (entity.user.size() > 1) {
                Intent intent = new Intent(LoginOrRegisterActivity.this, SelectedClazzActivity.class);
                intent.putExtra("list", GsonUtil.parseTypeToString(entity.user));
                startActivity(intent);
            }
        }
        // Reached by every branch that starts another screen, so this screen is removed from the
        // back stack.
        finish();
    }


    @Override
    public LoginOrRegisterContact.LoginOrRegisterPresenter initPresenter() {
        return new LoginOrRegisterPresnter(this);
    }


    @Override
    protected void initViewAndData() {
        // Runs before the login check, so the policy dialog can be added even when the screen is
        // about to jump home.
        showPrivacy();
        if (LocalModle.isLogin()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            mEdtMobile.requestFocus();
            // toggleSoftInput flips the keyboard's state, so it is called only when the keyboard
            // is hidden.
            if (!KeyboardUtils.isSoftShowing(getWindow())) {
                //键盘关闭状态，需要把打开
                KeyboardUtils.toggleSoftInput();
            }
            BarUtils.setStatusBarAlpha(this, 0);
            // Before the policy is accepted the device code may still be empty. In that case the
            // right button of the policy dialog creates a code and asks for the captcha again.
            getPresenter().getVerficationImage(LocalModle.getNoSameCode());
        }
        // Runs in both branches and wires the agreement text to the checkbox.
        LoginUtils loginUtils = new LoginUtils(getActivity());
        loginUtils.initTongyi(tvTongyi, checkbox);
    }

    @Override
    public void onBindWx(BindWxEntity bindWxEntity) {
        // When isBind is true, opens the bind screen with openId. Otherwise it logs in with the
        // returned memberId, and the answer arrives in onLogin.
        if (bindWxEntity.isBind) {
            Intent intent = new Intent(this, BindWxActivity.class).putExtra("openid", openId);
            startActivity(intent);
        } else {
            getPresenter().login(bindWxEntity.memberId);
        }
    }

    @Override
    public void onLogin(UserInfoEntity userBean) {
        LocalModle.setToken(userBean.token);
        LocalModle.setUserType(userBean.userType);
        if (userBean.userType == 2) {
            if (userBean.emp == null || userBean.emp.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            } else {
                LocalModle.setUserType(userBean.userType);
                LocalModle.setEmpInfo2Sp(userBean.emp.get(0));
                Intent intent = new Intent(LoginOrRegisterActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            LocalModle.setUserInfoEntity(userBean);

            if (userBean.user == null || userBean.user.size() == 0) {
                ToastUtils.show("没有用户数据!");
                return;
            } else if (userBean.user.size() == 1) {
                LogUtils.e("LoginOrRegisterActivity", "onlogin_>1");

                UserInfoEntity.UserBean chooseUser = userBean.user.get(0);
                // With one user, the login info is saved before the photo check and saved again
                // just before going home.
                LocalModle.setLoginInfo2Sp(chooseUser);
                if (chooseUser.isLoginPhoto == true) {
                    Intent intent = new Intent(LoginOrRegisterActivity.this, TakePhoeoActivity.class);
                    intent.putExtra("bean", GsonUtil.parseTypeToString(chooseUser));
                    intent.putExtra("from", "LoginActivity");
                    startActivity(intent);
                } else {
                    LocalModle.setUserType(userBean.userType);
                    LocalModle.setLoginInfo2Sp(userBean.user.get(0));
                    Intent intent = new Intent(LoginOrRegisterActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if (userBean.user.size() > 1) {
                LogUtils.e("LoginOrRegisterActivity", "onlogin_>" + userBean.user.size());

                Intent intent = new Intent(LoginOrRegisterActivity.this, SelectedClazzActivity.class);
                intent.putExtra("list", GsonUtil.parseTypeToString(userBean.user));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGetVerficationImage(InputStream stream) {
        // A null stream leaves the current captcha on screen.
        if (stream == null) return;
        try {
            mBitmap = BitmapFactory.decodeStream(stream);
            // decodeStream returns null for data it cannot decode. In that case the previous image
            // stays.
            if (mBitmap != null) ivVerification.setImageBitmap(mBitmap);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("返回信息", "****" + e.toString());
        }
    }

    /**
     * One handler serves all the bound click views and branches on the view id.
     */
    @OnClick({R.id.login_with_psw, R.id.tv_get_identify, R.id.resigter, R.id.weixin_img, R.id.tv_change_verification, R.id.passer, R.id.tv_yonghu, R.id.tv_yinsi})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.passer:
                //体验交互
                getPresenter().postExperienceLogin(null, 1,
                        DeviceUtils.getManufacturer(),
                        DeviceUtils.getModel(),
                        DeviceUtils.getSystemVersion(),
                        DeviceUtils.getScreenPixels(this));
                break;
            case R.id.login_with_psw:
                startActivity(new Intent(this, PasswordLoginActivity.class));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, YongHuXieYiActivity.class));
                break;
            case R.id.tv_yonghu:
                // Opens the same screen as tv_yinsi. The two differ only by the "yonghu" extra.
                Intent intent = new Intent(this, YongHuXieYiActivity.class);
                intent.putExtra("yonghu", "yonghu");
                startActivity(intent);
                break;
            case R.id.resigter:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_change_verification:
                getPresenter().getVerficationImage(LocalModle.getNoSameCode());
                break;
            case R.id.tv_get_identify:
                // Called again here, so the policy dialog returns on every tap until the policy
                // has been accepted.
                showPrivacy();
                if (checkbox.isChecked()) {
                    String phone = mEdtMobile.getText().toString().trim();
                    String verification = etVerification.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show("请输入手机号码!");
                        return;
                    }
                    // String.matches must match the whole string: exactly 11 digits starting with
                    // 1. For example "13812345678" passes, while "1381234567" (10 digits) or
                    // "+8613812345678" fails.
                    if (!phone.matches("1[0-9]{10}")) {
                        ToastUtils.show("请检查手机号码格式是否正确!");
                        return;
                    }
                    if (TextUtils.isEmpty(verification)) {
                        ToastUtils.show("请输入图片验证码!");
                        return;
                    }
                    mPhone = phone;
                    imgCode = verification;
                    // The request uses the current device code first. Only afterwards is an empty
                    // code replaced, so a request made before the code exists carries the empty
                    // value, and later requests carry the new one.
                    getPresenter().getSMSVerificationCode(phone, LocalModle.getNoSameCode(), imgCode, 0);
                    if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
                        LocalModle.setNoSameCode(DeviceUtils.getNotSame());
                    }
                } else {
                    ToastUtils.show("请勾选用户协议");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the captcha pixels once the activity is gone.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before leaving. The check is needed because toggleSoftInput would
        // otherwise open a hidden keyboard.
        if (KeyboardUtils.isSoftShowing(getWindow())) {
            //键盘打开状态，需要将其关闭
            KeyboardUtils.toggleSoftInput();
        }
        super.onPause();
    }

    private void showPrivacy() {
        // The dialog keeps appearing until hasReadLoginpolicy turns true, which only the dialog's
        // right button sets.
        if (!LocalModle.hasReadLoginpolicy())
            isXieyi();
    }

    public void isXieyi() {
        /**
         * dialog 登录前的提示框*/
        dialog = PrivacyPolicyDialogLogin.newInstance(getResources().getString(R.string.login_content), "", "", "login", "");
        dialog.setOnClick(new PrivacyPolicyDialogLogin.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                {
                    // Creates the device code only if none exists yet, then fetches a captcha tied
                    // to it, so an existing code is kept across acceptances.
                    if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
                        LocalModle.setNoSameCode(DeviceUtils.getNotSame());
                        getPresenter().getVerficationImage(LocalModle.getNoSameCode());
                    }
                    Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());
                    LocalModle.setFirstInstall(true);
                    LocalModle.setHasReadLoginPolicy(true);
                }
            }

            @Override
            public void onClickForLeft() {
                // Only dismisses the dialog. The policy flags stay unset, so the dialog is shown
                // again on the next start or the next code request.
                dialog.dismiss();
            }
        });

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog, dialog.getTag());
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

}
