/*
 * Shows whether a social account is bound and lets the user unbind it. The "nickname" extra sets
 * the starting state: when it is present, its value is shown and the bound flag is set. Tapping
 * the wx row while bound opens a confirmation dialog, and its confirm button asks the presenter to
 * unbind. The presenter then calls onUnbindWx, which resets the label and the flag. The rl_back
 * row closes the screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SocialAccountsContract;
import com.talrodor.changshaanpei.dialogFragment.UnbindSocialAccountDialog;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.SocialAccountsPresenter;

public class SocialAccountsActivity extends BaseActivity<SocialAccountsContract.p>
        implements SocialAccountsContract.v {

    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.tv)
    TextView mTv;
    /**
     * Set only when a non-empty nickname arrives and cleared by onUnbindWx; it decides whether a
     * wx tap opens the dialog or does nothing.
     */
    private boolean isBind;

    @Override
    public SocialAccountsContract.p initPresenter() {
        return new SocialAccountsPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_social_accounts;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("社交账号绑定");
        // A missing or empty nickname leaves isBind false, and mTv keeps the text from the layout.
        String nickname = mIntent.getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            isBind = true;
            mTv.setText(nickname);
        }
    }

    @OnClick({R.id.rl_back, R.id.wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.wx:
                //微信点击
                if (isBind) {
                    // A new dialog is built on every tap, so the listener below always refers to
                    // the dialog currently on screen.
                    UnbindSocialAccountDialog instance = UnbindSocialAccountDialog.newInstance();
                    instance.setListener(new DialogfragmentClickListener() {
                        @Override
                        public void onClickConfirm(Object... objs) {
                            // The dialog closes before the request goes out. The unbind call sends
                            // the stored mobile and member id with the fixed 1 and empty values,
                            // and the outcome comes back through onUnbindWx.
                            instance.dismissAllowingStateLoss();
                            //真正的解绑请求
                            getPresenter().unBindWx(LocalModle.getMobile(),"", LocalModle.getMemberId(),1,"","");
                        }

                        @Override
                        public void onClickCancle(Object... objs) {
                            instance.dismissAllowingStateLoss();
                        }
                    });
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // state has been saved, where a plain commit would throw.
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(instance, instance.getTag());
                    fragmentTransaction.commitAllowingStateLoss();
                } else return;
                break;
        }
    }

    @Override
    public void onUnbindWx(String msg) {
        ToastUtils.show("解绑成功");
        mTv.setText("未绑定");
        isBind = false;

    }
}
