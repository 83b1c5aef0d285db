/*
 * Binds an account, given by mobile number and verification code, to the openid passed in the
 * launching intent, then logs in with the returned token and routes the user. The flow goes
 * through the presenter. The get-code button requests a code, and a successful request starts a
 * 60-second countdown. The ok button sends bindWx, onBindWx calls login, and onLogin stores the
 * session data, opens the next screen and then calls ActivityManager's finishAllActivity. The
 * countdown timer is shared by onGetCheckCode and onDestroy.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.BindWxContract;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.BindWxPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.RegexUtils;

public class BindWxActivity extends BaseActivity<BindWxContract.p> implements BindWxContract.v {
    
    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.get_code)
    TextView mGetCode;
    /**
     * Read from the openid extra in initViewAndData and passed unchanged to bindWx. It is null if
     * the extra was absent.
     */
    private String openId;
    /**
     * Kept so that onDestroy can cancel a running countdown. It stays null until a code request
     * succeeds.
     */
    private CountDownTimer mTimer;
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_wx;
    }
    
    @Override
    public BindWxContract.p initPresenter() {
        return new BindWxPresenter(this);
    }
    
    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        openId = mIntent.getStringExtra("openid");
    }
    
    @Override
    public void onBindWx(String token) {
        ToastUtils.show("绑定成功");
        //用返回的token，直接登录
        getPresenter().login(token);
        
    }
    
    @Override
    public void onLogin(UserInfoEntity entity) {
        //先缓存token和userType
        LocalModle.setToken(entity.token);
        LocalModle.setUserType(entity.userType);
        // User type 2 needs at least one emp entry. The first emp entry, and the first user entry
        // when there is one, are saved before opening the home page.
        if (entity.userType == 2) {
            if (entity.emp == null || entity.emp.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            }
            //将登录的接口之后的数据缓存到sp文件
            LocalModle.setEmpInfo2Sp(entity.emp.get(0));
            if (entity.user != null && entity.user.size() > 0) {
                LocalModle.setLoginInfo2Sp(entity.user.get(0));
            }
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        } else {
            if (entity.user == null || entity.user.size() == 0) {
                ToastUtils.show("没有用户数据!");
                return;
            }
            // A single user entry logs in directly. The entry is saved, then the user goes to the
            // photo page if isLoginPhoto is set, carrying the entry as JSON with from set to
            // LoginActivity. Otherwise the user goes to the home page.
            if (entity.user.size() == 1) {
                UserInfoEntity.UserBean info = entity.user.get(0);
                LocalModle.setLoginInfo2Sp(info);
                if (info.isLoginPhoto) {
                    Intent intent = new Intent(this, TakePhoeoActivity.class);
                    intent.putExtra("bean", GsonUtil.parseTypeToString(info));
                    intent.putExtra("from", "LoginActivity");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                }
            } else if (entity.user.size() > 1) {  //如果多个班级，跳转去选择班级的页面
                Intent intent = new Intent(this, SelectedClazzActivity.class);
                intent.putExtra("list", GsonUtil.parseTypeToString(entity.user));
                startActivity(intent);
            }
        }
        // Reached after every navigation branch, but not after the two empty-data early returns,
        // which leave this page open.
        ActivityManager.getAppInstance().finishAllActivity();
    }
    
    @Override
    public void onGetCheckCode(String msg) {
        ToastUtils.show("获取验证码成功");
        mGetCode.setEnabled(false);  //进入倒计时之后，验证码不可点
        // Counts 60000 ms in 1000 ms steps. Integer division shows whole seconds, so 59400 ms
        // remaining prints 59 s.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetCode.setText((millisUntilFinished / 1000) + " s");
            }
            
            @Override
            public void onFinish() {
                mGetCode.setEnabled(true);
                mGetCode.setText("获取验证码");
            }
        }.start();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from changing the text view after the page is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
    
    @OnClick({R.id.rl_back, R.id.get_code, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.get_code:
                String mobile = mEdtMobile.getText().toString().trim();
                // The number is checked before any request, and nothing is sent for a number that
                // fails the check.
                if (RegexUtils.isMobileSimple(mobile)) {
                    getPresenter().getCheckCode(mobile);
                } else {
                    ToastUtils.show("请输入正确的手机号码");
                }
                break;
            case R.id.ok:
                String mobile2 = mEdtMobile.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(mobile2)) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                String toString = mEdtCode.getText().toString().trim();
                if (TextUtils.isEmpty(toString)) {
                    ToastUtils.show("验证码不能为空");
                    return;
                }
                // Only the mobile, code and openId carry values. The other arguments are passed as
                // empty strings and null.
                getPresenter().bindWx(mobile2, toString,"",null,openId,"");
                break;
            
        }
    }
}
