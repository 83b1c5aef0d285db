/*
 * Sets a password in one of two modes chosen by the "type" extra. In the home-page mode a JSON
 * list of users from "data" is parsed, the first is saved as login info, and next and skip are
 * shown. Next sends the first user's mobile with the new password to the presenter, whose answer
 * arrives in onSettingPassworld and leads home, while skip routes by user count. In the bind mode
 * only the bind button is shown, and the stored bind-mobile entity supplies pwdKey and memberId
 * for bindPsw, whose answer in onBindPsw leads to the login screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SettingPasswordContact;
import com.talrodor.changshaanpei.entity.BindMobileEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.SettingPswPresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.KeyboardUtils;

import java.util.List;

public class SettingPswActivity extends BaseActivity<SettingPasswordContact.p> implements SettingPasswordContact.v {

    @BindView(R.id.edt_psw)
    EditText mEdtPsw;
    @BindView(R.id.bind_psw)
    ImageView bind_psw;              //完成
    @BindView(R.id.next)
    ImageView next;                  //下一步
    @BindView(R.id.skip)
    ImageView skip;                  //跳过

    private UserInfoEntity.UserBean mUserBean;
    /**
     * Filled only in the home-page mode. Next and skip read it, and those buttons are shown by
     * that mode and hidden by the bind mode.
     */
    private List<UserInfoEntity.UserBean> mUsers;
    private String mFrom;
    private String mPhone;
    /**
     * Copied from the stored bind-mobile entity; when none is stored they stay null and are passed
     * to bindPsw as null.
     */
    private String pwdKey;
    private String memberId;

    @Override
    public void onBindPsw(String result) {
        ToastUtils.show("绑定成功");
        // 跳转到登录页面
        startActivity(new Intent(this, LoginOrRegisterActivity.class));
    }

    @Override
    public void onSettingPassworld(String result) {
        ToastUtils.show("设置成功");
        // The success toast shows in every case, but the login info is saved again and home opened
        // only when the list is non-null and non-empty.
        if (mUsers != null&&mUsers.size()!=0) {
            LocalModle.setLoginInfo2Sp(mUsers.get(0));
            // 跳转到首页
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public SettingPasswordContact.p initPresenter() {
        return new SettingPswPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        BarUtils.setStatusBarAlpha(this, 0);
        // The keyboard opened here is closed again in onPause, so it does not stay up over the
        // next screen.
        KeyboardUtils.showSoftInput(mEdtPsw);

        mFrom = mIntent.getStringExtra("type");
        if ("toSettingPswForHomePage".equals(mFrom)) {           //跳转到设置密码
            bind_psw.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
            skip.setVisibility(View.VISIBLE);
            //设置密码可能会使用的集合
            mUsers = GsonUtil.parseJsonArrayStringToList(mIntent.getStringExtra("data"), UserInfoEntity.UserBean.class);

            LocalModle.setLoginInfo2Sp(mUsers.get(0));
        } else if ("onbindMobile".equals(mFrom)) {              //跳转到设置密码
            bind_psw.setVisibility(View.VISIBLE);
            next.setVisibility(View.GONE);
            skip.setVisibility(View.GONE);
            //需要传递回来一个手机号、pwdKey、memberId
            mPhone = getIntent().getStringExtra("mobile");

            BindMobileEntity bindMobileEntity = LocalModle.getBindMobileEntity();
            if (bindMobileEntity != null) {
                pwdKey = bindMobileEntity.pwdKey;
                memberId = bindMobileEntity.memberId;
            }
        }

    }

    @OnClick({R.id.back, R.id.next, R.id.bind_psw, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.next:
                String psw = mEdtPsw.getText().toString().trim();
                // Accepts 6 to 20 characters after trimming that are not all digits, not all
                // letters and not all other symbols: "abc123" passes, while "123456", "abcdef" and
                // "ab1" fail.
                if (!psw.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$")) {
                    ToastUtils.show("密码格式不正确");
                    return;
                }

                mUserBean = mUsers.get(0);
                // A null first entry ends the click silently, with no request sent.
                if (mUserBean == null) return;

                getPresenter().setPassword(mUserBean.mobile, psw);

                break;

            case R.id.bind_psw:
                String psw1 = mEdtPsw.getText().toString().trim();
                if (!psw1.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$")) {
                    ToastUtils.show("密码格式不正确");
                    return;
                }

                // pwdKey and memberId come from initViewAndData and are sent as they are, even if
                // null.
                getPresenter().bindPsw(pwdKey, memberId, psw1);

                break;


            case R.id.skip:
                // Exactly one user is logged in directly, going to the photo screen with the user
                // as JSON when isLoginPhoto is set and home otherwise; more users go to class
                // selection with the whole list; an empty list does nothing.
                if (mUsers.size() == 1) {
                    UserInfoEntity.UserBean userBean = mUsers.get(0);
                    LocalModle.setLoginInfo2Sp(userBean); //保存登录信息到sp
                    if (userBean.isLoginPhoto) {
                        Intent intent = new Intent(this, TakePhoeoActivity.class);
                        intent.putExtra("bean", GsonUtil.parseTypeToString(userBean));
                        intent.putExtra("from", "LoginActivity");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, HomeActivity.class));
                    }
                } else if (mUsers.size() > 1) {
                    Intent intent = new Intent(this, SelectedClazzActivity.class);
                    intent.putExtra("list", GsonUtil.parseTypeToString(mUsers));
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(getWindow());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_psw;
    }
}
