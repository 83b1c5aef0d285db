/*
 * Lets the user set a nickname and persists it after the server accepts it. On save, an empty
 * trimmed entry is rejected. Otherwise online users go through setNickNameOnLine and other users
 * through setNickNameOffLine with multipart form parts. The onSetNickName callback toasts, writes
 * the new name into whichever cached profile applies (staff or regular user), then closes the
 * screen.
 */
package com.talrodor.changshaanpei.ui.activity;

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
import com.talrodor.changshaanpei.contacts.SettingNickNameContact;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.SettingNickNamePresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingNickNameActivity extends BaseActivity<SettingNickNameContact.p> implements SettingNickNameContact.v {

    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.edt)
    EditText mEdt;

    /**
     * One handler serves back, clear and save, branching on the clicked view's id.
     */
    @OnClick({R.id.toolbar_back, R.id.clear, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.clear:
                // Clear only empties the field. It does not save or close the screen.
                mEdt.setText("");
                break;
            case R.id.save:
                String nickName = mEdt.getText().toString().trim();
                // The input is trimmed first, so an entry of only spaces counts as empty and is
                // rejected.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.show("请输入昵称");
                    return;
                }

                // Form parts: class-student id, nickname, member id, and a "files" part with an
                // empty filename and empty body.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                               //requestBody
                builder.addFormDataPart("classStuId", LocalModle.getClassStuID());
                builder.addFormDataPart("nickname", nickName);
                builder.addFormDataPart("memberId", LocalModle.getMemberId());
                builder.addFormDataPart("files", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));

                // Online users send the member id and nickname, with the last two arguments as
                // empty strings. Only the offline path uses the multipart parts.
                if (LocalModle.isOnlineUser()) {
                    getPresenter().setNickNameOnLine(LocalModle.getMemberId(), nickName, "", "");
                } else {
                    getPresenter().setNickNameOffLine(builder.build().parts());
                }
                break;

        }
    }

    @Override
    public SettingNickNameContact.p initPresenter() {
        return new SettingNickNamePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_nick_name;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("设置昵称");
        // The greeting shows the stored mobile number from LocalModle.
        mNumber.setText("亲爱的学员 " + LocalModle.getMobile() + " 您好!");
    }

    @Override
    public void onSetNickName(String nickName) {
        ToastUtils.show("修改成功");
        // Staff and regular users are cached separately, so only the entity matching isFullStaff
        // is updated.
        if (LocalModle.isFullStaff()) {
            //更新nickname
            UserInfoEntity.EmpBean empInfo = LocalModle.getEmpEntity();
            // If nothing is cached, the local copy is left unchanged and the screen still closes.
            if (empInfo != null) {
                empInfo.nickName = mEdt.getText().toString().trim();
                LocalModle.setEmpInfo2Sp(empInfo);
            }
        }else {   //更新nickname
            UserInfoEntity.UserBean loginInfo = LocalModle.getLocalEntity();
            if (loginInfo != null) {
                // The name is re-read from the edit text, trimmed as at save, rather than taken
                // from the callback's argument.
                loginInfo.nickName = mEdt.getText().toString().trim();
                LocalModle.setLoginInfo2Sp(loginInfo);
            }
        }
        finish();
    }



}
