/*
 * Lets the user enter a new password and submits it through the presenter. On save, the trimmed
 * input is checked locally, then modifyPassword is called with the pwdKey of the locally stored
 * bind-mobile entity. When the onModifyPassword callback fires, it shows the message, sets
 * RESULT_OK and closes the screen. The keyboard opens when the screen is set up and is hidden on
 * pause.
 */
package com.talrodor.changshaanpei.ui.activity;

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
import com.talrodor.changshaanpei.contacts.SettingNewPswContact;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.presenters.SettingNewPswPresenter;
import com.talrodor.changshaanpei.utils.KeyboardUtils;

/*设置新密码*/
public class SettingNewPswActivity extends BaseActivity<SettingNewPswContact.p> implements SettingNewPswContact.v {

    @BindView(R.id.edt_psw)
    EditText mEdtPsw;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Filled from the "mobile" intent extra and used only in the description text. If the extra is
     * absent, the text shows "null".
     */
    private String mMobile;

    @OnClick({R.id.save, R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // The input is trimmed before matching, so outer spaces don't count toward the
                // length. For example, "abc123" passes, "123456" and "abcdef" fail the lookaheads,
                // and "a1b" fails the 6–20 length.
                String newPsw = mEdtPsw.getText().toString().trim();
                //长度为6-20之间，数字字母特殊字符至少两种类型
                if (!newPsw.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$")) {
                    ToastUtils.show("密码格式不正确");
                    return;
                }
                BindMobileEntity bindMobileEntity = LocalModle.getBindMobileEntity();
                // If no bind-mobile entity is stored, save does nothing and no message is shown.
                if (bindMobileEntity!=null){
                    // The request carries the stored pwdKey, not the mobile number shown on
                    // screen.
                    getPresenter().modifyPassword(bindMobileEntity.pwdKey,newPsw);
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public SettingNewPswContact.p initPresenter() {
        return new SettingNewPswPresenter(this);
    }

    @Override
    public void onModifyPassword(String msg) {
        ToastUtils.show(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_newpsw;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard opened in initViewAndData is closed whenever the screen loses focus.
        KeyboardUtils.hideSoftInput(getWindow());
    }

    @Override
    protected void initViewAndData() {
        KeyboardUtils.showSoftInput(mEdtPsw);
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("设置新密码");
        mMobile = mIntent.getStringExtra("mobile");
        mTvDes.setText("请为你的账号" + mMobile + "设置一个新密码");
    }



}
