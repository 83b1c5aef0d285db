/*
 * The home screen of the app, built on a presenter: each onResume asks it for the banner,
 * authentication status, recent videos, consult news, games and sometimes the user type. Each on…
 * callback fills one of three RecyclerViews, each showing at most two rows, or opens a dialog or
 * another screen. Several taps only start a request, and the callback does the navigation: the
 * img_scy tap runs getDeptInfo, then onGetDeptInfo, then getAreaInfo, then onGetAreaInfo. Fields
 * such as mPlayPos, point, mGamePos and gameId carry state from a tap through onActivityResult to
 * the later presenter callbacks, keyed by request codes 210, 110, 310 and 410.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.GameAdapter;
import com.talrodor.changshaanpei.adapters.PublicCourseAdapter;
import com.talrodor.changshaanpei.adapters.SafetyConsultAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.NewHomeFragmentContract;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dialogFragment.AuthenticationDialog;
import com.talrodor.changshaanpei.dialogFragment.SharePicDialog;
import com.talrodor.changshaanpei.dialogFragment.SharePlatformDialog;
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
import com.talrodor.changshaanpei.presenters.NewHomeFragmentPresenter;
import com.talrodor.changshaanpei.ui.activity.ActivitiesActivity;
import com.talrodor.changshaanpei.ui.activity.ChangeClassActivity;
import com.talrodor.changshaanpei.ui.activity.CompetitionEntranceActivity;
import com.talrodor.changshaanpei.ui.activity.ConfirmPCLoginActivity;
import com.talrodor.changshaanpei.ui.activity.GameListActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.KnowledgeContestActivity;
import com.talrodor.changshaanpei.ui.activity.KungFuActivity;
import com.talrodor.changshaanpei.ui.activity.NoticeActivity;
import com.talrodor.changshaanpei.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.changshaanpei.ui.activity.PublicLessonActivity;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.changshaanpei.ui.activity.PublicSafetyConsultActivity;
import com.talrodor.changshaanpei.ui.activity.SelectedClazzActivity;
import com.talrodor.changshaanpei.ui.activity.SettingPswActivity;
import com.talrodor.changshaanpei.ui.activity.SettledInStep1Activity;
import com.talrodor.changshaanpei.ui.activity.TakePhoeoActivity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.talrodor.changshaanpei.ui.activity.ZhuAnShiActivity;
import com.talrodor.changshaanpei.utils.BannerGlideImageLoader;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of NewHomeFragmentContract; initPresenter creates the presenter, and
 * getPresenter() is its only way to request data.
 */
public class NewHomeFragment extends BaseFragment<NewHomeFragmentContract.NewHomeFragmentActions>
        implements NewHomeFragmentContract.NewHomeFragmentView{


    private static boolean activitiesActivityShowed;

    /**
     * Puts the given string into the fragment's arguments under the key "param" before returning
     * the new fragment.
     */
    public static NewHomeFragment newInstance(String param) {
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * These views are bound by ButterKnife from fragment_new_home, the layout returned by
     * getContentViewId.
     */
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.msg_count)
    TextView mMsgCount;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rv_consult)
    RecyclerView mRvConsult;
    @BindView(R.id.rv_game)
    RecyclerView mRvGame;

    /**
     * The fragment recreates this adapter on every onResume through initVideoList.
     */
    private PublicCourseAdapter mAdapter;
    /**
     * Holds the rows actually shown, at most two; onPostVideoLog indexes it with mPlayPos, so it
     * must still match what the user tapped.
     */
    private List<PublicCourseEntity> mList = new ArrayList<>();
    /**
     * The full video list from the last onGetVideoList; only the "more" button uses it, passing it
     * to PublicLessonActivity.
     */
    private List<PublicCourseEntity> mListAllLesson = new ArrayList<>();
    /**
     * The last playback position, converted from the "point" extra in onActivityResult; it is sent
     * with postVideoLog and then written into the tapped row.
     */
    private int point;
    private SafetyConsultAdapter mMsgAdapter;
    /**
     * Replaced, not changed in place, by onResultConsult; the click listener reads this field, so
     * it always indexes the list last given to the adapter.
     */
    private List<ConslutMsgEntity.NewsBean> mMsgEntities = new ArrayList<>();
    private GameAdapter mGameAdapter;
    /**
     * Replaced in onGetGameList only when a non-empty list arrives; otherwise the previous games
     * stay shown.
     */
    private List<GameEntity> mGameEntities = new ArrayList<>();
    /**
     * Set on a game tap and sent again when the game screen returns (request 310), so both log
     * calls carry the same id.
     */
    private String gameId;
    private int mPlayPos;//点击播放视频列表的position
    private int mGamePos;//点击游戏列表的position

    /**
     * Only authenticateStatus 0 shows a dialog, prefilled with the member name and ID number; any
     * other status does nothing. On confirm, the four entered values go to getNotarize, whose
     * success arrives in onGetNotarize.
     */
    @Override
    public void onGetAuthentication(AuthenticationEntity entity) {
        if (entity.authenticateStatus == 0) {//未认证
            AuthenticationDialog dialog = AuthenticationDialog.newInstance(entity.memberName, entity.idNumber);
            dialog.setListener(new AuthenticationDialog.AuthenticationListener() {
                @Override
                public void authenticationRight(String userName, String idNumber,
                                                String mobileCode, String cardNumber) {
                    getPresenter().getNotarize(userName,idNumber,mobileCode,cardNumber);
                }

                @Override
                public void authenticationError() {

                }
            });

            // The dialog is added through the host activity's framework FragmentManager.
            // commitAllowingStateLoss lets the commit go through without an exception even if the
            // activity has already saved its state.
            android.app.FragmentTransaction transaction1 =
                    getActivity().getFragmentManager().beginTransaction();
            transaction1.add(dialog, dialog.getTag());
            transaction1.commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetNotarize(String s) {
        ToastUtils.show("身份确认成功!");
    }

    /**
     * Sets up the two-column game grid, attaches a fresh adapter over mGameEntities, wires taps to
     * the WebviewActivity and finally asks the presenter for games. It runs on every onResume.
     */
    private void ininGameList() {
        mRvGame.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvGame.setNestedScrollingEnabled(false);
        RvGvDecoration decoration = new RvGvDecoration(Dp2pxUtil.dp2px(3), Dp2pxUtil.dp2px(8)
                , Dp2pxUtil.dp2px(3), 2, Dp2pxUtil.dp2px(0));
        // onResume calls this method again and again, so the spacing decoration is added only when
        // none exists; without the check the gaps would grow with each resume.
        if (mRvGame.getItemDecorationCount() == 0) {
            mRvGame.addItemDecoration(decoration);
        }

        mGameAdapter = new GameAdapter(R.layout.item_game, mGameEntities);
        mRvGame.setAdapter(mGameAdapter);

        mGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is handled only when the game has a non-empty GameUrl; otherwise a "link
                // not found" toast is shown and nothing is logged.
                if (mGameEntities.size() > 0 && !TextUtils.isEmpty(mGameEntities.get(position).GameUrl)) {
                    mGamePos = position;
                    gameId = mGameEntities.get(position).ID;
                    // Logs the open with flag 0 and a 1-based position: tapping the second tile
                    // sends 2. The return path in onActivityResult sends the same call with flag
                    // 1.
                    getPresenter().postGameLog(LocalModle.getMemberId(), 0, mGamePos + 1, gameId);
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mGameEntities.get(position).GameUrl)
                            .putExtra("from", "game")
                            .putExtra("title",mGameEntities.get(position).GameName);
                    // Request code 310 ties the WebviewActivity's return to the second postGameLog
                    // call in onActivityResult.
                    startActivityForResult(intent, 310);
                } else {
                    ToastUtils.show("未找到相应的链接");
                }
            }
        });

        getPresenter().getGameList();
    }

    /**
     * 拿消息资讯列表
     */
    private void initConsultList() {
        // Nested scrolling is turned off so this list scrolls with the page rather than on its
        // own.
        mRvConsult.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvConsult.setNestedScrollingEnabled(false);

        mMsgAdapter = new SafetyConsultAdapter(R.layout.item_safe_consult, mMsgEntities);
        mRvConsult.setAdapter(mMsgAdapter);

        mMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A news item opens only when its msgURL is non-empty; the WebviewActivity title
                // is fixed to a "details" label, not taken from the item.
                if (mMsgEntities.size() > 0 && !TextUtils.isEmpty(mMsgEntities.get(position).msgURL)) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mMsgEntities.get(position).msgURL);
                    intent.putExtra("title", "资讯详情");
                    startActivity(intent);
                } else {
                    ToastUtils.show("未找到相应的链接");
                }
            }
        });

        getPresenter().getMyConslutMsgs();
    }

    //获取视频列表
    private void initVideoList() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRv.setLayoutManager(manager);
        mRv.setNestedScrollingEnabled(false);
        RvGvDecoration decoration = new RvGvDecoration(Dp2pxUtil.dp2px(3), Dp2pxUtil.dp2px(8)
                , Dp2pxUtil.dp2px(3), 2, Dp2pxUtil.dp2px(0));
        if (mRv.getItemDecorationCount() == 0) {
            mRv.addItemDecoration(decoration);
        }

        mAdapter = new PublicCourseAdapter(R.layout.item_public_course, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublicCourseEntity entity = mList.get(position);
                // Null rows are ignored, so mPlayPos keeps pointing at the last real tap.
                if (entity == null)
                    return;

                mPlayPos = position;

                // The player receives a VideoDownloadEntity holding only vvid and detailId,
                // serialized as JSON under "data". Request code 210 lets onActivityResult read
                // back the "point" and "detailId" extras.
                VideoDownloadEntity entity1 = new VideoDownloadEntity();
                entity1.Vvid = entity.vvid;
                entity1.StuHourDetailId = entity.detailId;
                Intent intent = new Intent(getActivity(), PlayDownloadedVideoActivity.class);
                intent.putExtra("data", GsonUtil.parseTypeToString(entity1));
                intent.putExtra("from", "home");
                startActivityForResult(intent, 210);
            }
        });
        mRv.setAdapter(mAdapter);
        getPresenter().getVideoList(LocalModle.getMemberId());
    }

    @Override
    public void onGetGameList(List<GameEntity> list) {
        if (null != list && !list.isEmpty()) {

            if (list.size() >= 3) {
                // subList returns a view backed by the presenter's list, not a copy.
                mGameEntities = list.subList(0, 2);
            } else {
                mGameEntities = list;
            }

            mGameAdapter.setNewData(mGameEntities);
        }
    }

    @Override
    public void onGetVideoList(List<PublicCourseEntity> list) {

        mListAllLesson = list;
        if (list.size() >= 3) {
            mList = list.subList(0, 2);
        } else {
            mList = list;
        }
        mAdapter.setNewData(mList);
    }

    @Override
    public void onResultConsult(ConslutMsgEntity entity) {

        if (entity.news.size() >= 3) {
            mMsgEntities = entity.news.subList(0, 2);
        } else {
            mMsgEntities = entity.news;
        }
        mMsgAdapter.setNewData(mMsgEntities);
    }

    @Override
    public void onGetDeptInfo(DeptInfo info) {
        if (null == info) {
            ToastUtils.show("暂无数据");
            return;
        }

        mDeptInfo = info;
        getPresenter().getAreaInfo(LocalModle.getMemberId());
    }

    /**
     * 班级切换后的回调
     *
     * @param entity
     * @param type
     */
    @Override
    public void onChangeClass(UserInfoEntity entity, int type) {
        // Type 2 comes from the img_sangang tap when the user is full staff and clears the stored
        // deptEmpId. It then takes one of three routes: password setup if the first user needs it,
        // direct login for exactly one user, or a class picker for several.
        if (type == 2) {
            LocalModle.setdeptEmpId("");
            if (entity.user == null || entity.user.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            }

            // The password check looks only at the first user, and it returns before that user is
            // saved. SettingPswActivity receives the whole user list instead.
            if (entity.user.get(0).password_switch) {//切换班级后要设置密码
                Intent intent = new Intent(getActivity(), SettingPswActivity.class);
                intent.putExtra("type", "toSettingPswForHomePage");
                intent.putExtra("data", GsonUtil.parseTypeToString(entity.user));
                startActivity(intent);
                return;
            }
            // With exactly one user, the user is saved first. Then either the photo screen opens
            // or, after setting the user type and calling finishAllActivity, a new HomeActivity
            // starts.
            if (entity.user.size() == 1) {
                UserInfoEntity.UserBean user = entity.user.get(0);
                //保存用户信息
                LocalModle.setLoginInfo2Sp(user);
                if (user.isLoginPhoto) {//跳转拍照
                    Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                    intent.putExtra("bean", GsonUtil.parseTypeToString(user));
                    intent.putExtra("from", "LoginActivity");
                    startActivity(intent);
                } else {//跳转首页
                    LocalModle.setUserType(entity.userType);
                    ActivityManager.getAppInstance().finishAllActivity();
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                }
            } else if (entity.user.size() > 1) {
                Intent intent = new Intent(getActivity(), SelectedClazzActivity.class);
                intent.putExtra("list", GsonUtil.parseTypeToString(entity.user));
                intent.putExtra("from", "FullStaffFragment");
                intent.putExtra("userType", entity.userType + "");
                startActivity(intent);
            }
        } else if (type == 0) {//职工切入后的回调
            LocalModle.setClassStuId("");
            if (entity.emp == null || entity.emp.size() == 0) {
                ToastUtils.show("暂无数据");
                return;
            }

            LocalModle.setEmpInfo2Sp(entity.emp.get(0));
            // The first user is saved only when the response carries one, since only entity.emp
            // was checked for being empty above.
            if (entity.user != null && entity.user.size() > 0) {
                LocalModle.setLoginInfo2Sp(entity.user.get(0));
            }
            LocalModle.setUserType(entity.userType);
            ActivityManager.getAppInstance().finishAllActivity();
            startActivity(new Intent(getActivity(), HomeActivity.class));
        }
    }

    /**
     * Written only by onGetDeptInfo and read by onGetAreaInfo, which does nothing while it is
     * still null.
     */
    private DeptInfo mDeptInfo;

    @Override
    public void onGetAreaInfo(AreaInfoEntity entity) {
        if (null == mDeptInfo) {
            return;
        }
        if (null == entity) {
            return;
        }
        // 省、市、县和部门都没有获取到时进入竞赛入口界面
        if (TextUtils.isEmpty(mDeptInfo.deptId_1) && TextUtils.isEmpty(entity.provinceCode)) {
            startActivity(new Intent(getActivity(), CompetitionEntranceActivity.class)
                    .putExtra("from", "home"));
        } else {
            // Each later non-empty level overwrites the earlier one. With a province and a city
            // but no county, the area becomes the city name and city code; Area1 and Area2 are
            // stored and Area3 is left alone. If every name is empty, the area name and code are
            // stored as empty strings.
            String areaName = "";
            String areaCode = "";
            String deptName = "";
            String deptCode = "";
            if (!TextUtils.isEmpty(entity.provinceName)) {
                areaName = entity.provinceName;
                areaCode = entity.provinceCode;
                LocalModle.setArea1(areaName);
            }

            if (!TextUtils.isEmpty(entity.cityName)) {
                areaName = entity.cityName;
                areaCode = entity.cityCode;
                LocalModle.setArea2(areaName);
            }

            if (!TextUtils.isEmpty(entity.countyName)) {
                areaName = entity.countyName;
                areaCode = entity.countyCode;
                LocalModle.setArea3(areaName);
            }
            LocalModle.setCompititionAreaName(areaName);
            LocalModle.setCompititionAreaCode(areaCode);

            // The department fields work the same way: for levels 1 and 2 without level 3, the
            // level-2 name and id become the competition department. The test uses the name, but
            // the stored code is the matching deptId.
            if (!TextUtils.isEmpty(mDeptInfo.deptName_1)) {
                deptName = mDeptInfo.deptName_1;
                deptCode = mDeptInfo.deptId_1;
                LocalModle.setDept1(deptName);
                LocalModle.setDeptCode1(deptCode);
            }
            if (!TextUtils.isEmpty(mDeptInfo.deptName_2)) {
                deptName = mDeptInfo.deptName_2;
                deptCode = mDeptInfo.deptId_2;
                LocalModle.setDept2(deptName);
                LocalModle.setDeptCode2(deptCode);
            }

            if (!TextUtils.isEmpty(mDeptInfo.deptName_3)) {
                deptName = mDeptInfo.deptName_3;
                deptCode = mDeptInfo.deptId_3;
                LocalModle.setDept3(deptName);
                LocalModle.setDeptCode3(deptCode);
            }

            // The img_scy tap checks the stored competition area and department names, so once
            // either is non-empty, later taps open KnowledgeContestActivity directly.
            LocalModle.setCompititionDeptName(deptName);
            LocalModle.setCompititionDeptCode(deptCode);

            LogUtils.e("test", "NewHomeFragment发出去的数据--》" + areaCode + "  " + areaName + "  " + deptCode + "  " + deptName);
            startActivity(new Intent(getActivity(), KnowledgeContestActivity.class));
        }
    }

    @Override
    public void onGetExamActivitySwitch(ExamActivitySwitchEntity entity) {
        if (entity.examActivity) {
            Intent intent = new Intent(getActivity(), ActivitiesActivity.class);
            intent.putExtra("from", "HomeActivity");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in, 0);
        }else {
            ToastUtils.show("您已经领取过");
        }
    }

    @Override
    public void onGetCertificateOfCompletion(String cardNo) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initViewAndData(View psr) {

    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getBanner(LocalModle.getClassStuID());
        getPresenter().getAuthentication(LocalModle.getMemberId());
        initVideoList();
        initConsultList();
        ininGameList();
        // The user-type request, and with it the portrait update and possible class prompt in
        // onGetUserType, runs only when the user is not full staff.
        if (!LocalModle.isFullStaff()) {
            getPresenter().getUserType(LocalModle.getMemberId());
        }
    }

    @Override
    public void onPostGameLog(String s) {
        getPresenter().getGameList();
    }

    /**
     * 分享
     *
     * @param entity
     */
    @Override
    public void onShareImg(ShareImgEntity entity) {
        SharePicDialog dialog = SharePicDialog.newInstance(entity.advertiseImg);
        dialog.setListener(new DialogClickListener() {
            @Override
            public void dialogCilck(String value) {
                SharePlatformDialog dialog1 = SharePlatformDialog.newInstance(LocalModle.getdeptEmpId(),
                        LocalModle.getClassStuID(), entity.advertiseImg, entity.advertiseId);
                android.app.FragmentTransaction transaction2 =
                        getActivity().getFragmentManager().beginTransaction();
                transaction2.add(dialog1, dialog1.getTag());
                transaction2.commitAllowingStateLoss();
            }
        });
        android.app.FragmentTransaction transaction =
                getActivity().getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onAllIfPictureExists(String s) {

    }

    @Override
    public void onGetInfoPath(InfoPathEntity entity) {

    }

    @Override
    public void onGetUpdataStatus(AuditStatusEntity entity) {

    }

    @Override
    public void onGetPublicClass(List<PublicClassEntity> list) {

    }

    @Override
    public NewHomeFragmentContract.NewHomeFragmentActions initPresenter() {
        return new NewHomeFragmentPresenter(this);
    }


    @OnClick({R.id.scan, R.id.msg, R.id.xiaofangshi, R.id.zhuanshi, R.id.mock, R.id.img_zhuce,
            R.id.img_gongfuzhi, R.id.img_fenxiang, R.id.img_sangang, R.id.img_qiye, R.id.img_scy,
            R.id.img_sangang_baoming, R.id.img_qiye_baoming, R.id.img_qiye_ruzhu,
            R.id.losson_more, R.id.consult_more, R.id.game_more})
    public void onViewClicked(View view) {
        // Some branches navigate at once, while img_zhuce, img_fenxiang, img_scy and some
        // img_sangang and img_qiye cases only call the presenter and leave navigation to its
        // callbacks.
        switch (view.getId()) {
            case R.id.game_more:
                startActivity(new Intent(getActivity(), GameListActivity.class));
                break;
            case R.id.msg:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.scan:
                // On API 23 and later the camera needs a runtime grant first, so scan runs only
                // from the permission callback. Earlier versions grant it at install and scan runs
                // at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermission();
                } else {
                    scan();
                }
                break;
            case R.id.xiaofangshi:
                ToastUtils.show("敬请期待");
                break;
            case R.id.zhuanshi:
                startActivity(new Intent(getActivity(), ZhuAnShiActivity.class));
                break;
            case R.id.mock: //模拟考试

                // Only memberRole 3 is turned away with a "log in first" toast; a missing local
                // user still goes on to the mock exam screen.
                UserInfoEntity.UserBean bean = LocalModle.getLocalEntity();
                if (bean != null) {
                    if (bean.memberRole == 3) {
                        ToastUtils.show("登录后即可体验该功能!");
                        return;
                    }
                }
                startActivity(new Intent(getActivity(), PublicMockExamInfoActivity.class));
                break;
            case R.id.img_zhuce:
                //实时检查该功能是否开启
                getPresenter().getExamActivitySwitch(LocalModle.getMemberId());
                break;
            case R.id.img_gongfuzhi:
                // Only user type 0 may open KungFuActivity, and only when a local user exists; it
                // receives sumExamNum as "count" and kungFuValue as "percent".
                if (LocalModle.getUserType() == 0) {
                    if (LocalModle.getLocalEntity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), KungFuActivity.class);
                    intent.putExtra("count", LocalModle.getLocalEntity().sumExamNum);
                    intent.putExtra("percent", LocalModle.getLocalEntity().kungFuValue);
                    startActivity(intent);
                } else {
                    ToastUtils.show("您不是三岗身份");
                }
                break;
            case R.id.img_fenxiang:
                getPresenter().shareImg();
                break;
            case R.id.img_qiye_ruzhu:
                // Request 410: a RESULT_OK return makes HomeActivity switch to full-staff mode in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), SettledInStep1Activity.class), 410);
                break;
            case R.id.img_sangang_baoming:
                ToastUtils.show("暂未开放");
                break;
            case R.id.img_qiye_baoming:
                ToastUtils.show("暂未开放");
                break;
            case R.id.img_sangang:
                // img_sangang and img_qiye are mirror images. Online users get a "contact the
                // organisation" toast. For img_sangang, full staff calls changeClass(2) and others
                // switch HomeActivity to tab 1; for img_qiye, full staff switches to tab 1 and
                // others call changeClass(0). Both casts assume HomeActivity is the host.
                if (LocalModle.isOnlineUser()) {
                    ToastUtils.show("请联系机构报名");
                } else {
                    if (LocalModle.isFullStaff()) {
                        getPresenter().changeClass(2, LocalModle.getMobile());
                    } else {
                        ((HomeActivity) getActivity()).selectTab(1);
                    }
                }
                break;
            case R.id.img_qiye:
                if (LocalModle.isOnlineUser()) {
                    ToastUtils.show("请联系机构报名");
                } else {
                    if (LocalModle.isFullStaff()) {
                        ((HomeActivity) getActivity()).selectTab(1);
                    } else {
                        getPresenter().changeClass(0, LocalModle.getMobile());
                    }
                }
                break;
            case R.id.img_scy:
                // The dept/area chain runs only when both stored competition names are empty; if
                // either is set, the contest opens directly.
                if (TextUtils.isEmpty(LocalModle.getCompititionAreaName()) &&
                        TextUtils.isEmpty(LocalModle.getCompititionDeptName())) {
                    getPresenter().getDeptInfo(LocalModle.getMemberId(), "0", "");
                } else {
                    startActivity(new Intent(getActivity(), KnowledgeContestActivity.class));
                }
                break;
            case R.id.losson_more:
                // The full lesson list, not the two shown rows, goes as JSON; request 110 makes
                // the return reload the recent videos.
                startActivityForResult(new Intent(getActivity(), PublicLessonActivity.class)
                        .putExtra("data_lesson_list", GsonUtil.parseTypeToString(mListAllLesson)), 110);
                break;
            case R.id.consult_more:
                startActivity(new Intent(getActivity(), PublicSafetyConsultActivity.class));
                break;
        }
    }

    public void seleNewFullStaff() {
        LocalModle.isFullStaff();
    }

    /**
     * The scan-result listener is set as a static callback on CaptureActivity before it starts. It
     * takes the "result" extra, opens ConfirmPCLoginActivity with it, and closes the capture
     * screen itself.
     */
    private void scan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        CaptureActivity.setScanResultListener(new CaptureActivity.ScanResultListener() {
            @Override
            public void onGetScanResultListener(CaptureActivity captureActivity, Intent intent1) {
                Bundle bundle1 = intent1.getExtras();
                String scanResult = bundle1.getString("result");
                LogUtil.e("scanResult", scanResult);
                startActivity(new Intent(captureActivity, ConfirmPCLoginActivity.class)
                        .putExtra("data", scanResult));
                captureActivity.finish();


            }
        });
        startActivityForResult(intent, 0);
    }


    /**
     * requestEach emits one Permission per name asked for, here only CAMERA. Only a grant calls
     * scan; both kinds of denial are just logged, and errors are dropped by the empty consumer.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            scan();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.e(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Log.e(TAG, permission.name + " is denied.");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      /*
      从播放视频页返回后要处理相关逻辑
       */
        if (requestCode == 210) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    point = TimeUtils.getIntTime(data.getStringExtra("point"));
                    String detailid = data.getStringExtra("detailId");
                    getPresenter().postVideoLog(detailid, point);
                }
            }
        }

        if (requestCode == 110) {
            //每次从全部课程页返回都应该重新请求一次最近学习的两节课接口，拿到最新的数据
            getPresenter().getVideoList(LocalModle.getMemberId());
        }

        // Sends the return log with flag 1, using the position and id saved by the last game tap.
        if (requestCode == 310) {
            getPresenter().postGameLog(LocalModle.getMemberId(), 1, mGamePos + 1, gameId);
        }

        if (requestCode == 410) {
            if (resultCode == Activity.RESULT_OK) {
                ((HomeActivity) getActivity()).selectFullStaff();
            }
        }
    }

    @Override
    public void onPostVideoLog(String s) {
        mList.get(mPlayPos).currentPoint = point;
        mAdapter.setNewData(mList);
    }

    @Override
    public void onGetBanner(List<String> banners) {
        // A count of 0 is always passed here, so the message badge is hidden after every banner
        // load.
        initBanner(banners, 0);
    }

    public void initBanner(List<String> banner, int msgCount) {
        // The URLs are copied into a new list before being handed to the banner. The banner then
        // auto-plays and changes pages every 2500 ms.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            urls.add(banner.get(i));
        }
        mBanner.setBannerStyle(1);//指示器样式
        mBanner.setImageLoader(new BannerGlideImageLoader());//加载图片框架
        mBanner.setImages(urls);//图片网址集合
        mBanner.setBannerAnimation(Transformer.DepthPage);//切换动画
        mBanner.isAutoPlay(true);//自动切换
        mBanner.setDelayTime(2500);//切换时间间隔
        mBanner.setIndicatorGravity(6);//指示器位置
        mBanner.start();//接口启动

        // Zero hides the badge; a non-zero count is written as its text.
        if (msgCount == 0) {
            mMsgCount.setVisibility(View.GONE);
        } else {
            mMsgCount.setText(String.valueOf(msgCount));
        }
    }

    @Override
    public void onGetUserType(PortraitEntity entity) {
        LocalModle.setUserType(entity.userType);
        //将头像保存
        if (entity.userType == 2) {
            UserInfoEntity.EmpBean empEntity = LocalModle.getEmpEntity();
            if (empEntity != null) {
                empEntity.portrait = entity.portrait;
                LocalModle.setEmpInfo2Sp(empEntity);
            }
        } else {
            UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
            if (localEntity != null) {
                localEntity.portrait = entity.portrait;
                LocalModle.setLoginInfo2Sp(localEntity);
            }

            // Other types that are not online users and have no class-student id are sent to
            // ChangeClassActivity to pick a class.
            if (!LocalModle.isOnlineUser() && TextUtils.isEmpty(LocalModle.getClassStuID())) {
                Intent intent = new Intent(getActivity(), ChangeClassActivity.class);
                intent.putExtra("from", "PublicHomeFragment");
                startActivity(intent);
            }
        }

    }


}
