/*
 * First step of registration: the user enters an ID card number and a mobile number and must tick
 * the agreement box. On next, the inputs are trimmed and checked in order: agreement, then ID card
 * (15- or 18-digit form), then mobile. The first failure shows a toast and stops. Valid input goes
 * to the presenter's getVerificode. On success, onGetVerificode opens IdentifyCodeActivity with
 * the same phone and ID card. The keyboard opens on start and is hidden on pause and before
 * leaving.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.RegisterContact;
import com.talrodor.changshaanpei.presenters.RegisterPresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.KeyboardUtils;
import com.talrodor.changshaanpei.utils.LoginUtils;
import com.talrodor.changshaanpei.utils.RegexUtils;

public class RegisterActivity extends BaseActivity<RegisterContact.p> implements RegisterContact.v {

    @BindView(R.id.edt_idcrad)
    EditText mEdtIdcrad;
    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.is_tongyi)
    TextView tvTongyi;

    /**
     * Saved at click time, so onGetVerificode forwards the values that passed validation even if
     * the fields are edited while the request runs.
     */
    private String idcard;
    private String mobile;


    @Override
    public RegisterContact.p initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        // Alpha 0 makes the status bar fully transparent over this layout.
        BarUtils.setStatusBarAlpha(this,0);
        KeyboardUtils.showSoftInput(mEdtIdcrad);

        new LoginUtils(getActivity()).initTongyi(tvTongyi, checkbox);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }


    @OnClick({R.id.back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                idcard = mEdtIdcrad.getText().toString().trim();
                mobile = mEdtMobile.getText().toString().trim();
                //获取验证码接口
                if (checkbox.isChecked()){
                    // Either ID card form is accepted, e.g. a 15-character or an 18-character
                    // number.
                    if (RegexUtils.isIDCard15(idcard) || RegexUtils.isIDCard18(idcard)) {
                        if (RegexUtils.isMobileSimple(mobile)) {
                            getPresenter().getVerificode(idcard, mobile);
                        } else {
                            ToastUtils.show("请输入正确的手机号码");
                        }
                    } else {
                        ToastUtils.show("请检查身份证号码格式是否正确");
                    }
                }else {
                    ToastUtils.show("请勾选用户协议");
                }

                break;
        }


    }

    @Override
    public void onGetVerificode(String verificode) {
        ToastUtils.show("获取验证码成功");
        // Hides the keyboard before the next screen opens.
        KeyboardUtils.hideSoftInput(getWindow());

        Intent intent=new Intent(this, IdentifyCodeActivity.class);
        intent.putExtra("phone",mobile);
        intent.putExtra("idcard",idcard);
        // Passes the caller's name under "from" along with the validated phone and ID card.
        intent.putExtra("from","RegisterActivity");
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses focus, including when the next activity
        // starts.
        KeyboardUtils.hideSoftInput(getWindow());
    }
}
