/*
 * Home screen for a student, shown as a fragment whose data comes from a presenter through the
 * NewHomeFragmentContract callbacks. On first load it asks the presenter for banner images, a
 * profile-completeness check, the identity-authentication state and the public class list. On
 * every resume it asks for the user type (only when the user is not full staff) and for the upload
 * audit status. Each on* callback then updates a view, shows a dialog or starts another activity.
 * Some fields carry state between calls: mPlayPos and point span a video round trip, mDeptInfo
 * links onGetDeptInfo to onGetAreaInfo, and mAuditStatusEntity is later handed to the data-upload
 * screen.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.PublicClassAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.HomeBaseFragment;
import com.talrodor.changshaanpei.contacts.NewHomeFragmentContract;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dialogFragment.AllIfPictureExistsDialog;
import com.talrodor.changshaanpei.dialogFragment.AuthenticationDialog;
import com.talrodor.changshaanpei.dialogFragment.SharePicDialog;
import com.talrodor.changshaanpei.dialogFragment.SharePlatformDialog;
import com.talrodor.changshaanpei.dialogFragment.TeacherPhoneDialog;
import com.talrodor.changshaanpei.entity.AreaInfoEntity;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.AuthenticationEntity;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.entity.DeptInfo;
import com.talrodor.changshaanpei.entity.ExamActivitySwitchEntity;
import com.talrodor.changshaanpei.entity.GameEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.PortraitEntity;
import com.talrodor.changshaanpei.entity.PublicClassEntity;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.entity.ShareImgEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.interfc.DialogClickListener;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.NewHomeFragmentPresenter;
import com.talrodor.changshaanpei.ui.activity.ActivitiesActivity;
import com.talrodor.changshaanpei.ui.activity.ChangeClassActivity;
import com.talrodor.changshaanpei.ui.activity.CompetitionEntranceActivity;
import com.talrodor.changshaanpei.ui.activity.ConfirmPCLoginActivity;
import com.talrodor.changshaanpei.ui.activity.DataUploadActivity;
import com.talrodor.changshaanpei.ui.activity.HevaluateActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.InforCheck2Activity;
import com.talrodor.changshaanpei.ui.activity.InvoiceinformationActivity;
import com.talrodor.changshaanpei.ui.activity.KnowledgeContestActivity;
import com.talrodor.changshaanpei.ui.activity.LookImageActivity;
import com.talrodor.changshaanpei.ui.activity.MygradesActivity;
import com.talrodor.changshaanpei.ui.activity.NoticeHuNanActivity;
import com.talrodor.changshaanpei.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.changshaanpei.ui.activity.SelectedClazzActivity;
import com.talrodor.changshaanpei.ui.activity.SettingPswActivity;
import com.talrodor.changshaanpei.ui.activity.TakePhoeoActivity;
import com.talrodor.changshaanpei.utils.BannerGlideImageLoader;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * View half of the contract. The presenter is created once by initPresenter and reached through
 * getPresenter(), and every request below answers through one of the on* overrides.
 */
public class HuNanHomeFragment extends HomeBaseFragment<NewHomeFragmentContract.p>
        implements NewHomeFragmentContract.v {
    /**
     * List of public classes, filled in initPublicClassList and refreshed by onGetPublicClass.
     */
    @BindView(R.id.rv_consult)
    RecyclerView mRvConsult;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.im_teacthername)
    ImageView teacherphone;
    @BindView(R.id.tv_notice_time)
    TextView tv_notice_time;
    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.relNotice)
    RelativeLayout relNotice;
    @BindView(R.id.rl_dataup)
    RelativeLayout mRlDataup;
    /**
     * Label showing the upload audit status, set in onGetUpdataStatus.
     */
    @BindView(R.id.updata_status_tv)
    TextView mUpdataStatusTv;

    /**
     * Last audit status received. It stays null until the first onGetUpdataStatus, and
     * onGetInfoPath passes whatever it holds at that moment.
     */
    private AuditStatusEntity mAuditStatusEntity;
    /**
     * Department levels saved by onGetDeptInfo so that onGetAreaInfo can combine them with the
     * area levels.
     */
    private DeptInfo mDeptInfo;
    /**
     * This same list instance is handed to the adapter. onGetPublicClass clears and refills it in
     * place, so the adapter and the click handler's position lookups keep reading one shared list.
     */
    private List<PublicClassEntity> publicClassEntities = new ArrayList<>();
    private PublicClassAdapter mPublicClassAdapter;
    /**
     * Row index of the class last opened for playback, used when onPostVideoLog returns to update
     * that row.
     */
    int mPlayPos;
    /**
     * Playback position parsed from the player's result. It is sent to the server and later
     * written into the played row.
     */
    private int point;

    /**
     * Builds the fragment with the given string stored in its arguments under the key "param".
     */
    public static HuNanHomeFragment newInstance(String param) {
        HuNanHomeFragment fragment = new HuNanHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_new_huna;
    }

    /**
     * One click handler for eight bound views. Most branches start a screen directly. The
     * data-upload and completion-certificate branches first ask the presenter, and their screens
     * open from onGetInfoPath and onGetCertificateOfCompletion.
     */
    @OnClick({R.id.im_teacthername, R.id.studentRegist, R.id.rl_dataup, R.id.relNotice, R.id.rl_chengji, R.id.rl_jieye, R.id.rl_fapiao, R.id.rl_pinjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_teacthername://班主任
                TeacherPhoneDialog instance = TeacherPhoneDialog.getInstance(LocalModle.getTeacherPhone(), LocalModle.getTeacherName());
                // The teacher dialog goes through the support FragmentManager.
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, instead of throwing.
                getActivity().getSupportFragmentManager().beginTransaction().add(instance, instance.getTag()).commitAllowingStateLoss();
                break;

            case R.id.relNotice:
                startActivity(new Intent(getActivity(), NoticeHuNanActivity.class));
                break;
            case R.id.studentRegist:
                Intent intent = new Intent(getActivity(), InforCheck2Activity.class);
                intent.putExtra("from", "job");
                startActivity(intent);
                break;
            case R.id.rl_chengji:
                startActivity(new Intent(getActivity(), MygradesActivity.class));
                break;
            case R.id.rl_dataup://资料上传
                // The upload screen is not opened here. It opens once the info path arrives in
                // onGetInfoPath.
                getPresenter().getInfoPath(LocalModle.getClassStuID());
                break;
            case R.id.rl_fapiao://发票
                startActivity(new Intent(getActivity(), InvoiceinformationActivity.class));
                break;
            case R.id.rl_jieye://结业证书
                // The certificate image path comes back in onGetCertificateOfCompletion, which
                // opens the image viewer.
                getPresenter().getCertificateOfCompletion(LocalModle.getClassStuID());
                break;
            case R.id.rl_pinjia://评价
                startActivity(new Intent(getActivity(), HevaluateActivity.class));
                break;
        }
    }

    @Override
    protected void initViewAndData(View view) {
        // Builds today's date from the month and day, so month 3 and day 7 give "3月7日".
        tv_notice_time.setText(TimeUtils.getSysMonth() + "月" + TimeUtils.getDay() + "日");
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        getPresenter().getBanner(LocalModle.getClassStuID());
        getPresenter().getAllIfPictureExists(LocalModle.getClassStuID());//是否完善个人资料
        getPresenter().getAuthentication(LocalModle.getMemberId());
        initPublicClassList();
    }

    @Override
    public void onGetAuthentication(AuthenticationEntity authenticationEntity) {
        // The greeting is built from memberName, so a member named "Li" reads "您好, Li学员".
        tv_userName.setText("您好, " + authenticationEntity.memberName + "学员");
        // Only status 0 shows the authentication dialog. Confirming it sends the entered name, ID,
        // call time and work info to getNotarize, whose success shows a toast in onGetNotarize.
        if (authenticationEntity.authenticateStatus == 0) {
            AuthenticationDialog authenticationDialog = AuthenticationDialog.newInstance(authenticationEntity.memberName, authenticationEntity.idNumber);
            //监听
            authenticationDialog.setListener(new AuthenticationDialog.AuthenticationListener() {
                @Override
                public void authenticationRight(String etName, String etID, String callPhoneTime, String workInfo) {
                    getPresenter().getNotarize(etName, etID, callPhoneTime, workInfo);
                }

                @Override
                public void authenticationError() {

                }
            });
            // This dialog goes through the platform FragmentManager, not the support manager used
            // for the teacher dialog. The manager has to match the Fragment base class of the
            // dialog being added.
            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
            ft.add(authenticationDialog, authenticationDialog.getTag());
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetNotarize(String jsonString) {
        ToastUtils.show("身份确认成功!");
    }


    private void initPublicClassList() {
        ((App) (App.mContext)).initPolyvCilent();
        // Vertical list with nested scrolling off, so it scrolls together with the enclosing
        // layout instead of on its own.
        mRvConsult.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvConsult.setNestedScrollingEnabled(false);
        mPublicClassAdapter = new PublicClassAdapter(R.layout.item_publicclass, publicClassEntities);
        mRvConsult.setAdapter(mPublicClassAdapter);
        mPublicClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in the shared list by its adapter position. A null entry
                // ignores the tap.
                PublicClassEntity entity = publicClassEntities.get(position);
                if (entity == null) {
                    return;
                }
                mPlayPos = position;
                // Only the video id and the detail id are copied into the download entity. It
                // travels as JSON under "data", together with "from" set to "home".
                VideoDownloadEntity entity2 = new VideoDownloadEntity();
                entity2.Vvid = entity.getVvid();
                entity2.StuHourDetailId = entity.getDetailId();
                Intent intent = new Intent(getActivity(), PlayDownloadedVideoActivity.class);
                intent.putExtra("data", GsonUtil.parseTypeToString(entity2));
                intent.putExtra("from", "home");
                // Request code 210 is the one onActivityResult matches to post the watched
                // position.
                startActivityForResult(intent, 210);
            }
        });
        getPresenter().getPublicClass(LocalModle.getMemberId());
    }

    @Override
    public NewHomeFragmentContract.p initPresenter() {
        return new NewHomeFragmentPresenter(this);
    }


    @Override
    public void onResume() {
        // This runs on every return to the screen, not just the first. The audit status is always
        // re-fetched, so the label reflects changes made on the upload screen.
        super.onResume();
        //存用户类型
        if (!LocalModle.isFullStaff()) {
            // Refreshes the stored user type and portrait for users who are not full staff. The
            // answer arrives in onGetUserType.
            getPresenter().getUserType(LocalModle.getMemberId());
        }
        getPresenter().getUpdataStatus(LocalModle.getClassStuID());
    }


    private void scan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        CaptureActivity.setScanResultListener(new CaptureActivity.ScanResultListener() {
            @Override
            public void onGetScanResultListener(CaptureActivity captureActivity, Intent intent) {
                String scanResult = intent.getExtras().getString("result");
                LogUtil.e("scanResult", scanResult);
                Intent intent2 = new Intent(captureActivity, ConfirmPCLoginActivity.class);
                intent2.putExtra("data", scanResult);
                startActivity(intent2);
                captureActivity.finish();
            }
        });
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful playback (code 210), the "point" string is converted by
        // TimeUtils.getIntTime and kept in point. It is then posted with the returned detailId,
        // and onPostVideoLog copies it into the played row.
        if (requestCode == 210 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String intTime = data.getStringExtra("point");
            point = TimeUtils.getIntTime(intTime);
            String detailId = data.getStringExtra("detailId");
            getPresenter().postVideoLog(detailId, point);
        }
        // Result code 410 asks the host to switch sections. The cast requires this fragment to be
        // hosted by HomeActivity.
        if (requestCode == 410 && resultCode == Activity.RESULT_OK) {
            //刷新
            ((HomeActivity) getActivity()).selectFullStaff();
        }
    }

    @Override
    public void onGetVideoList(List<PublicCourseEntity> RecommendVideoBeanList) {

    }

    @Override
    public void onGetGameList(List<GameEntity> dataBeans) {

    }

    @Override
    public void onResultConsult(ConslutMsgEntity conslutMsgEntity) {

    }

    @Override
    public void onPostGameLog(String jsonString) {

    }

    @Override
    public void onGetUserType(PortraitEntity jsonStr) {
        // The user type is stored before branching. Type 2 updates the saved employee portrait,
        // and every other type updates the saved user portrait.
        LocalModle.setUserType(jsonStr.userType);
        if (jsonStr.userType == 2) {
            UserInfoEntity.EmpBean empEntity = LocalModle.getEmpEntity();
            if (empEntity != null) {
                empEntity.portrait = jsonStr.portrait;
                LocalModle.setEmpInfo2Sp(empEntity);
            }
        } else {
            UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
            if (localEntity != null) {
                localEntity.portrait = jsonStr.portrait;
                LocalModle.setLoginInfo2Sp(localEntity);
            }
            // A user who is not online and has no class student ID is sent to pick a class, with
            // "from" set to "PublicHomeFragment".
            if (!LocalModle.isOnlineUser() && TextUtils.isEmpty(LocalModle.getClassStuID())) {
                //不是线上用户,必须切换班级
                Intent intent = new Intent(getActivity(), ChangeClassActivity.class);
                intent.putExtra("from", "PublicHomeFragment");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGetExamActivitySwitch(ExamActivitySwitchEntity jsonStr) {
        // When the switch is on, the activities screen opens with the R.anim.in transition.
        // Otherwise a toast says the reward was already claimed.
        if (jsonStr.examActivity) {
            Intent intent = new Intent(getActivity(), ActivitiesActivity.class);
            intent.putExtra("from", "HomeActivity");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in, 0);
        } else {
            ToastUtils.show("您已经领取过");
        }
    }

    @Override
    public void onPostVideoLog(String jsonString) {
        // Writes the point saved in onActivityResult into the entity at mPlayPos and redraws only
        // that row instead of the whole list.
        publicClassEntities.get(mPlayPos).currentPoint = point;
        mPublicClassAdapter.notifyItemChanged(mPlayPos);
    }

    @Override
    public void onGetBanner(List<String> list) {
        // Forwards the image list with flag 0.
        initBanner(list, 0);
    }

    @Override
    public void onShareImg(ShareImgEntity shareImgEntity) {
        // Two-step share. The picture dialog shows the advertise image, and its confirm callback
        // opens the platform dialog with the dept employee ID, class student ID, image and
        // advertise ID.
        SharePicDialog sharePicDialog = SharePicDialog.newInstance(shareImgEntity.advertiseImg);
        //监听
        sharePicDialog.setListener(new DialogClickListener() {
            @Override
            public void dialogCilck(String etPhone) {
                SharePlatformDialog sharePlatformDialog = SharePlatformDialog.newInstance(LocalModle.getdeptEmpId(), LocalModle.getClassStuID(), shareImgEntity.advertiseImg, shareImgEntity.advertiseId);
                FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
                ft.add(sharePlatformDialog, sharePlatformDialog.getTag());
                ft.commitAllowingStateLoss();
            }
        });
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.add(sharePicDialog, sharePicDialog.getTag());
        ft.commitAllowingStateLoss();
    }

    /**
     * Type 2 clears the stored dept employee ID and works from the user list. Type 0 clears the
     * class student ID and works from the employee list. Any other type does nothing.
     */
    @Override
    public void onChangeClass(UserInfoEntity userInfoEntity, int userType) {
        LogUtils.e("onFindQuestionsAll", "eeee" + userType);
        if (userType == 2) {
            LocalModle.setdeptEmpId("");
            // A missing or empty user list stops here with a toast, so the user.get(0) calls below
            // always have an element.
            if (userInfoEntity.user == null || userInfoEntity.user.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            }
            // When the first user's password switch is on, the whole user list goes to the
            // set-password screen and no login data is saved here.
            if (userInfoEntity.user.get(0).password_switch) {
                Intent intent = new Intent(getActivity(), SettingPswActivity.class);
                intent.putExtra("type", "toSettingPswForHomePage");
                intent.putExtra("data", GsonUtil.parseTypeToString(userInfoEntity.user));
                startActivity(intent);
            } else {
                // With exactly one user, the user is saved, then either the login-photo screen
                // opens or every activity is finished and HomeActivity restarts. With several
                // users, the class picker receives the list and the user type as a string.
                if (userInfoEntity.user.size() == 1) {
                    UserInfoEntity.UserBean loginInfo2Sp = userInfoEntity.user.get(0);
                    LocalModle.setLoginInfo2Sp(loginInfo2Sp);
                    if (loginInfo2Sp.isLoginPhoto) {
                        Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                        intent.putExtra("bean", GsonUtil.parseTypeToString(loginInfo2Sp));
                        intent.putExtra("from", "LoginActivity");
                        startActivity(intent);
                    } else {
                        LocalModle.setUserType(userInfoEntity.userType);
                        ActivityManager.getAppInstance().finishAllActivity();
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(intent);
                    }
                } else if (userInfoEntity.user.size() > 1) {
                    Intent intent = new Intent(getActivity(), SelectedClazzActivity.class);
                    intent.putExtra("list", GsonUtil.parseTypeToString(userInfoEntity.user));
                    intent.putExtra("from", "FullStaffFragment");
                    intent.putExtra("userType", userInfoEntity.userType + "");
                    startActivity(intent);
                }
            }
        } else if (userType == 0) {
            LocalModle.setClassStuId("");
            // An employee entry is required. The first user is saved only when the user list is
            // non-empty, then every activity is finished and HomeActivity restarts.
            if (null != userInfoEntity.emp && userInfoEntity.emp.size() != 0) {
                LocalModle.setEmpInfo2Sp(userInfoEntity.emp.get(0));
                if (null != userInfoEntity.user && userInfoEntity.user.size() != 0) {
                    LocalModle.setLoginInfo2Sp(userInfoEntity.user.get(0));
                }
                LocalModle.setUserType(userInfoEntity.userType);
                ActivityManager.getAppInstance().finishAllActivity();
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.show("暂无数据");
            }
        }
    }

    @Override
    public void onGetDeptInfo(DeptInfo deptInfo) {
        // A null response shows "暂无数据". Otherwise the dept info is kept and the area request
        // follows, so the contest screen opens only after both answers are in.
        if (deptInfo == null) {
            ToastUtils.show("暂无数据");
        } else {
            mDeptInfo = deptInfo;
            getPresenter().getAreaInfo(LocalModle.getMemberId());
        }
    }

    @Override
    public void onGetPublicClass(List<PublicClassEntity> publicClassEntities) {
        this.publicClassEntities.clear();
        this.publicClassEntities.addAll(publicClassEntities);
        mPublicClassAdapter.setNewData(this.publicClassEntities);
    }

    @Override
    public void onGetAreaInfo(AreaInfoEntity areaInfoEntity) {
        //跳转
        if (mDeptInfo == null || areaInfoEntity == null) {
            return;
        }
        // With neither a first-level department ID nor a province code, the user goes to the
        // contest entrance screen instead of the contest itself.
        if (TextUtils.isEmpty(mDeptInfo.deptId_1) && TextUtils.isEmpty(areaInfoEntity.provinceCode)) {
            Intent intent = new Intent(getActivity(), CompetitionEntranceActivity.class);
            intent.putExtra("from", "home");
            startActivity(intent);
        } else {
            String areaId = "";
            String areaStr = "";
            String deptId = "";
            String deptStr = "";
            // Province, city and county are checked in order, and each non-empty name overwrites
            // the previous values. So province "P" with city "C" and no county yields area name
            // "C" with cityCode, while each present level is also stored separately.
            if (!TextUtils.isEmpty(areaInfoEntity.provinceName)) {
                // The code is taken whenever the matching name is non-empty, even if that code is
                // empty.
                areaId = areaInfoEntity.provinceCode;
                areaStr = areaInfoEntity.provinceName;
                LocalModle.setArea1(areaStr);
            }
            if (!TextUtils.isEmpty(areaInfoEntity.cityName)) {
                areaId = areaInfoEntity.cityCode;
                areaStr = areaInfoEntity.cityName;
                LocalModle.setArea2(areaStr);
            }
            if (!TextUtils.isEmpty(areaInfoEntity.countyName)) {
                areaId = areaInfoEntity.countyCode;
                areaStr = areaInfoEntity.countyName;
                LocalModle.setArea3(areaStr);
            }
            // The saved contest area is the deepest level found, or the empty string when every
            // name is empty.
            LocalModle.setCompititionAreaName(areaStr);
            LocalModle.setCompititionAreaCode(areaId);
            // Departments use the same deepest-wins rule across levels 1 to 3. Each present
            // level's name and code are also stored.
            if (!TextUtils.isEmpty(mDeptInfo.deptName_1)) {
                deptId = mDeptInfo.deptId_1;
                deptStr = mDeptInfo.deptName_1;
                LocalModle.setDept1(deptStr);
                LocalModle.setDeptCode1(deptId);
            }
            if (!TextUtils.isEmpty(mDeptInfo.deptName_2)) {
                deptId = mDeptInfo.deptId_2;
                deptStr = mDeptInfo.deptName_2;
                LocalModle.setDept2(deptStr);
                LocalModle.setDeptCode2(deptId);
            }
            if (!TextUtils.isEmpty(mDeptInfo.deptName_3)) {
                deptId = mDeptInfo.deptId_3;
                deptStr = mDeptInfo.deptName_3;
                LocalModle.setDept3(deptStr);
                LocalModle.setDeptCode3(deptId);
            }
            LocalModle.setCompititionDeptName(deptStr);
            LocalModle.setCompititionDeptCode(deptId);
            LogUtils.e("test", "NewHomeFragment发出去的数据--》" + areaId + "  " + areaStr + "  " + deptId + "  " + deptStr);
            startActivity(new Intent(getActivity(), KnowledgeContestActivity.class));
        }
    }

    @Override
    public void onGetUpdataStatus(AuditStatusEntity entity) {
        mAuditStatusEntity = entity;
        // Statuses 0 to 3 map to the upload, reviewing, passed and not-passed labels. Any other
        // value leaves the current text unchanged.
        int auditStatus = mAuditStatusEntity.getAuditStatus();
        switch (auditStatus) {
            case 0:
                mUpdataStatusTv.setText(getString(R.string.updata_info));
                break;
            case 1:
                mUpdataStatusTv.setText(getString(R.string.reviewing));
                break;
            case 2:
                mUpdataStatusTv.setText(getString(R.string.review_pass));
                break;
            case 3:
                mUpdataStatusTv.setText(getString(R.string.review_no_pass));
                break;
        }
    }

    @Override
    public void onGetInfoPath(InfoPathEntity infoPathEntity) {
        Intent intent = new Intent(getActivity(), DataUploadActivity.class);
        // Passes the last stored audit status, which can still be null if no status response has
        // arrived yet.
        intent.putExtra("dataStatus", mAuditStatusEntity);
        intent.putExtra("infoPath", infoPathEntity);
        startActivity(intent);
    }

    @Override
    public void onAllIfPictureExists(String list) {
        // A non-empty response means the profile is incomplete. An empty or null string shows
        // nothing.
        if (!TextUtils.isEmpty(list)) {
            final AllIfPictureExistsDialog allIfPictureExistsDialog = AllIfPictureExistsDialog.newInstance("温馨提示", "请完善个人资料！");
            allIfPictureExistsDialog.setListener(new DialogfragmentClickListener() {
                @Override
                public void onClickConfirm(Object... objects) {
                    // Confirming takes the same path as the data-upload tile: fetch the info path,
                    // then open the upload screen.
                    getPresenter().getInfoPath(LocalModle.getClassStuID());
                }

                @Override
                public void onClickCancle(Object... objects) {
                    allIfPictureExistsDialog.dismissAllowingStateLoss();
                }
            });
            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
            ft.add(allIfPictureExistsDialog, allIfPictureExistsDialog.getTag());
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetCertificateOfCompletion(String imgPath) {
        Intent intent = new Intent(getActivity(), LookImageActivity.class);
        // The image path goes to the viewer under the key "image".
        intent.putExtra("image", imgPath);
        startActivity(intent);
    }

    /**
     * Copies the URLs into a new list, then sets the style, Glide-based loader, images, depth-page
     * animation, autoplay and a 2500 ms delay. An empty list still reaches start().
     */
    public void initBanner(List<String> list, int Flag) {
        List<String> images = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i));
        }

        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new BannerGlideImageLoader());
        //设置图片网址或地址的集合
        mBanner.setImages(images);
        //设置轮播的动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }
}
