/*
 * Drives the home screen for a full-time staff member. On each start it asks the presenter for
 * study progress, banner images, the department list, two notice feeds and safety news. The
 * presenter answers through the on* callbacks, which fill the views. Button clicks either open
 * activities directly or send a presenter request, and that request's callback opens the next
 * screen. Returning from the video player uploads complete play-log rows from the local database
 * and deletes them once the server confirms. Choosing a position in the department popup stores
 * the new deptEmpId in LocalModle, and the changeDeptEmp response then restarts HomeActivity.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.LeftRvAdapter;
import com.talrodor.changshaanpei.adapters.RightRvAdapter;
import com.talrodor.changshaanpei.adapters.SimpleNoticeAdapter;
import com.talrodor.changshaanpei.adapters.SimpleSafetyAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.NewFullStaffContract;
import com.talrodor.changshaanpei.customView.CustomPopWindow;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntity;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;
import com.talrodor.changshaanpei.dialogFragment.MockExamInfoDialog;
import com.talrodor.changshaanpei.entity.ChangeDeptEmpEntity;
import com.talrodor.changshaanpei.entity.DeptEmpInfoEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.LeftEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.RightEntity;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;
import com.talrodor.changshaanpei.entity.StudyRateEntity;
import com.talrodor.changshaanpei.entity.TaskEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.NewFullStaffPresenter;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeDetailActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.MockExerciseActivity;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.changshaanpei.ui.activity.RankActivity;
import com.talrodor.changshaanpei.ui.activity.SafetyConsultActivity;
import com.talrodor.changshaanpei.ui.activity.SelectedClazzActivity;
import com.talrodor.changshaanpei.ui.activity.SettingPswActivity;
import com.talrodor.changshaanpei.ui.activity.TakePhoeoActivity;
import com.talrodor.changshaanpei.ui.activity.TaskActivity;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.talrodor.changshaanpei.ui.activity.WeeklyExeciseDetailActivity;
import com.talrodor.changshaanpei.utils.BannerGlideImageLoader;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.PostDataUtils;
import com.talrodor.changshaanpei.utils.StringNullableUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * MVP view half of the home screen; initPresenter supplies the NewFullStaffPresenter that every
 * getPresenter() call here reaches, and views are bound by ButterKnife before the callbacks touch
 * them.
 */
public class NewFullStaffFragment extends BaseFragment<NewFullStaffContract.p> implements NewFullStaffContract.v {
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.done_hours)
    TextView mDoneHours;
    @BindView(R.id.undone_hours)
    TextView mUndoneHours;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_part)
    TextView tv_part;
    @BindView(R.id.rl_part)
    RelativeLayout rl_part;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_notice)
    RecyclerView mRvNotice;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.rv_consult)
    RecyclerView mRvSafety;

    /**
     * Names shown in the picker's second column, kept index-parallel to rightList so a picked name
     * can be mapped back to its entry.
     */
    private ArrayList<String> secondList;
    /**
     * Entries for the currently chosen department's right-hand column; getRightRvList replaces it
     * with a new list rather than filling it, so an adapter keeps its old list until setNewData is
     * called.
     */
    private List<RightEntity> rightList = new ArrayList<>();
    /**
     * Backing lists for the three adapters; the callbacks reassign them, and the click listeners
     * read these fields so a clicked position indexes the same data the adapter shows.
     */
    private List<DeptNoticeEntity> mNoticeList = new ArrayList<>();
    private List<DeptNoticeEntity> mDataList = new ArrayList<>();
    private List<SafetyNewsEntity> mSafetyList = new ArrayList<>();
    private CustomPopWindow mCustomPopWindow;
    /**
     * Obtained once when the fragment object is constructed, from the application-wide DAO
     * session.
     */
    private VideoPlayLogEntityDao mVideoPlayLogEntityDao = App.getDaoSession().getVideoPlayLogEntityDao();
    /**
     * Rows sent in the latest play-log upload; set just before posting and cleared when the
     * success callback has deleted them.
     */
    private List<VideoPlayLogEntity> mPostedPlayLogs;
    private SimpleNoticeAdapter mNoticeAdapter;
    private SimpleNoticeAdapter mDataAdapter;
    private SimpleSafetyAdapter mSafetyAdapter;

    /**
     * Factory that stores the given string in the fragment arguments under the key "param".
     */
    public static NewFullStaffFragment newInstance(String param) {
        NewFullStaffFragment fragment = new NewFullStaffFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_new_full_starff;
    }

    @Override
    protected void initViewAndData(View view) {

    }

    /**
     * Receives the study-rate response and fills the hours and progress bar.
     */
    @Override
    public void onGetStudyRate(StudyRateEntity entity) {
        mDoneHours.setText(entity.NetTheoryAlreadyHour + "");
        // Both values go through Double.toString into BigDecimal so the difference prints as a
        // decimal, e.g. should 0.3 and already 0.1 gives "0.2" instead of the double result
        // 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(entity.netTheoryShouldHour));
        BigDecimal b2 = new BigDecimal(Double.toString(entity.NetTheoryAlreadyHour));
        b1.subtract(b2);
        mUndoneHours.setText((b1.subtract(b2) + ""));
        // The cast truncates toward zero, so a rate of 45.9 shows as 45.
        mProgress.setProgress((int) entity.studyRate);
    }


    private List<LeftEntity> leftList = new ArrayList<>();
    private DeptEmpInfoEntity mEmpInfoEntity;
    /**
     * Builds a fresh list of unselected right-column entries from empList[which_clicked].emps,
     * copying the deptEmpId and the null-safe operItemName; which_clicked must be a valid index
     * into empList.
     */
    private ArrayList<RightEntity> getRightRvList(DeptEmpInfoEntity entity, int which_clicked) {
        ArrayList<RightEntity> RightRvList = new ArrayList<>();
        for (int i = 0; i < entity.empList.get(which_clicked).emps.size(); i++) {
            RightEntity rightEntity = new RightEntity();
            rightEntity.operItemName = StringNullableUtils.getNullableString(entity.empList.get(which_clicked).emps.get(i).operItemName);
            rightEntity.deptEmpId = entity.empList.get(which_clicked).emps.get(i).deptEmpId;
            rightEntity.isSelected = false;
            RightRvList.add(rightEntity);
        }
        return RightRvList;
    }

    /**
     * Name of the left-column department last tapped in the popup; it is written to LocalModle
     * only when a position is actually chosen.
     */
    private String mCurrentDeptName;

    /**
     * Handles the changeClass response in a fixed order: no users gives a toast; a first user with
     * password_switch set goes to password setting with the whole list; a single user is saved and
     * goes to photo capture or the home page; several users go to the selection screen.
     */
    @Override
    public void onChangeClass(UserInfoEntity entity) {
        if (entity.user == null || entity.user.size() == 0) {
            ToastUtils.show("没有获取到用户数据!");
            return;
        }
        if (entity.user.get(0).password_switch) {
            Intent intent = new Intent(getActivity(), SettingPswActivity.class);
            intent.putExtra("type", "toSettingPswForHomePage");
            intent.putExtra("data", GsonUtil.parseTypeToString(entity.user));
            startActivity(intent);
            return;
        }
        if (entity.user.size() == 1) {
            UserInfoEntity.UserBean bean = entity.user.get(0);
            LocalModle.setLoginInfo2Sp(bean);
            if (bean.isLoginPhoto) {
                Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                intent.putExtra("bean", GsonUtil.parseTypeToString(bean));
                intent.putExtra("from", "LoginActivity");
                startActivity(intent);
            } else {
                LocalModle.setUserType(entity.userType);
                // Closes every activity tracked by ActivityManager before opening HomeActivity, so
                // the old screens are not left beneath the new home page.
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
    }


    /**
     * Opens the weekly exercise screen with the questions passed as a JSON string extra; an empty
     * or null list only shows a toast.
     */
    @Override
    public void onGetWeeklyQuestion(List<WeeklyQuestionBean> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        String json = GsonUtil.parseTypeToString(list);
        LogUtils.e("json",json);
        startActivity(new Intent(getActivity(), WeeklyExeciseDetailActivity.class).putExtra("data", json));
    }
    /**
     * Kept from the first monthly request so onGetMonthlyExam can read examDuration; that callback
     * depends on this field having been set first.
     */
    private MonthlyQuestionInfoEntity mMonthlyQuestionInfoEntity;
    @Override
    public void onGetMonthlyQuestion(final MonthlyQuestionInfoEntity item) {
        mMonthlyQuestionInfoEntity = item;
        // Shows the exam summary dialog; on confirm, the same empTaskId and ruleId plus the
        // current deptEmpId are sent to getMonthlyExam, whose result arrives in onGetMonthlyExam.
        MockExamInfoDialog newInstance = MockExamInfoDialog.newInstance(item.totalNum, item.judgeNumT, item.radioNumT, item.multiselectNumT, (int) item.totalScore, (int) item.passScore, (int) item.examDuration, "", item.ruleId, item.empTaskId,"monthly");
        newInstance.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... args) {
                getPresenter().getMonthlyExam(item.empTaskId, item.ruleId, LocalModle.getdeptEmpId());
            }

            @Override
            public void onClickCancle(Object... args) {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even when the response arrives after
        // the activity saved its state, where a plain commit would throw IllegalStateException.
        FragmentTransaction beginTransaction = getActivity().getFragmentManager().beginTransaction();
        beginTransaction.add(newInstance, newInstance.getTag());
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onGetMonthlyExam(List<ExamInfoEntity> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        Intent mIntent = new Intent(getActivity(), MockExerciseActivity.class);
        mIntent.putExtra("type", "MonthlyExam");
        // Exam duration is truncated to int and passed under "totalsec".
        mIntent.putExtra("totalsec", (int) mMonthlyQuestionInfoEntity.examDuration);
        mIntent.putExtra("list", GsonUtil.parseTypeToString(list));
        startActivity(mIntent);
    }

    @Override
    public void onGetTask(TaskEntity entity) {
        startActivity(new Intent(getActivity(), TaskActivity.class)
                .putExtra("data", GsonUtil.parseTypeToString(entity)));
    }

    /**
     * Type 0 fills the notice list and type 1 the data list, matching the types requested in
     * initNoticeList and initDataList. A list of three or more items is cut to subList(0, 2), so
     * five items show indices 0 and 1, while one or two items are kept whole. A null list changes
     * nothing.
     */
    @Override
    public void onGetNotices(List<DeptNoticeEntity> list, int type) {
        if (list == null) {
            return;
        } else {
            if (type == 0) {
                mNoticeList = list;
                if (list.size() >= 3) {
                    mNoticeList = list.subList(0, 2);
                }
                mNoticeAdapter.setNewData(mNoticeList);
            }
            if (type == 1) {
                mDataList = list;
                if (list.size() >= 3) {
                    mDataList = list.subList(0, 2);
                }
                mDataAdapter.setNewData(mDataList);
            }
        }
    }

    /**
     * Copies the new position's identity fields into the stored EmpBean and saves it, then
     * finishes the host activity and opens a new HomeActivity so every screen reloads for the new
     * deptEmpId.
     */
    @Override
    public void onChangeDeptEmp(ChangeDeptEmpEntity entity) {
        UserInfoEntity.EmpBean empEntity = LocalModle.getEmpEntity();
        empEntity.memberId = entity.memberId;
        empEntity.phone = entity.phone;
        empEntity.stuName = entity.stuName;
        empEntity.deptEmpId = entity.deptEmpId;
        empEntity.nickName = entity.nickName;
        empEntity.portrait = entity.portrait;
        LocalModle.setEmpInfo2Sp(empEntity);
        getActivity().finish();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    /**
     * Each time the fragment becomes visible, PostDataUtils is asked to upload the pending play,
     * answer and interaction logs.
     */
    @Override
    public void onResume() {
        super.onResume();
        PostDataUtils.postVideoPlayLogLog();
        PostDataUtils.postAnswerLogEntity();
        PostDataUtils.postUpLoadByInteract();

    }

    @Override
    public void onGetPicBanner(List<String> bannerUrls) {
        initBanner(bannerUrls);
    }
    /**
     * Only request code 110, used when the video player is opened, triggers the upload; the code
     * 100 used for safety news is not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            checkVideoPlayLogLogInDB();
        }
    }

    /**
     * Selects only rows whose four playback fields are all non-null, so half-written rows stay in
     * the table. Nothing is sent when none qualify. The exact rows sent are remembered, so rows
     * written after this query survive the delete in onPostVideoPlayLog.
     */
    public void checkVideoPlayLogLogInDB() {
        List<VideoPlayLogEntity> list = mVideoPlayLogEntityDao
                .queryBuilder()
                .where(
                        VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(),
                        VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull()
                ).build().list();
        if (list == null || list.size() == 0) {
            return;
        }
        mPostedPlayLogs = list;
        String json = GsonUtil.parseTypeToString(list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postVideoPlayLog(body);
    }

    /**
     * Runs on every start, so returning to the screen re-requests all data and rebuilds the three
     * lists' adapters. Those adapters start from whatever the list fields last held.
     */
    @Override
    public void onStart() {
        super.onStart();
        getPresenter().getStudyRate(LocalModle.getdeptEmpId());
        getPresenter().getPicBanner(LocalModle.getdeptEmpId());
        getPresenter().getDeptEmp(LocalModle.getMemberId());
        initNoticeList();
        initDataList();
        initSafetyNewsList();
    }

    /**
     * After the delete, study progress is requested again because the uploaded viewing time
     * changes the hour counts.
     */
    @Override
    public void onPostVideoPlayLog(Integer result) {
        LogUtils.e("text", "观看日志发送成功 ");
        // Clears only the rows that were sent in the upload.
        if (mPostedPlayLogs != null) {
            mVideoPlayLogEntityDao.deleteInTx(mPostedPlayLogs);
            mPostedPlayLogs = null;
        }
        getPresenter().getStudyRate(LocalModle.getdeptEmpId());
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
    }

    /**
     * Nested scrolling is turned off so the enclosing scrolling container moves this list with the
     * page. A click opens the item's msgURL in WebviewActivity with request code 100, or shows a
     * toast when the URL is empty.
     */
    private void initSafetyNewsList() {
        mRvSafety.setNestedScrollingEnabled(false);
        mRvSafety.setLayoutManager(new LinearLayoutManager(getContext()));
        mSafetyAdapter = new SimpleSafetyAdapter(R.layout.item_simple_notice, mSafetyList);
        mSafetyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSafetyList.size() > 0 && !TextUtils.isEmpty(mSafetyList.get(position).msgURL)) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mSafetyList.get(position).msgURL);
                    intent.putExtra("messageId", mSafetyList.get(position).messageId);
                    intent.putExtra("from", "SafetyConsultActivity");
                    intent.putExtra("title", "资讯详情");
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.show("未找到相应的链接");
                }
            }
        });
        mRvSafety.setAdapter(mSafetyAdapter);
        getPresenter().getSafetyNewsList(LocalModle.getdeptEmpId());
    }

    /**
     * Same setup as the notice list, but the adapter and the request use type 1, and clicks pass
     * type 1 to the detail screen.
     */
    private void initDataList() {
        mRvData.setNestedScrollingEnabled(false);
        mRvData.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataAdapter = new SimpleNoticeAdapter(R.layout.item_simple_notice, mDataList,1);
        mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is serialized to JSON for the detail screen.
                DeptNoticeEntity item = mDataList.get(position);
                startActivity(new Intent(getActivity(), DeptNoticeDetailActivity.class)
                        .putExtra("data", GsonUtil.parseTypeToString(item)).putExtra("type",1));
            }
        });
        mRvData.setAdapter(mDataAdapter);
        getPresenter().getNotices(LocalModle.getdeptEmpId(), 1);
    }


    /**
     * Sets up the type 0 notice list; its data arrives in onGetNotices, which trims it and calls
     * setNewData.
     */
    private void initNoticeList() {
        mRvNotice.setNestedScrollingEnabled(false);
        mRvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        mNoticeAdapter = new SimpleNoticeAdapter(R.layout.item_simple_notice, mNoticeList,0);
        mNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptNoticeEntity item = mNoticeList.get(position);
                startActivity(new Intent(getActivity(), DeptNoticeDetailActivity.class)
                        .putExtra("data", GsonUtil.parseTypeToString(item)).putExtra("type",0));
            }
        });
        mRvNotice.setAdapter(mNoticeAdapter);
        getPresenter().getNotices(LocalModle.getdeptEmpId(), 0);
    }

    /**
     * Uses the same trimming as onGetNotices: three or more items are cut to the first two.
     */
    @Override
    public void onGetSafetyNewsList(List<SafetyNewsEntity> list) {
        mSafetyList = list;
        if (list.size() >= 3) {
            mSafetyList = list.subList(0, 2);
        }
        mSafetyAdapter.setNewData(mSafetyList);
    }

    @Override
    public NewFullStaffContract.p initPresenter() {
        return new NewFullStaffPresenter(this);
    }

    /**
     * Keeps the department list for the position popup and shows the first department's name; a
     * null response leaves both unchanged.
     */
    @Override
    public void onGetDeptEmp(DeptEmpInfoEntity item) {
        if (item == null) {
            return;
        }
        mEmpInfoEntity = item;
        // Assumes empList has at least one entry.
        tv_part.setText(item.empList.get(0).deptName);

    }

    /**
     * Two-column picker. provideSecondData rebuilds rightList and secondList for the chosen first
     * index, so onPicked can map the picked second name back to its rightList entry.
     */
    private void showPicker() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                for (int i = 0; i < leftList.size(); i++) {
                    firstList.add(leftList.get(i).name);
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                secondList = new ArrayList<String>();
                rightList.clear();
                rightList = getRightRvList(mEmpInfoEntity, firstIndex);
                for (int i = 0; i < rightList.size(); i++) {
                    secondList.add(rightList.get(i).operItemName);
                }
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };
        LinkagePicker picker = new LinkagePicker(getActivity(), provider);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setContentPadding(10, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                String partment = "";
                // With no second value the label is just the first name, otherwise "first-second".
                if (!TextUtils.isEmpty(second)) {
                    partment += first + "-" + second;
                } else {
                    partment = first;
                }
                tv_part.setText(partment);
                // indexOf returns the first match, so two items with the same name both resolve to
                // the first one's deptEmpId.
                int clickPosition = secondList.indexOf(second);
                LocalModle.setdeptEmpId(rightList.get(clickPosition).deptEmpId);
                getPresenter().changeDeptEmp(LocalModle.getdeptEmpId());
                LocalModle.setDeptName(mCurrentDeptName);
                LocalModle.setDeptName2(rightList.get(clickPosition).operItemName);
            }
        });
        picker.show();
    }

    /**
     * Handles every click; the stored EmpBean is read once up front, and only the weekly and
     * monthly cases use it, skipping their request when it is null.
     */
    @OnClick({R.id.change_role,R.id.notice_more,R.id.data_more,R.id.consult_more, R.id.ll_weekly, R.id.ll_monthly, R.id.ll_dayly, R.id.video, R.id.rank, R.id.jifen, R.id.rl_change_position, R.id.mock, 2131297478})
    public void onViewClicked(View view) {

        UserInfoEntity.EmpBean empEntity = LocalModle.getEmpEntity();
        switch (view.getId()) {
            case R.id.change_role://切换身份
                getPresenter().changeClass(LocalModle.getUserType(), LocalModle.getMobile());
                break;
            case R.id.consult_more:
                startActivity(new Intent(getActivity(), SafetyConsultActivity.class));
                break;
            case R.id.notice_more://消息
                startActivity(new Intent(getActivity(), DeptNoticeActivity.class).putExtra("type","0"));
                break;
            case R.id.data_more://资料
                startActivity(new Intent(getActivity(), DeptNoticeActivity.class).putExtra("type","1"));
                break;
            case R.id.video://查看视频
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("from", "HomeFragment");
                startActivityForResult(intent, 110);
                break;
            case R.id.rank://查看排名
                startActivity(new Intent(getActivity(), RankActivity.class));
                break;
            case R.id.jifen://查看积分
                getPresenter().getTask(LocalModle.getdeptEmpId());
                break;
            case R.id.ll_weekly://周周练
                if (empEntity != null) {
                    getPresenter().getWeeklyQuestion(empEntity.deptEmpId, false);
                }
                break;
            case R.id.ll_monthly://月考
                if (empEntity != null) {
                    getPresenter().getMonthlyQuestion(empEntity.deptEmpId);
                }
                break;
            case R.id.mock://模拟考试
                // A stored user whose memberRole is 3 gets a toast instead of the mock exam
                // screen.
                UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
                if (localEntity != null && localEntity.memberRole == 3) {
                    ToastUtils.show("登录后即可体验该功能!");
                    return;
                }
                startActivity(new Intent(getActivity(), PublicMockExamInfoActivity.class));
                break;
            // The cast requires the fragment to be hosted by HomeActivity; any other host throws
            // ClassCastException.
            case R.id.ll_dayly://每日一题
                ((HomeActivity)getActivity()).requestEveryDayQuestion(1);
                break;
            // Acts as a toggle: a tap while the popup is showing only dismisses it, and the
            // dismiss listener restores the down arrow.
            case R.id.rl_change_position:
                if (mCustomPopWindow != null && mCustomPopWindow.isShowing()) {
                    mCustomPopWindow.dissmiss();
                    return;
                }
                head_img.setImageResource(R.drawable.jiantouxiangshang);
                // This local list shadows the field of the same name and is rebuilt from
                // mEmpInfoEntity on every open, so onGetDeptEmp must have delivered data first.
                // The department whose name equals the stored DeptName starts selected.
                List<LeftEntity> leftList = new ArrayList<>();
                for (int i = 0; i < mEmpInfoEntity.empList.size(); i++) {
                    LeftEntity leftEntity = new LeftEntity();
                    leftEntity.isSelected = false;
                    leftEntity.name = mEmpInfoEntity.empList.get(i).deptName;
                    leftEntity.industry = mEmpInfoEntity.empList.get(i).industry;
                    leftList.add(leftEntity);
                }
                if (leftList.size() > 0) {
                    for (int i = 0; i < leftList.size(); i++) {
                        if (!TextUtils.isEmpty(leftList.get(i).name)) {
                            String deptName = LocalModle.getDeptName();
                            if (leftList.get(i).name.equals(deptName)) {
                                leftList.get(i).isSelected = true;
                            }
                        }
                    }
                }

                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dept_emp_layout, null);
                final RecyclerView rv_left = contentView.findViewById(R.id.rv_left);
                final RecyclerView rv_right = contentView.findViewById(R.id.rv_right);
                rv_left.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_right.setLayoutManager(new LinearLayoutManager(getContext()));
                final LeftRvAdapter leftAdapter = new LeftRvAdapter(R.layout.item_dept_left_rv, leftList);
                rv_left.setAdapter(leftAdapter);
                // Clearing makes the right column start empty until a department is tapped.
                rightList.clear();
                final RightRvAdapter rightAdapter = new RightRvAdapter(R.layout.item_dept_right_rv, rightList);
                rv_right.setAdapter(rightAdapter);
                // For a department with industry 0, no second column is shown; its first entry's
                // deptEmpId is stored and changeDeptEmp is sent at once. Otherwise the right
                // column lists that department's items, the item equal to the stored DeptName2 is
                // marked, and the left selection and title are updated.
                leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //获取左右2组数据
                        NewFullStaffFragment.this.rightList.clear();
                        NewFullStaffFragment.this.rightList = getRightRvList(mEmpInfoEntity, position);
                        mCurrentDeptName = leftList.get(position).name;
                        if(leftList.get(position).industry==0){
                            rv_right.setVisibility(View.INVISIBLE);
                            String deptEmpId1 = NewFullStaffFragment.this.rightList.get(0).deptEmpId;
                            LocalModle.setdeptEmpId(deptEmpId1);
                            LocalModle.setDeptName(mCurrentDeptName);
                            getPresenter().changeDeptEmp(deptEmpId1);
                        }else{
                            if(NewFullStaffFragment.this.rightList.size()>0){
                                rv_right.setVisibility(View.VISIBLE);
                                for (int i = 0; i < NewFullStaffFragment.this.rightList.size(); i++) {
                                    if (!TextUtils.isEmpty(NewFullStaffFragment.this.rightList.get(i).operItemName)) {
                                        String name = LocalModle.getDeptName2();
                                        if (NewFullStaffFragment.this.rightList.get(i).operItemName.equals(name)) {
                                            NewFullStaffFragment.this.rightList.get(i).isSelected = true;
                                        }
                                    }
                                }
                            }else{
                                rv_right.setVisibility(View.INVISIBLE);
                            }
                            for (int j = 0; j < leftList.size(); j++) {
                                leftList.get(j).isSelected = false;
                            }
                            leftList.get(position).isSelected = true;
                            leftAdapter.setNewData(leftList);
                            rightAdapter.setNewData(NewFullStaffFragment.this.rightList);
                            mTitle.setText(leftList.get(position).name);
                        }

                    }
                });
                // Single selection: all items are cleared, the tapped one is marked, and its
                // deptEmpId is stored before changeDeptEmp reads it back from LocalModle. The
                // department names are saved as well, and the response is handled by
                // onChangeDeptEmp.
                rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < NewFullStaffFragment.this.rightList.size(); i++) {
                            NewFullStaffFragment.this.rightList.get(i).isSelected = false;
                        }
                        NewFullStaffFragment.this.rightList.get(position).isSelected = true;
                        rightAdapter.setNewData(NewFullStaffFragment.this.rightList);
                        LocalModle.setdeptEmpId(NewFullStaffFragment.this.rightList.get(position).deptEmpId);
                        getPresenter().changeDeptEmp(LocalModle.getdeptEmpId());
                        LocalModle.setDeptName(mCurrentDeptName);
                        LocalModle.setDeptName2(NewFullStaffFragment.this.rightList.get(position).operItemName);
                    }
                });
                // Full-width popup below rl_title; being focusable and outside-touchable lets a
                // tap outside dismiss it, and the page behind is darkened at alpha 0.85 while it
                // is shown.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .enableBackgroundDark(true) // 弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.85f).setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                NewFullStaffFragment.this.head_img.setImageResource(R.drawable.jiantouxiangxia);
                            }
                        })
                        .create()
                        .showAsDropDown(rl_title, 0, 0);
                break;
        }
    }

    /**
     * Reconfigures the banner on every onGetPicBanner call, with auto-play changing images every
     * 2500 ms; taps on images do nothing.
     */
    private void initBanner(List<String> bannerUrls) {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new BannerGlideImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //设置图片地址
        mBanner.setImages(bannerUrls);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

    }

}
