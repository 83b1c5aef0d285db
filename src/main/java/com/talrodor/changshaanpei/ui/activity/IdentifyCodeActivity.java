/*
 * Runs the screen where the user types an SMS verification code sent to the phone number passed in
 * the launching Intent. The completed code goes to one of three presenter calls, chosen by the
 * "from" extra: mobile binding, login or mobile change. A 60-second countdown on the resend label
 * gates re-requests through canGetCode. Depending on the source screen, a resend goes straight to
 * the presenter or through an image-code dialog whose callbacks restart the countdown. Presenter
 * results come back through the view callbacks, which save the returned data in LocalModle and
 * open the next screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.IdentifyCodeContact;
import com.talrodor.changshaanpei.customView.VerifyCodeView;
import com.talrodor.changshaanpei.dialogFragment.AgainGetImgCodeDialog;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.IdentifyCodePresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.KeyboardUtils;

public class IdentifyCodeActivity extends BaseActivity<IdentifyCodeContact.presenter> implements IdentifyCodeContact.view, AgainGetImgCodeDialog.GetCodeStatus {
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.verifyCodeView)
    VerifyCodeView mVerifyCodeView;
    @BindView(R.id.tv_down)
    TextView mTvDown;
    @BindView(R.id.back)
    ImageView back;
    private String mPhone;
    private String mIdcard;


    private CountDownTimer mCountDownTimer;
    /**
     * Source screen name read from the "from" extra; a missing or unmatched value makes both the
     * resend click and code completion do nothing.
     */
    private String isFrom;
    /**
     * Starts false and is set true only when a countdown finishes, so resending is blocked for 60
     * seconds after the screen opens and after each successful re-request.
     */
    private boolean canGetCode;

    @Override
    public IdentifyCodeContact.presenter initPresenter() {
        return new IdentifyCodePresenter(this);
    }


    /**
     * 初始化信息
     */
    @Override
    protected void initViewAndData() {
        //状态栏透明
        BarUtils.setStatusBarAlpha(this, 0);
        // Focus is forced onto the inner edit field and the keyboard is shown so the user can type
        // the code at once.
        EditText edttext = mVerifyCodeView.getEdttext();
        edttext.setFocusable(true);
        edttext.setFocusableInTouchMode(true);
        edttext.requestFocus();
        KeyboardUtils.showSoftInput(edttext);
        mPhone = mIntent.getStringExtra("phone");
        mIdcard = mIntent.getStringExtra("idcard");
        isFrom = mIntent.getStringExtra("from");
        mTv2.setText("验证码已发送至 +86 " + mPhone);
        mTvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks are ignored while a countdown is running.
                if (canGetCode) {

                    if ("LoginOrRegisterActivity".equals(isFrom)) {
                        // Login and mobile-change flows open the image-code dialog, each with its
                        // own mode argument, and register this activity for the getCodeing,
                        // getCodeSuccess and finshCode callbacks; commitAllowingStateLoss lets the
                        // add go through even after state has been saved.
                        AgainGetImgCodeDialog againGetImgCodeDialog = AgainGetImgCodeDialog.getInstance(mPhone, 0);
                        againGetImgCodeDialog.setStatus(IdentifyCodeActivity.this);
                        getSupportFragmentManager().beginTransaction().add(againGetImgCodeDialog, againGetImgCodeDialog.getTag()).commitAllowingStateLoss();

                    } else if ("RegisterActivity".equals(isFrom)) {
                        // The registration flow re-requests the code directly, and success arrives
                        // in onGetVerificode.
                        getPresenter().getVerificode(mIdcard, mPhone);
                    } else if ("GetMobileVerifCodeActivity".equals(isFrom)) {
                        AgainGetImgCodeDialog againGetImgCodeDialog = AgainGetImgCodeDialog.getInstance(mPhone, 4);
                        againGetImgCodeDialog.setStatus(IdentifyCodeActivity.this);
                        getSupportFragmentManager().beginTransaction().add(againGetImgCodeDialog, againGetImgCodeDialog.getTag()).commitAllowingStateLoss();
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //监听验证码控件输入事件
        mVerifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                //验证码输入完成事件
                KeyboardUtils.hideSoftInput(getWindow());
                // Fires once the view reports a full code; the keyboard is hidden first, and the
                // same source check as the resend button picks the request.
                if ("RegisterActivity".equals(isFrom)) {
                    getPresenter().bindMobile(mIdcard, mPhone, mVerifyCodeView.getEditContent());
                } else if ("LoginOrRegisterActivity".equals(isFrom)) {
                    getPresenter().getUserIn(mPhone, mVerifyCodeView.getEditContent(), "");
                } else if ("GetMobileVerifCodeActivity".equals(isFrom)) {
                    getPresenter().modifyMobile(mPhone, mVerifyCodeView.getEditContent(), LocalModle.getMemberId());
                }
            }


            @Override
            public void invalidContent() {
            }
        });
        // Ticks every second for 60 seconds, and onFinish re-enables resending and restores the
        // label.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, so 59400 ms becomes 59400 / 1000 = 59
                // seconds.
                mTvDown.setText((int) millisUntilFinished / 1000 + " 秒后重新获取验证码");
                canGetCode = false;
            }

            @Override
            public void onFinish() {
                mTvDown.setText("重新获取验证码");
                canGetCode = true;
            }
        }.start();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_identify_code;
    }

    @Override
    public void onModifyMobile(String msg) {
        ToastUtils.show(msg);
        // Hands the launching Intent back with RESULT_OK so the caller can tell the change
        // succeeded, and stores the new number locally before closing.
        setResult(Activity.RESULT_OK, mIntent);
        LocalModle.setMobile(mPhone);
        finish();
    }

    /**
     * 绑定手机号回调
     *
     * @param entity
     */
    @Override
    public void onbindMobile(BindMobileEntity entity) {
        // Stores the binding result, then opens SettingPswActivity with the flow type and phone
        // number; this screen is not finished.
        LocalModle.setBindMobileInfo(entity);
        Intent intent = new Intent(this, SettingPswActivity.class);
        intent.putExtra("type", "onbindMobile");
        intent.putExtra("mobile", mPhone);
        startActivity(intent);
    }

    /**
     * 登录返回集合
     *
     * @param entity
     */
    @Override
    public void onResult(UserInfoEntity entity) {
        // User info, token and user type are saved before any branching, so they are stored even
        // when the user type is rejected.
        LocalModle.setUserInfoEntity(entity);
        LocalModle.setToken(entity.token);
        LocalModle.setUserType(entity.userType);
        Log.e("muesss", "***22222" + entity.noLockScreenEnabled);
        //登录返回集合
        if (entity.userType == 0) {
            // With exactly one account, it is saved and HomeActivity opens if its checkStatus is
            // 1, otherwise InforCheckActivity; finishAllActivity is called after either start.
            if (entity.user.size() == 1) {
                LocalModle.setLoginInfo2Sp(entity.user.get(0));
                //userType=0 先判断checkStatus，等于1跳转到首页，否则跳转到信息完善页面
                if (entity.user.get(0).checkStatus == 1) {   //直接跳转到首页
                    startActivity(new Intent(this, HomeActivity.class));
                    ActivityManager.getAppInstance().finishAllActivity();
                } else {//跳转到信息完善页面
                    startActivity(new Intent(this, InforCheckActivity.class));
                    ActivityManager.getAppInstance().finishAllActivity();
                }
            } else if (entity.user.size() > 1) { //跳转到列表页面
                // Several accounts are passed as a JSON string in the "list" extra so the user can
                // pick one on SelectedClazzActivity.
                Intent intent = new Intent(this, SelectedClazzActivity.class);
                intent.putExtra("list", GsonUtil.parseTypeToString(entity.user));
                startActivity(intent);
            }
        } else {
            //其他用户类型，弹提示用户类型不对
            ToastUtils.show("用户类型不对!");
        }
        // Runs only when a new screen has been started above.
        if (entity.userType == 0 && !entity.user.isEmpty()) {
            ActivityManager.getAppInstance().finishAllActivity();
        }
    }

    @Override
    public void onGetVerificode(String msg) {
        initVerficationView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer touch this screen's views after destruction.
        mCountDownTimer.cancel();
    }

    private void initVerficationView() {

        ToastUtils.show("获取验证码成功");
        // Restarts the 60-second countdown after a successful re-request; this path is reached
        // only through resends gated by canGetCode, which the previous timer set in onFinish.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvDown.setText((int) millisUntilFinished / 1000 + " 秒后重新获取验证码");
                canGetCode = false;
            }

            @Override
            public void onFinish() {
                mTvDown.setText("重新获取验证码");
                canGetCode = true;
            }
        }.start();
    }

    @Override
    public void getCodeing() {
        // Dialog callback that shows the loading dialog while the image-code request runs;
        // finshCode dismisses it.
        showLoadingDialog();
    }

    @Override
    public void getCodeSuccess() {
        // The dialog reports that the SMS was re-sent, so the toast and countdown restart as on
        // the direct registration path.
        initVerficationView();
    }

    @Override
    public void finshCode() {
        dismissLoadingDialog();
    }
}
