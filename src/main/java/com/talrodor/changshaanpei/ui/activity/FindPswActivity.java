/*
 * Runs password recovery by phone: an image captcha is loaded on start, the phone number and
 * captcha text request an SMS code (type 3), and a 60-second countdown locks the request button.
 * The next step validates phone, captcha and SMS code and asks the presenter to check the code; on
 * success the bind info is stored and SettingNewPswActivity is opened for result 100. When that
 * screen returns RESULT_OK, the result is passed up and this screen finishes. The title varies
 * with which extra launched the screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.FindPswContact;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.presenters.FindPswPresenter;
import com.talrodor.changshaanpei.utils.KeyboardUtils;
import com.talrodor.changshaanpei.utils.RegexUtils;

import java.io.IOException;
import java.io.InputStream;

public class FindPswActivity extends BaseActivity<FindPswContact.p> implements FindPswContact.v {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.tv_get_identify)
    TextView mTvGetIdentify;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.iv_verification)
    ImageView ivVerification;

    private CountDownTimer mCountDownTimer;

    @Override
    protected void initViewAndData() {
        KeyboardUtils.showSoftInput(mEdtMobile);
        mToolbarBack.setVisibility(View.VISIBLE);
        // The "forget" extra wins over "getback"; with neither the default title is shown.
        if (mIntent.getStringExtra("forget") != null) {
            mToolbarTitle.setText("忘记登录密码");
        } else if (mIntent.getStringExtra("getback") != null) {
            mToolbarTitle.setText("修改登录密码");
        } else {
            mToolbarTitle.setText("找回登录密码");
        }
        mTvGetIdentify.setText("获取验证码");
        // Counts 60 s in 1 s steps. Each tick disables the button and shows whole seconds left,
        // e.g. 45300 ms left shows "45s后获取"; onFinish re-enables it. It is only started from
        // onGetVerification, so a failed request leaves the button free.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetIdentify.setClickable(false);
                mTvGetIdentify.setText((int) (millisUntilFinished / 1000) + "s后获取");
            }

            @Override
            public void onFinish() {
                mTvGetIdentify.setClickable(true);
                mTvGetIdentify.setText("获取验证码");
            }
        };
        // Fetches the first captcha image; the stream arrives in onGetVerficationImage.
        getPresenter().getVerficationImage();
    }

    @Override
    public FindPswContact.p initPresenter() {
        return new FindPswPresenter(this);
    }

    @OnClick({R.id.toolbar_back, R.id.tv_get_identify, R.id.next, R.id.tv_change_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_get_identify: //获取验证码
                String phone = mEdtMobile.getText().toString().trim();
                // Both the phone number and the captcha text must be valid before the SMS request
                // is sent, and the captcha text is stored in imgCode.
                imgCode = etVerification.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(imgCode)) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                }
                getPresenter().getVerification(phone, imgCode, 3);
                break;
            case R.id.next:
                // The captcha field is checked but only the phone number and SMS code are passed
                // to checkPwdCode. mobile is kept for the next screen.
                imgCode = etVerification.getText().toString().trim();
                mobile = mEdtMobile.getText().toString().trim();
                String code = mEdtCode.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(mobile)) {
                    ToastUtils.show("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(imgCode)) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入短信验证码");
                    return;
                }
                getPresenter().checkPwdCode(mobile, code);
                break;
            case R.id.tv_change_verification:
                // Loads a new captcha on request, replacing the shown image when it arrives.
                getPresenter().getVerficationImage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from touching views after the screen is gone, and the
        // captcha bitmap is then recycled.
        mCountDownTimer.cancel();
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }

    @Override
    public void onGetVerification(String data) {
        ToastUtils.show("获取验证码成功");
        mCountDownTimer.start();
    }

    private String mobile;

    @Override
    public void onCheckPwdCode(BindMobileEntity data) {
        // The result is saved in LocalModle before the next screen opens, and the phone number
        // travels as the "mobile" extra.
        LocalModle.setBindMobileInfo(data);
        Intent intent = new Intent(this, SettingNewPswActivity.class);
        intent.putExtra("mobile", mobile);
        startActivityForResult(intent, 100);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_find_psw;
    }

    private String imgCode;

    private Bitmap mBitmap;


    @Override
    public void onGetVerficationImage(InputStream is) {
        // A null stream leaves the current image in place. Once a stream is present, the finally
        // block closes it on every path, including when decoding yields null.
        if (is == null) {
            return;
        }
        try {
            mBitmap = BitmapFactory.decodeStream(is);
            if (mBitmap == null) {
                return;
            }
            ivVerification.setImageBitmap(mBitmap);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the new-password screen closes this one and reports
        // RESULT_OK to its own caller.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard, which initViewAndData opened for the phone field, whenever the
        // screen loses focus.
        KeyboardUtils.hideSoftInput(getWindow());
    }
}
