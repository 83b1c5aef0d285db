/*
 * Screen for confirming a code-scan login, as its toolbar title says. The scanned value arrives as
 * the "data" intent extra. Confirming sends that value and LocalModle's class student ID to the
 * presenter. When the presenter reports success through onPostLoginPC, a toast shows and the
 * screen closes. Cancel and back just close it.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ConfirmPCLoginContact;
import com.talrodor.changshaanpei.presenters.ConfirmPCLoginPresenter;

public class ConfirmPCLoginActivity extends BaseActivity<ConfirmPCLoginContact.presenter> implements ConfirmPCLoginContact.view {


    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.confirm_login)
    ImageView mConfirmLogin;
    @BindView(R.id.cancle_login)
    TextView mCancleLogin;

    /**
     * Set once in initViewAndData and read only on confirm. It is null if the launching intent had
     * no "data" extra, and it is passed on unchecked.
     */
    private String result;

    @Override
    public ConfirmPCLoginContact.presenter initPresenter() {
        return new ConfirmPCLoginPresenter(this);
    }

    @Override
    protected void initViewAndData() {

        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("扫码登录");

        // mIntent is supplied by BaseActivity.
        result = mIntent.getStringExtra("data");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_pc_login;
    }

    @Override
    public void onPostLoginPC(String s) {

        ToastUtils.show("登录成功");

        finish();
    }

    @OnClick({R.id.confirm_login, R.id.cancle_login,R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_login:


                // The request is asynchronous; the screen stays open until onPostLoginPC runs.
                getPresenter().postLoginPC(result, LocalModle.getClassStuID());
                break;
            case R.id.cancle_login:
                finish();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
