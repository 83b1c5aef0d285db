/*
 * Shows the user's personal page. On each resume it either fills in the nick name or loads a round
 * avatar, depending on the kind of account LocalModle reports. Its click handler sends fourteen
 * menu entries either straight to other activities or through the presenter. Requests for
 * collections and user info go to the MineFragmentPresenter built in initPresenter; the results
 * come back through onGetCollecttions and ongetUserInfo, which open the next screen. Account
 * checks such as isOnlineUser, isFullStaff and memberRole decide whether an entry opens a screen
 * or only shows a toast.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.MineFragmentContacts;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.MineFragmentPresenter;
import com.talrodor.changshaanpei.ui.activity.ChangeClassActivity;
import com.talrodor.changshaanpei.ui.activity.ChapterExeActivity;
import com.talrodor.changshaanpei.ui.activity.ContactUsActivity;
import com.talrodor.changshaanpei.ui.activity.FeedbackActivity;
import com.talrodor.changshaanpei.ui.activity.ModifyUserInfoActivity;
import com.talrodor.changshaanpei.ui.activity.MyCourseActivity;
import com.talrodor.changshaanpei.ui.activity.MyDowloadActivity;
import com.talrodor.changshaanpei.ui.activity.MyErrorSubsActivity;
import com.talrodor.changshaanpei.ui.activity.MyOrdersActivity;
import com.talrodor.changshaanpei.ui.activity.MyScoreActivity;
import com.talrodor.changshaanpei.ui.activity.SettingActivity;
import com.talrodor.changshaanpei.ui.activity.SettingNickNameActivity;
import com.talrodor.changshaanpei.ui.activity.SettledInStep1Activity;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.List;

public class MineFragment extends BaseFragment<MineFragmentContacts.presenter> implements MineFragmentContacts.view {


    private static final String PARAM = "param";
    /**
     * Set by MineFragment_ViewBinding before use and nulled again by its unbind().
     */
    @BindView(R.id.user_nick_name)
    TextView user_nick_name;
    @BindView(R.id.user_avg)
    ImageView mUserAvg;
    private String mParam;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }
    /**
     * The param is carried in the arguments bundle so it is still there if the framework recreates
     * the fragment, and it is read back in onViewCreated.
     */
    public static MineFragment newInstance(String param) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments mParam is left null.
        if (getArguments() != null) {
            mParam = getArguments().getString(PARAM);
        }
    }

    @Override
    protected void initViewAndData(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // For full staff only the nick name is refreshed, from the employee entity; the other
        // branch only loads the avatar, so each branch leaves the other view as it was.
        if (LocalModle.isFullStaff()) {
            UserInfoEntity.EmpBean empEntity = LocalModle.getEmpEntity();
        if (empEntity != null) {
            // A null or empty nick name shows the fixed prompt text instead; for example, nickName
            // "" displays the prompt rather than a blank label.
            user_nick_name.setText(empEntity.nickName == null || TextUtils.isEmpty(empEntity.nickName) ? "设置昵称" : empEntity.nickName);
        }
      } else {
            UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
            if (localEntity != null) {
                // Glide.with(this) ties the load to this fragment's lifecycle, so the request is
                // paused or cleared along with the fragment.
                Glide.with(this).asBitmap()
                        .load(localEntity.portrait)
                        .apply(new RequestOptions().centerCrop())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The bitmap arrives already center-cropped, and setCircular(true)
                                // then draws it clipped to a circle.
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                mUserAvg.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }

        }
    }



    @Override
    public MineFragmentContacts.presenter initPresenter() {
        // This fragment is handed to the presenter as its MineFragmentContacts.view.
        return new MineFragmentPresenter(this);
    }

    @Override
    public void onGetCollecttions(List<MyAllErrorEntity> data) {
        // An empty list stops here with a toast, so ChapterExeActivity opens only when there is at
        // least one entry.
        if (data.size()==0){
            ToastUtils.show("当前收藏为空");
            return;
        }
        Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
        // The from extra marks the launch as coming from the collection entry, and the list goes
        // along as a string built by GsonUtil.
        intent.putExtra("from", "mine_collection");
        intent.putExtra("collections", GsonUtil.parseTypeToString(data));
        startActivity(intent);
    }

    @Override
    public void ongetUserInfo(ModifyUserInfoEntity data) {
        Intent intent = new Intent(getActivity(), ModifyUserInfoActivity.class);
        intent.putExtra("data", GsonUtil.parseTypeToString(data));
        // Request code 100 is the same one used for the nick name screen launched from
        // onViewClicked.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.user_nick_name, R.id.user_avg, R.id.ruzhu, R.id.kefu, R.id.mine_collection, R.id.feedback, R.id.mine_orders, R.id.user_info_modify, R.id.mine_lesson, R.id.mine_score, R.id.mine_error_sub, R.id.mine_download, R.id.mine_setting, R.id.mine_class})
    public void onViewClicked(View view) {
        // Each of the fourteen bound ids has its own case; entries not gated by an account check
        // simply start their activity.
        switch (view.getId()) {
            case R.id.mine_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.kefu://客服
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.mine_class://更换班级
                // Online users get a toast instead of the class change screen.
                if (LocalModle.isOnlineUser()) {
                    ToastUtils.show("请联系机构报名");
                } else {
                    startActivity(new Intent(getActivity(), ChangeClassActivity.class));
                }
                break;
            case R.id.user_nick_name://修改昵称
                // The three profile entries share one rule: with no local user entity nothing
                // happens, and memberRole 3 gets only a toast.
                UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
                if (localEntity != null) {
                    if (localEntity.memberRole == 3) {
                        ToastUtils.show("该功能只对非体验用户开放");
                    } else {
                        startActivityForResult(new Intent(getActivity(), SettingNickNameActivity.class), 100);
                    }
                }

                break;
            case R.id.user_avg://修改头像
                UserInfoEntity.UserBean localEntity1 = LocalModle.getLocalEntity();
                if (localEntity1 != null) {
                    if (localEntity1.memberRole == 3) {
                        ToastUtils.show("该功能只对非体验用户开放");
                    } else {
                        // The avatar entry opens no screen itself. It asks the presenter for user
                        // info, and ongetUserInfo then opens ModifyUserInfoActivity with the
                        // result, the same path as the basic info entry below.
                        getPresenter().getUserInfo(LocalModle.getClassStuID());
                    }
                }

                break;
            case R.id.user_info_modify://修改基本资料
                UserInfoEntity.UserBean localEntity2 = LocalModle.getLocalEntity();
                if (localEntity2 != null) {
                    if (localEntity2.memberRole == 3) {
                        ToastUtils.show("该功能只对非体验用户开放");
                    } else {
                        getPresenter().getUserInfo(LocalModle.getClassStuID());
                    }
                }
                break;
            case R.id.ruzhu://企业入驻
                startActivity(new Intent(getActivity(), SettledInStep1Activity.class));
                break;
            case R.id.feedback://意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.mine_collection://收藏
                // The second argument is passed as 1, and the list arrives in onGetCollecttions.
                getPresenter().getCollecttions(LocalModle.getClassStuID(), 1);
                break;
            case R.id.mine_score://成绩
                startActivity(new Intent(getActivity(), MyScoreActivity.class));
                break;
            case R.id.mine_orders://订单
                startActivity(new Intent(getActivity(), MyOrdersActivity.class));
                break;
            case R.id.mine_lesson://课程
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.mine_error_sub://错题本
                startActivity(new Intent(getActivity(), MyErrorSubsActivity.class));
                break;
            case R.id.mine_download://离线下载
                // Download access is checked in order. Online users get a toast, full staff always
                // open the download screen, and everyone else opens it only when courseIsPass is
                // false; for example, courseIsPass true gives the expired course toast.
                if (LocalModle.isOnlineUser()) {
                    ToastUtils.show("暂无下载");
                } else {
                    if (LocalModle.isFullStaff()) {
                        startActivity(new Intent(getActivity(), MyDowloadActivity.class));
                    } else {
                        boolean isPass = LocalModle.getLocalEntity().courseIsPass;
                        if (isPass) {
                            ToastUtils.show("课程已过期!");
                        } else {
                            startActivity(new Intent(getActivity(), MyDowloadActivity.class));
                        }
                    }
                }
                break;
        }
    }


}
