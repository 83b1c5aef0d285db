/*
 * Takes a phone number and an image captcha, asks the presenter to send an SMS code, then moves on
 * to IdentifyCodeActivity. On start it opens the keyboard, makes the status bar transparent and
 * loads a captcha image, which the user can refresh. Tapping "next" checks the input locally
 * before calling getMobileCode, and the success callback passes the phone number on. When
 * IdentifyCodeActivity returns RESULT_OK for request 100, this screen closes too. The decoded
 * captcha bitmap is kept so it can be recycled in onDestroy.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.GetMobileVerifCodeContact;
import com.talrodor.changshaanpei.presenters.GetMobileVerifCodePresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.KeyboardUtils;
import com.talrodor.changshaanpei.utils.RegexUtils;

import java.io.IOException;
import java.io.InputStream;

public class GetMobileVerifCodeActivity extends BaseActivity<GetMobileVerifCodeContact.p> implements GetMobileVerifCodeContact.v {


    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.iv_verification)
    ImageView ivVerification;


    //获取到的验证码图片
    private Bitmap mBitmap;

    //手机号
    private String mobile;
    /**
     * Trimmed captcha text, read again on each "next" tap.
     */
    private String imgCode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_get_mobile_verfi;
    }

    @Override
    public GetMobileVerifCodeContact.p initPresenter() {
        return new GetMobileVerifCodePresenter(this);
    }

    @Override
    protected void initViewAndData() {

        KeyboardUtils.showSoftInput(mEdtMobile);

        //透明状态栏
        BarUtils.setStatusBarAlpha(this, 0);
        getPresenter().getVerficationImage();
    }

    @OnClick({R.id.back, R.id.next, R.id.tv_change_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Both values are read and trimmed again on each tap. The phone check runs first,
                // so with an invalid number the user sees only the phone message, even if the
                // captcha is also empty.
                mobile = mEdtMobile.getText().toString().trim();
                imgCode = etVerification.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(mobile)) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(imgCode)) {
                    ToastUtils.show("请输入图片验证码");
                    return;
                }
                getPresenter().getMobileCode(mobile, imgCode, 4);
                break;
            case R.id.tv_change_verification:
                getPresenter().getVerficationImage();
                break;

        }
    }

    @Override
    public void onGetMobileCode(String code) {
        ToastUtils.show("获取验证码成功");
        Intent intent = new Intent(this, IdentifyCodeActivity.class);
        // Uses the number stored when "next" was tapped, not the field's current text.
        intent.putExtra("phone", mobile);
        intent.putExtra("from", "GetMobileVerifCodeActivity");
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result closes this screen; pressing back on the code screen returns
        // here.
        if (requestCode == 100 && resultCode == RESULT_OK)
            finish();
    }

    @Override
    public void onGetVerficationImage(InputStream stream) {

        // A null stream leaves the previous captcha image showing.
        if (stream == null) return;
        try {
            mBitmap = BitmapFactory.decodeStream(stream);
            // If the stream cannot be decoded, the previous image stays on screen; the finally
            // block still closes the stream.
            if (mBitmap == null) return;
            ivVerification.setImageBitmap(mBitmap);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen pauses, for example when IdentifyCodeActivity
        // opens over it.
        KeyboardUtils.hideSoftInput(getWindow());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles only the bitmap that mBitmap currently refers to.
        if (mBitmap != null) mBitmap.recycle();
    }
}
