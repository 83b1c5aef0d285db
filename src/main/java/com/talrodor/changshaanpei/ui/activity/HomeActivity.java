/*
 * Hosts the signed-in home screen: after the base activity shows activity_home, initViewAndData
 * fills the pager with four fragments, asks the presenter for a version check, flushes any stored
 * online-time rows and then starts the recorder, and posts device login info. Bottom-bar clicks,
 * notification intents and onNewIntent all go through selectTab, which moves the pager and then
 * restyles the four buttons and the status bar in initBottomTab. The presenter answers through
 * onGetAd, onUpdateApp and onGetEveryDayQuestion. The static isStartRecorded flag and LocalModle
 * are the state shared across calls, so the minute recorder starts at most once per process.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ViewpagerAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.HomeActivityContact;
import com.talrodor.changshaanpei.dao.OnlineLogEntity;
import com.talrodor.changshaanpei.dialogFragment.AppUpdateDialog;
import com.talrodor.changshaanpei.dialogFragment.DailyStudyDialog_2;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.presenters.HomeActivityPresenter;
import com.talrodor.changshaanpei.ui.fragment.ConsultationHomeFragment;
import com.talrodor.changshaanpei.ui.fragment.HuNanHomeFragment;
import com.talrodor.changshaanpei.ui.fragment.MineFragment;
import com.talrodor.changshaanpei.ui.fragment.NewHomeFragment;
import com.talrodor.changshaanpei.ui.fragment.Tab2Fragment;
import com.talrodor.changshaanpei.ui.fragment.ThreePostsFragment;
import com.talrodor.changshaanpei.utils.ApkUtil;
import com.talrodor.changshaanpei.utils.DaoUtils;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.version.UpdateManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Home screen: four pages in a ViewPager under a four-button bottom bar. It also uploads leftover
 * online-time rows, starts the per-minute recorder, posts login info, and registers push alias and
 * tags on every resume.
 */
public class HomeActivity extends BaseActivity<HomeActivityContact.p> implements HomeActivityContact.v {

    /**
     * Tab ids passed to selectTab. Each equals the pager position of its page, so HOME_INDEX 0
     * shows page 0 and ZIXUN_INDEX 3 shows page 3.
     */
    public static final int HOME_INDEX = 0;
    public static final int STUDY_INDEX = 1;
    public static final int MINE_INDEX = 2;
    public static final int ZIXUN_INDEX = 3;
    /**
     * Process-wide guard for startRecordOnlineLog. It is set before the timer subscribes and is
     * never reset in this class, so a second HomeActivity does not start a second timer.
     */
    public static boolean isStartRecorded = false;

    @BindView(R.id.home_img)
    ImageView mHomeImg;
    @BindView(R.id.home_tv)
    TextView mHomeTv;
    @BindView(R.id.study_img)
    ImageView mStudyImg;
    @BindView(R.id.study_tv)
    TextView mStudyTv;
    @BindView(R.id.mine_img)
    ImageView mMineImg;
    @BindView(R.id.mine_tv)
    TextView mMineTv;
    @BindView(R.id.study_mes)
    ImageView mStudyMes;
    @BindView(R.id.study_tv_mes)
    TextView mStudy_tv_mes;
    @BindView(R.id.home_vp)
    ViewPager mHomeVp;

    private ConsultationHomeFragment consuFragemt;
    private NewHomeFragment newHomeFragment;
    private Tab2Fragment tab2Fragment;
    private ThreePostsFragment threePostsFragment;//三级岗
    private HuNanHomeFragment huNanHomeFragment;
    private MineFragment mineFragment;//我的
    /**
     * Page order is fixed: 0 huNanHomeFragment, 1 threePostsFragment, 2 mineFragment, 3
     * consuFragemt. selectTab maps the tab constants onto these positions.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewpagerAdapter vpdapter;

    Fragment mFragment = null;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void selectFullStaff() {
        if (newHomeFragment != null) {
            newHomeFragment.seleNewFullStaff();
        }
    }

    @Override
    public void initViewAndData() {
        // The update check runs before any views are set up, so it does not wait for the
        // fragments.
        UpdateManager manager = new UpdateManager(this, false);
        manager.checkUpdate();
        LogUtil.e("HomeActivity", "initViewAndData");
        // Clearing first keeps the pager at four pages if this method runs again on the same
        // instance.
        mFragments.clear();
        threePostsFragment = ThreePostsFragment.newInstance("threePostsFragment");
        huNanHomeFragment = HuNanHomeFragment.newInstance("huNanHomeFragment");
        mineFragment = MineFragment.newInstance("MineFragment");
        consuFragemt = ConsultationHomeFragment.newInstance("consuFragemt");
        mFragments.add(huNanHomeFragment);
        mFragments.add(threePostsFragment);
        mFragments.add(mineFragment);
        mFragments.add(consuFragemt);
        // The adapter must be attached before any selectTab call, because setCurrentItem on an
        // adapterless ViewPager has no page to move to.
        vpdapter = new ViewpagerAdapter(getSupportFragmentManager(), mFragments);
        mHomeVp.setAdapter(vpdapter);

        // Launch came from a push notification. The home tab is selected and the notice screen is
        // opened on top.
        if (getIntent().getExtras() != null && "MyJpushReceiver".equals(getIntent().getExtras().getString("from"))) {//接收到通知
            LogUtils.e("MyReceiver", "initViewAndData 接收到通知");
            selectTab(HOME_INDEX);
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        }

        //检测更新状态
        getPresenter().postAppVersion(ApkUtil.getVersionName(getActivity()), "0", "csap");

        // Rows left in the table are minutes that were recorded but never uploaded. An empty or
        // null result means nothing is pending, so recording starts at once.
        List<OnlineLogEntity> list = DaoUtils.getOnlineLogEntityDao().loadAll();
        if (list == null || list.size() == 0) {
            startRecordOnlineLog(1);
        } else {//说明有上传失败的数据
            LogUtils.e("OnlineLogEntity", "" + list.size());
            // All pending rows go in one JSON array body. For example, three stored rows become a
            // single POST carrying three objects.
            String s = GsonUtil.parseTypeToString(list);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
            RetrofitFactory.getInstance().PostOnlineLog(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity<String>>() {
                @Override
                public void accept(BaseEntity<String> baseEntity) throws Exception {
                    // Rows are deleted only after the upload succeeds, and only then does
                    // recording start. On failure the rows stay for the next launch and this call
                    // starts no recorder.
                    DaoUtils.getOnlineLogEntityDao().deleteAll();
                    startRecordOnlineLog(1);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.e("OnlineLogEntity", "" + throwable.getMessage());
                }
            });
        }
        // Selects home even after the notification branch above, so the bottom bar always starts
        // with home highlighted.
        selectTab(HOME_INDEX);

        postLoginInfo();
    }

    /**
     * Each tick adds one row whose onlineDuration is the interval length. With minutes = 1, ten
     * minutes of use give ten rows of "1". The server can sum them. Rows are written only while
     * the user is both full staff and logged in. The timer runs for the whole process, and the
     * method is static so that its observer holds no HomeActivity.
     */
    private static void startRecordOnlineLog(int minutes) {
        // Checked and set together, so repeated calls from initViewAndData or an upload callback
        // start only one interval.
        if (!isStartRecorded) {
            isStartRecorded = true;

            // Ticks are handled on an io thread because each tick writes to the local database.
            Observable.interval(minutes, TimeUnit.MINUTES).observeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long delay) {
                    if (LocalModle.isFullStaff() && LocalModle.isLogin()) {
                        LogUtils.e("thread", "thread-->" + Thread.currentThread().getName());
                        OnlineLogEntity entity = new OnlineLogEntity();
                        // A null id lets the DAO assign a fresh key, so each tick inserts a new
                        // row rather than overwriting one.
                        entity.id = null;
                        entity.memberId = LocalModle.getMemberId();
                        entity.deptEmpId = LocalModle.getdeptEmpId();
                        // Captured from the parameter, so every row records the interval length
                        // and not a running total.
                        entity.onlineDuration = minutes + "";
                        DaoUtils.getOnlineLogEntityDao().insert(entity);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

    }

    public void postLoginInfo() {
        LogUtils.e("HomeActivity", "********");
        // Collects the user and device fields into one map that goes out as the login-info
        // request.
        Map<String, Object> map = new HashMap<>();
        map.put("userType", LocalModle.getUserType());
        LogUtils.e("HomeActivity", "userType-->" + LocalModle.getUserType());

        map.put("memberId", LocalModle.getMemberId());
        LogUtils.e("HomeActivity", "memberId-->" + LocalModle.getMemberId());


        // Without a locally stored user entity, an empty userName is sent instead of reading
        // memberName.
        if (LocalModle.getLocalEntity() != null) {
            map.put("userName", LocalModle.getLocalEntity().memberName);
        } else {
            map.put("userName", "");
        }

        map.put("source", "1");
        map.put("phoneModel", DeviceUtils.getManufacturer());
        map.put("deviceModel", DeviceUtils.getModel());
        map.put("phoneVersion", DeviceUtils.getSystemVersion());
        map.put("mobile", LocalModle.getMobile());
        map.put("screenPixels", DeviceUtils.getScreenPixels(getActivity()));
        map.put("token", LocalModle.getToken());


        // Only success is overridden and it does nothing, so the response is not used here.
        RetrofitFactory.getInstance().postLoginInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String result) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login flag is set on every resume, and the recorder's onNext reads it.
        LocalModle.setLogin(true);
        // The ad is fetched again each time the screen comes back, and onGetAd stores the result.
        getPresenter().getAD(LocalModle.getdeptEmpId(), LocalModle.getClassStuID());
        LogUtil.e("HomeActivityxxxx", LocalModle.getdeptEmpId() + "||" + LocalModle.getClassStuID());
        LogUtil.e("HomeActivity", "onResume");
        //初始化极光标记
        String memberId = LocalModle.getMemberId();
        UserInfoEntity.UserBean userBean = LocalModle.getLocalEntity();
        // With no stored user entity the method stops here, and neither alias nor tags are
        // registered.
        if (userBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(memberId)) {
            //1.极光设置别名
            JPushInterface.setAlias(this, 1, memberId.replaceAll("-", ""));
            //2.极光设置标签
            Set<String> tags = new HashSet<>();
            //区域
            tags.add(userBean.areaCode);
            //层级
            tags.add(userBean.jobClassCode);
            //专业
            tags.add(userBean.operItemCode);
            //工种
            tags.add(userBean.qualTypeCode);
            //管理or操作
            tags.add(userBean.tagType);
            // The set drops duplicates, so two fields with the same code register a single tag.
            JPushInterface.setTags(this, 2, tags);
        }
    }

    @Override
    public HomeActivityContact.p initPresenter() {
        // The presenter is given this activity as its view.
        return new HomeActivityPresenter(this);
    }


    /**
     * HOME, STUDY and ZIXUN go to pages 0, 1 and 3. MINE_INDEX and any other value go to page 2.
     */
    public void selectTab(int index) {
        if (index == HOME_INDEX) {
            mHomeVp.setCurrentItem(0);
        } else if (index == STUDY_INDEX) {
            mHomeVp.setCurrentItem(1);
        } else if (index == ZIXUN_INDEX) {
            mHomeVp.setCurrentItem(3);
        } else {
            mHomeVp.setCurrentItem(2);
        }
        // initBottomTab matches only the four constants. An unknown index moves the pager to page
        // 2 but leaves the bottom icons as they were.
        if (mFragments != null) {
            initBottomTab(index);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("HomeActivity", "onNewIntent");
        // The three "from" checks are independent. For a notification intent the home tab is
        // selected and the notice screen opens on top of this one.
        if ("ChangeClassActivity".equals(intent.getStringExtra("from"))) {//切换班级过来的
            LogUtils.e("MyReceiver", "onNewIntent切换班级过来的");
            selectTab(HOME_INDEX);
        }
        if ("LoginFaceCheckResultDialog".equals(intent.getStringExtra("from"))) {
            selectTab(HOME_INDEX);
        }
        if (intent.getExtras() != null && "MyJpushReceiver".equals(intent.getExtras().getString("from"))) {//推送过来的
            LogUtils.e("MyReceiver", "onNewIntent接收到通知");

            selectTab(HOME_INDEX);
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        }
    }

    @OnClick({R.id.rl_home, R.id.rl_mes, R.id.rl_mine, R.id.rl_study,})
    public void onViewClicked(View view) {
        // Maps each bottom-bar container to its tab id. rl_mes opens the ZIXUN tab, not a messages
        // page.
        switch (view.getId()) {
            case R.id.rl_home:
                selectTab(HOME_INDEX);
                break;
            case R.id.rl_study:
                selectTab(STUDY_INDEX);
                break;
            case R.id.rl_mine:
                selectTab(MINE_INDEX);
                break;
            case R.id.rl_mes:
                selectTab(ZIXUN_INDEX);
                break;
        }
    }

    /**
     * 初始化底部 选中未选中状态
     *
     * @param position
     */
    private void initBottomTab(int position) {
        // Each case marks exactly one button selected and the other three unselected. It also sets
        // the status bar style, white for home and intrude style for mine and zixun.
        switch (position) {
            case HOME_INDEX:
                useWhiteStatusBar();
                mHomeImg.setImageResource(R.drawable.icon_shouye_true);
                mHomeTv.setTextColor(getResources().getColor(R.color.main_home_tab_select_color));

                mStudyImg.setImageResource(R.drawable.icon_study_flase);
                mStudyTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                mStudyMes.setImageResource(R.drawable.icon_zixun_flase);
                mStudy_tv_mes.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                mMineImg.setImageResource(R.drawable.icon_wode_flase);
                mMineTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                break;
            case STUDY_INDEX:
                //初始化状态栏
                ImmersionBar.with(HomeActivity.this).reset().init();
                if (LocalModle.isFullStaff()) {
                    useWhiteStatusBar();
                } else {
                    useIntrudeBar();
                }
                useWhiteStatusBar();
                mHomeImg.setImageResource(R.drawable.icon_shouye_flase);
                mHomeTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));

                mStudyImg.setImageResource(R.drawable.icon_study_true);
                mStudyTv.setTextColor(getResources().getColor(R.color.main_home_tab_select_color));
                mStudyMes.setImageResource(R.drawable.icon_zixun_flase);
                mStudy_tv_mes.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                mMineImg.setImageResource(R.drawable.icon_wode_flase);
                mMineTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                break;
            case MINE_INDEX:
                useIntrudeBar();
                mHomeImg.setImageResource(R.drawable.icon_shouye_flase);
                mHomeTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));

                mStudyImg.setImageResource(R.drawable.icon_study_flase);
                mStudyTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                mStudyMes.setImageResource(R.drawable.icon_zixun_flase);
                mStudy_tv_mes.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                mMineImg.setImageResource(R.drawable.icon_wode_true);
                mMineTv.setTextColor(getResources().getColor(R.color.main_home_tab_select_color));
                break;
            case ZIXUN_INDEX:
                useIntrudeBar();
                mHomeImg.setImageResource(R.drawable.icon_shouye_flase);
                mHomeTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));

                mStudyImg.setImageResource(R.drawable.icon_study_flase);
                mStudyTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                mStudyMes.setImageResource(R.drawable.icon_zixun_true);
                mStudy_tv_mes.setTextColor(getResources().getColor(R.color.main_home_tab_select_color));
                mMineImg.setImageResource(R.drawable.icon_wode_flase);
                mMineTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                break;

        }
    }

    @Override
    public void onGetAd(AdvertisementEntity entity) {
        // Caches the ad in LocalModle. This activity does not display it.
        LocalModle.setAD(entity);
    }

    @Override
    public void onUpdateApp(UpdateAppEntity entity) {
        // Status 0 shows nothing. Any other status shows the dialog, unless the offered version
        // equals the one already recorded in LocalModle.
        if (entity.status == 0) {//最新版

        } else {//须更新
            if (!entity.version.equals(LocalModle.getAppversion())) {
                AppUpdateDialog updateDialog = AppUpdateDialog.newInstance(entity.updateContent, entity.version, entity.updateUrl, entity.status);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(updateDialog, updateDialog.getTag());
                // commitAllowingStateLoss lets the dialog be added even if the response arrives
                // after the activity state was saved.
                fragmentTransaction.commitAllowingStateLoss();
            }

        }
    }

    public void requestEveryDayQuestion(int ifHand) {
        // Only full-staff users with a stored employee entity trigger the request. Everyone else
        // gets no question and no dialog.
        if (LocalModle.isFullStaff()) {
            UserInfoEntity.EmpBean empEntity = LocalModle.getEmpEntity();
            if (empEntity != null) {
                getPresenter().getEveryDayQuestion(empEntity.deptEmpId, ifHand);
            }
        }
    }

    @Override
    public void onGetEveryDayQuestion(EveryDayQuestionEntity entity, int ifHand) {
        // ifHand 0 shows the dialog only when the server switch is on. Any other value shows it
        // regardless of the switch.
        if (ifHand == 0) {
            if (entity.everyDayQuestionSwitch == true) {
                DailyStudyDialog_2 dailyStudyDialog = DailyStudyDialog_2.newInstance(GsonUtil.parseTypeToString(entity));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(dailyStudyDialog, dailyStudyDialog.getTag());
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            DailyStudyDialog_2 dailyStudyDialog = DailyStudyDialog_2.newInstance(GsonUtil.parseTypeToString(entity));
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(dailyStudyDialog, dailyStudyDialog.getTag());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id that HomeActivity_ViewBinding looks up, or binding
        // fails.
        return R.layout.activity_home;
    }
}
