/*
 * Drives the home screen for a trainee's class, built on a presenter that answers through the
 * on... callbacks below. onStart reloads the stored user record, fills the class name, dates and
 * which sections show, then requests the banner images and the ordered-practice question bank.
 * When the user is not an online user and the network is up, it first uploads pending answer and
 * video-play logs. onFindQuestionsAll compares the server question list with the locally stored
 * OrderSubEntity row, and onRefreshHomeData fills the progress views and writes server fields back
 * into the stored user record. Click handlers open activities or dialogs, some only after a
 * presenter request answers.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.ThreePostsContract;
import com.talrodor.changshaanpei.customView.CostomProgress;
import com.talrodor.changshaanpei.dao.AnswerLogEntity;
import com.talrodor.changshaanpei.dao.AnswerLogEntityDao;
import com.talrodor.changshaanpei.dao.OrderSubEntity;
import com.talrodor.changshaanpei.dao.OrderSubEntityDao;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntity;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;
import com.talrodor.changshaanpei.dialogFragment.AuthenticationDialog;
import com.talrodor.changshaanpei.dialogFragment.BindStudyCardDialog;
import com.talrodor.changshaanpei.dialogFragment.DailyStudyDialog;
import com.talrodor.changshaanpei.dialogFragment.SharePicDialog;
import com.talrodor.changshaanpei.dialogFragment.SharePlatformDialog;
import com.talrodor.changshaanpei.entity.AuthenticationEntity;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.entity.DailyStudyEntity;
import com.talrodor.changshaanpei.entity.LogEntity;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;
import com.talrodor.changshaanpei.entity.OrderSubsEntity;
import com.talrodor.changshaanpei.entity.RefreshHomeData;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;
import com.talrodor.changshaanpei.entity.TrainClassCodeEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.interfc.BindCardListener;
import com.talrodor.changshaanpei.interfc.DialogClickListener;
import com.talrodor.changshaanpei.presenters.ThreePostsPresenter;
import com.talrodor.changshaanpei.ui.activity.ChangeClassActivity;
import com.talrodor.changshaanpei.ui.activity.ChapterExeActivity;
import com.talrodor.changshaanpei.ui.activity.ClassLearnActivity;
import com.talrodor.changshaanpei.ui.activity.FaceClassTableActivity;
import com.talrodor.changshaanpei.ui.activity.HomeActivity;
import com.talrodor.changshaanpei.ui.activity.KungFuActivity;
import com.talrodor.changshaanpei.ui.activity.LoginOrRegisterActivity;
import com.talrodor.changshaanpei.ui.activity.MockZhuAnInfoActivity;
import com.talrodor.changshaanpei.ui.activity.OnlineExamActivity;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.changshaanpei.ui.activity.SelectCourseActivity;
import com.talrodor.changshaanpei.ui.activity.TakePhoeoActivity;
import com.talrodor.changshaanpei.ui.activity.TypeOfWorkActivity;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;
import com.talrodor.changshaanpei.utils.BannerGlideImageLoader;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.IntentDataHolder;
import com.talrodor.changshaanpei.utils.KeyboardUtils;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.PostDataUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description 三类人员情况 fragment
 */
public class ThreePostsFragment extends BaseFragment<ThreePostsContract.p> implements ThreePostsContract.v, BindCardListener {

    /**
     * Views are bound by ButterKnife from fragment_three_posts. mNetClassLl is the online-class
     * block that onStart hides only when teachType is 1.
     */
    @BindView(R.id.net_class_ll)
    LinearLayout mNetClassLl;
    /**
     * mCostomProgress receives lessonProgress during the animation in onRefreshHomeData, while
     * mProgress below receives courseProgress directly.
     */
    @BindView(R.id.progress_hours)
    CostomProgress mCostomProgress;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.class_deadline)
    TextView mClassDeadline;
    @BindView(R.id.left_days)
    TextView mLeftDays;
    @BindView(R.id.total_hours)
    TextView mTotalHours;
    @BindView(R.id.count_exam)
    TextView mCountExam;
    /**
     * mLimit and mUnlimit are alternatives: an examSum of -1 shows mUnlimit, and any other value
     * shows mLimit with the count in mCountExam.
     */
    @BindView(R.id.limit)
    LinearLayout mLimit;
    @BindView(R.id.unlimit)
    TextView mUnlimit;
    /**
     * Shows the ordered-practice position over the question total, for example "3/120", set by
     * onFindQuestionsAll and onActivityResult.
     */
    @BindView(R.id.order_rate)
    TextView order_rate;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Visibility of this type-of-work row is set by onStart, onResume and
     * getTrainClassCodeSuccess, so the last of these to run wins.
     */
    @BindView(R.id.ll_typeofwork)
    LinearLayout ll_typeofwork;
    @BindView(R.id.tv_typeofwork)
    TextView tv_typeofwork;
    /**
     * ll_overdue and tv_overdue are alternatives: a remainingDays of "-1" shows tv_overdue, and
     * any other value shows ll_overdue with the day count.
     */
    @BindView(R.id.ll_overdue)
    LinearLayout ll_overdue;
    @BindView(R.id.tv_overdue)
    TextView tv_overdue;


    /**
     * Local table of video play rows that checkVideoPlayLogLogInDB reads for upload and
     * onPostVideoPlayLog deletes afterwards.
     */
    private VideoPlayLogEntityDao mVideoPlayLogEntityDao = App.getDaoSession().getVideoPlayLogEntityDao();
    /**
     * Rows read for the last video-log upload, kept so onPostVideoPlayLog can delete exactly those
     * rows; it is null when no such snapshot is held.
     */
    private List<VideoPlayLogEntity> mPostedPlayLogs;
    /**
     * Holds ordered-practice rows keyed by class-student id and job class code, each with the
     * question list as JSON, the current position and the bank version.
     */
    OrderSubEntityDao mOrderSubEntityDao=App.getDaoSession().getOrderSubEntityDao();

    /**
     * onStart skips the question-bank request while this is true. onActivityResult sets it, and
     * onStop and onDestroy clear it.
     */
    private boolean mBackFrom;
    /**
     * The stored user record, reloaded in onStart and replaced in onRefreshHomeData. Click
     * handlers and presenter callbacks read jobType, teachType, advertiseImg and other fields from
     * it.
     */
    private UserInfoEntity.UserBean userBean;
    /**
     * The study-card dialog last shown by onRefreshHomeData; the bind callbacks dismiss this
     * instance.
     */
    private BindStudyCardDialog dialog;
    /**
     * Request code passed with the storage permission request in onStart.
     */
    private final static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1100;
    /**
     * This is static, so the KungFu screen opened from onStart or onRefreshHomeData appears at most
     * once per process across all instances. The launch in onStart checks it too.
     */
    private static boolean kungFuActivityShowed = false;
    /**
     * Set as a side effect of getLocalOrderSubEntity and written into new rows by
     * onFindQuestionsAll, so that method must run the lookup before building any row.
     */
    private String jobClassCode;//岗位code

    /**
     * Creates the fragment with the given string stored in its arguments under the key "param".
     */
    public static ThreePostsFragment newInstance(String param) {
        ThreePostsFragment fragment = new ThreePostsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Layout whose views the fields above are bound to.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_three_posts;
    }

    /**
     * Views are filled in onStart and in the presenter callbacks instead, so the filling repeats
     * each time the fragment starts.
     */
    @Override
    protected void initViewAndData(View rootView) {

    }

    /**
     * The permission check, the view filling and every request below run on each start, including
     * a return from any child activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The permission is asked again on each start for as long as it stays ungranted.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
        // When no stored user record exists, the rest of onStart is skipped, including the banner
        // and the question-bank requests.
        userBean = LocalModle.getLocalEntity();
        if(userBean!=null){
            mClassName.setText(userBean.className);
            mClassDeadline.setText(userBean.trainStartDate + " 至 " + userBean.trainEndDate);
            // teachType 1 hides the online block, and teachType 2 hides the type-of-work row;
            // other values show both, with the row showing the stored job class name.
            if (userBean.teachType != 1) {
                mNetClassLl.setVisibility(View.VISIBLE);
            } else {
                mNetClassLl.setVisibility(View.GONE);
            }
            if (userBean.teachType == 2) {
                ll_typeofwork.setVisibility(View.GONE);
            } else {
                ll_typeofwork.setVisibility(View.VISIBLE);
                tv_typeofwork.setText(LocalModle.getJobClassName());
            }
            // The flag is set before launching, so a second start or a later onRefreshHomeData in
            // the same process does not open KungFuActivity again.
            if (userBean.kungFuValueFlg && !kungFuActivityShowed) {
                kungFuActivityShowed = true;
                Intent intent = new Intent(getActivity(), KungFuActivity.class);
                intent.putExtra("count", userBean.sumExamNum);
                intent.putExtra("percent", userBean.kungFuValue);
                intent.putExtra("from", "home");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in, 0);
            }
            //判断数据是否需要更新
            if (!LocalModle.isOnlineUser()&&NetworkUtil.isNetworkAvailable()) {
                updateAllData();
            }
            // Each start asks for banner images again; onGetBanner then rebuilds the banner
            // through initBanner.
            getPresenter().getPicBanner(LocalModle.getClassStuID());
            // The stored row's version is sent with the request, or an empty string when no row
            // matches; the reply arrives in onFindQuestionsAll.
            if (!mBackFrom) {
                OrderSubEntity localOrderSubEntity = getLocalOrderSubEntity();
                LogUtil.e("获取题库","ClassStuID-  " + LocalModle.getClassStuID()+"version-"+(localOrderSubEntity!=null?localOrderSubEntity.version:""));
                getPresenter().findQuestionsAll(LocalModle.getClassStuID(),localOrderSubEntity!=null?localOrderSubEntity.version:"");
            }
            // Paired with stopAutoPlay in onStop, so the banner only scrolls while the fragment is
            // started.
            mBanner.startAutoPlay();
        }
    }

    /**
     * 查询版本id
     * @return
     */
    private OrderSubEntity getLocalOrderSubEntity(){
        // For teachType 10 the lookup needs a stored job class code: without one it returns null
        // and leaves jobClassCode unchanged. With one, for example class-student id A1 and code
        // J7, it looks up the row with ClassStuId A1 and JobClassCode J7.
        if(userBean!=null && userBean.teachType==10){
            if (TextUtils.isEmpty(LocalModle.getJobClassCode())) {
                return null;
            }
            jobClassCode = LocalModle.getJobClassCode();
            List<OrderSubEntity> list2 = mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao
                    .Properties.ClassStuId.eq(LocalModle.getClassStuID()),OrderSubEntityDao
                    .Properties.JobClassCode.eq(jobClassCode)).list();
            if(list2==null|| list2.size() == 0){
                return null;
            }
            return list2.get(0);
        }
        // Other teach types fall back to the class-student id as the key. With id A1 and no job
        // class code, the query matches ClassStuId A1 and JobClassCode A1.
        if (TextUtils.isEmpty(LocalModle.getJobClassCode())) {
            jobClassCode = LocalModle.getClassStuID();
        } else {
            jobClassCode = LocalModle.getJobClassCode();
        }
        Log.e("dddd","****"+userBean.teachType+"&&&&"+jobClassCode+"****"+LocalModle.getJobClassCode());
        List<OrderSubEntity> list2 = mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao
                .Properties.ClassStuId.eq(LocalModle.getClassStuID()),OrderSubEntityDao
                .Properties.JobClassCode.eq(jobClassCode)).list();
        Log.e("dddd","^^^^"+list2.size());
        if(list2==null|| list2.size() == 0){
            return null;
        }
        // Only the first matching row is used, even if the table holds several with the same keys.
        return list2.get(0);
    }



    /**
     * Clears mBackFrom so a recreated view starts with the question-bank request enabled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBackFrom = false;
        LogUtils.e(TAG, "onDestroy");
    }

    /**
     * Clearing mBackFrom here means the skip in onStart only applies while the fragment has not
     * been stopped since onActivityResult set the flag.
     */
    @Override
    public void onStop() {
        super.onStop();
        mBackFrom = false;
        mBanner.stopAutoPlay();
    }

    /**
     * Runs on every onGetBanner reply and restarts the banner with the new list. Pages advance
     * every 2500 ms with a depth-page animation, and a click on a page does nothing.
     */
    private void initBanner(List<String> list) {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new BannerGlideImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBanner.setImages(list);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2500);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
    }

    /**
     * Queues the video-log upload, then the answer-log upload, then the interaction upload. The
     * first two go through the presenter, and each clears its local rows in its own callback.
     */
    private void updateAllData() {
        checkVideoPlayLogLogInDB();
        checkAnswerActionLogInDB();
        PostDataUtils.postUpLoadByInteract();
    }

    /**
     * The presenter's replies come back to this fragment through the view callbacks implemented
     * below.
     */
    @Override
    public ThreePostsPresenter initPresenter() {
        return new ThreePostsPresenter(this);
    }

    /**
     * Some buttons act at once, while others only send a presenter request whose callback
     * continues the action.
     */
    @OnClick({R.id.face_class_iv, R.id.video_study, R.id.class_name, R.id.online_test, R.id.class_learn_iv
            , R.id.order_study, R.id.rl_right_share, R.id.mock_test, R.id.zhibo_class_iv, R.id.change_role,R.id.tv_typeofwork})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.face_class_iv://面授课
                startActivity(new Intent(getActivity(), FaceClassTableActivity.class));
                break;
            case R.id.video_study:
                // The authentication status decides in onGetAuthentication whether an identity
                // dialog or the video or course screen comes next.
                getPresenter().getAuthentication(LocalModle.getMemberId());
                break;
            case R.id.zhibo_class_iv://直播课
                ToastUtils.show("该功能暂停使用");
                break;
            case R.id.mock_test://模拟考试
                // With no stored user nothing opens. memberRole 3 only gets a toast, and jobType
                // picks between the two mock-exam screens.
                if (userBean != null) {
                    if (userBean.memberRole == 3) {
                        ToastUtils.show("登录后即可体验该功能!");
                        return;
                    }
                    if (userBean.jobType) {
                        startActivity(new Intent(getActivity(), MockZhuAnInfoActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), PublicMockExamInfoActivity.class));
                    }
                }
                break;
            case R.id.online_test://在线考试
                // The exam info is opened in onGetOnlineExamInfo once the presenter replies.
                getPresenter().getOnlineExamInfo(LocalModle.getClassStuID());
                break;
            case R.id.order_study:
                // Practice needs a stored row whose question JSON is non-empty, not the text
                // "null", and parses to at least one question. The row is handed over through
                // IntentDataHolder under "orderSubEntity", and request code 120 lets
                // onActivityResult refresh order_rate on return.
                OrderSubEntity localOrderSubEntity = getLocalOrderSubEntity();
                if (localOrderSubEntity != null && localOrderSubEntity.questionbeans != null && !"".equals(localOrderSubEntity.questionbeans) && !"null".equals(localOrderSubEntity.questionbeans)) {
                    List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterQuestionsBeen = GsonUtil.parseJsonArrayStringToList(localOrderSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                    if (chapterQuestionsBeen.size() != 0) {
                        Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
                        intent.putExtra("from", "order_study");
                        IntentDataHolder.getInstance().save("orderSubEntity", localOrderSubEntity);
                        startActivityForResult(intent, 120);
                    } else {
                        ToastUtils.show("暂无题库");
                    }
                } else {
                    ToastUtils.show("暂无题库");
                }
                break;
            case R.id.class_name:
                // Full-staff users have no class to switch, so only a toast is shown.
                if(LocalModle.isFullStaff()){
                    ToastUtils.show("暂无班级");
                    return;
                }
                startActivity(new Intent(getActivity(), ChangeClassActivity.class));
                break;
            case R.id.class_learn_iv:
                startActivity(new Intent(getActivity(), ClassLearnActivity.class));
                break;
            case R.id.rl_right_share:
                // Sharing runs in two steps. The picture dialog opens first, and its click opens
                // the platform dialog with the employee id, class-student id and advert id and
                // image.
                if (userBean == null || TextUtils.isEmpty(userBean.advertiseImg)) {
                    ToastUtils.show("该功能暂停使用");
                    return;
                }
                SharePicDialog dialog = SharePicDialog.newInstance(userBean.advertiseImg);
                dialog.setListener(new DialogClickListener() {
                    @Override
                    public void dialogCilck(String str) {
                        SharePlatformDialog dialog = SharePlatformDialog.newInstance(LocalModle.getdeptEmpId(), LocalModle.getClassStuID(),userBean.advertiseImg,userBean.advertiseId);
                        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                        transaction.add(dialog, dialog.getTag());
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // has saved its state, at the cost of that add not being restored with it.
                        transaction.commitAllowingStateLoss();
                    }
                });
                FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                transaction.add(dialog, dialog.getTag());
                transaction.commitAllowingStateLoss();
                break;
            case R.id.change_role:
                // The reply arrives in onChangeClass, which replaces the stored login and restarts
                // the home screen.
                getPresenter().changeClass(LocalModle.getUserType(), LocalModle.getMobile());
                break;
            case R.id.tv_typeofwork:
                // An empty classId is passed when no user record is loaded.
                startActivity(new Intent(getActivity(), TypeOfWorkActivity.class).putExtra("classId", userBean != null ? userBean.classId : ""));
                break;
            default:
                break;
        }
    }

    /**
     * Three cases decide the result: no stored row, a stored row with an empty question list, or a
     * stored row with questions.
     */
    @Override
    public void onFindQuestionsAll(OrderSubsEntity response) {
        // The image URL is stored only when the reply carries one, so an empty value keeps the
        // earlier URL.
        if(!TextUtils.isEmpty(response.url)){
            LocalModle.setImageUrl(response.url);
        }
        List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> list;
        // This lookup must come before any row is built, since it sets jobClassCode, which every
        // branch copies into its row.
        OrderSubEntity localOrderSubEntity = getLocalOrderSubEntity();
        if (localOrderSubEntity != null) {
            list = GsonUtil.parseJsonArrayStringToList(localOrderSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
            LogUtils.e("onFindQuestionsAll", localOrderSubEntity.questionbeans);
            // A stored row with no parsed questions is replaced by a fresh row at position 1.
            // insertOrReplace overwrites any row with the same key.
            if (list == null || list.size() == 0) {
                OrderSubEntity entity = new OrderSubEntity();
                entity.classStuId = LocalModle.getClassStuID();
                entity.position = 1;
                entity.version=response.version;
                entity.jobClassCode = jobClassCode;
                if (response.questions != null && response.questions.size() > 0) {
                    entity.questionbeans = GsonUtil.parseTypeToString(response.questions);
                    // For example, 50 server questions display "1/50", and an empty reply displays
                    // "0/0".
                    order_rate.setText("1/" + response.questions.size());
                    LogUtils.e("", "ccc" + entity.questionbeans);
                } else {
                    entity.questionbeans = GsonUtil.parseTypeToString(new ArrayList());
                    order_rate.setText("0/0");
                    LogUtils.e("onFindQuestionsAll", "ddd" + entity.questionbeans);
                }
                LogUtils.e("onFindQuestionsAll", "插入数据a " + LocalModle.getClassStuID() + "题号：" + 1 + "jobClassCode" + jobClassCode);
                LogUtils.e("获取题库插入","返回version"+entity.version+" position"+entity.position+" classStuId"+entity.classStuId+" jobClassCode"+entity.jobClassCode);
                LogUtils.e("onFindQuestionsAll", "111aaa" + entity.questionbeans);
                mOrderSubEntityDao.insertOrReplace(entity);
            } else {
                // When the stored list has questions, the position is kept but raised to at least
                // 1. A stored position of 0 becomes 1, and 12 stays 12.
                OrderSubEntity entity = new OrderSubEntity();
                entity.classStuId = LocalModle.getClassStuID();
                int position = localOrderSubEntity.position;
                if (position <= 1) {
                    position = 1;
                } else {
                    position = localOrderSubEntity.position;
                }
                LogUtils.e("onFindQuestionsAll", "插入数据  " + LocalModle.getClassStuID() + "题号：" + position + "jobClassCode" + jobClassCode);
                entity.position = position;
                entity.version=response.version;
                entity.jobClassCode = jobClassCode;
                if (response.questions != null && response.questions.size() > 0) {
                    //遍历，更新已答题的答案
                    for (int j = 0; j < response.questions.size(); j++) {
                        ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean chapterQuestionsBean = response.questions.get(j);
                        for (int i = 0; i < list.size(); i++) {
                            if(chapterQuestionsBean.quesId.equals(list.get(i).quesId)){
                                chapterQuestionsBean.quesAnswerS=list.get(i).quesAnswerS;
                                break;
                            }
                        }
                    }
                    entity.questionbeans = GsonUtil.parseTypeToString(response.questions);
                    LogUtils.e("onFindQuestionsAll", "222aaa" + entity.questionbeans);
                    // The total shown is the server count, so position 12 with 80 questions from
                    // the server reads "12/80".
                    order_rate.setText(position + "/" + response.questions.size());
                } else {
                    // An empty server reply keeps the stored question JSON, and the total comes
                    // from the stored list.
                    entity.questionbeans = localOrderSubEntity.questionbeans;
                    order_rate.setText(position + "/" + list.size());
                    LogUtils.e("onFindQuestionsAll", "3333aaa" + entity.questionbeans);
                    LogUtils.e("onFindQuestionsAll", "getClassStuID  " + LocalModle.getClassStuID() + "题号：" + entity.position + "bbb" + entity.questionbeans);
                }
            }
        } else {
            // With no stored row, a new one is created at position 1 with the reply's version.
            OrderSubEntity entity = new OrderSubEntity();//初始化
            entity.classStuId = LocalModle.getClassStuID();
            entity.jobClassCode = jobClassCode;
            entity.version=response.version;
            entity.position = 1;
            // A teachType 10 user without a job class code gets an empty question string and "0/0"
            // whatever the server sent, which later makes the practice button show "暂无题库".
            if(userBean!=null && userBean.teachType==10 && TextUtils.isEmpty(LocalModle.getJobClassCode())){
                order_rate.setText("0/0");
                entity.questionbeans="";
            }else if (response.questions != null && response.questions.size() > 0) {
                entity.questionbeans = GsonUtil.parseTypeToString(response.questions);
                order_rate.setText("1/" + response.questions.size());
            } else {
                entity.questionbeans = GsonUtil.parseTypeToString(new ArrayList());
                order_rate.setText("0/0");
            }
            LogUtils.e("获取题库插入22","返回version"+entity.version+" position"+entity.position+" classStuId"+entity.classStuId+" jobClassCode"+entity.jobClassCode);
            mOrderSubEntityDao.insertOrReplace(entity);
        }
    }



    /**
     * Status 0 opens the identity dialog; its confirm calls getNotarize, and onGetNotarize then
     * continues as the else branch does here.
     */
    @Override
    public void onGetAuthentication(AuthenticationEntity data) {
        if (data.authenticateStatus == 0) {
            final AuthenticationDialog dialog = AuthenticationDialog.newInstance(data.memberName, data.idNumber);
            dialog.setListener(new AuthenticationDialog.AuthenticationListener() {
                @Override
                public void authenticationRight(String trueName, String idCard, String
                        VerifyCode, String VerifyKey) {
                    getPresenter().getNotarize(trueName, idCard, VerifyCode, VerifyKey);
                }

                @Override
                public void authenticationError() {

                }
            });
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();

        } else {
            // jobType users first fetch courses and reach SelectCourseActivity through
            // onGetCourses. Others go straight to the video player. Both use request code 110, so
            // their return triggers a log upload in onActivityResult.
            if (userBean.jobType) {
                getPresenter().getCourses(LocalModle.getClassStuID());
            } else {
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("lastStuHoursDetailId", userBean.lastStuHoursDetailId);
                intent.putExtra("from", "HomeFragment");
                startActivityForResult(intent, 110);
            }
        }
    }

    /**
     * Runs after a successful identity confirmation and takes the same course-or-video path as an
     * already authenticated user.
     */
    @Override
    public void onGetNotarize(String data) {
        ToastUtils.show("身份确认成功!");
        if (userBean.jobType) {
            getPresenter().getCourses(LocalModle.getClassStuID());
        } else {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("lastStuHoursDetailId", userBean.lastStuHoursDetailId);
            intent.putExtra("from", "HomeFragment");
            startActivityForResult(intent, 110);
        }
    }

    /**
     * The exam info travels to OnlineExamActivity as JSON under "data", with "from" naming this
     * fragment.
     */
    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity data) {
        Intent intent = new Intent(getActivity(), OnlineExamActivity.class).putExtra("from", "ThreePostsFragment").putExtra("data", GsonUtil.parseTypeToString(data));
        startActivity(intent);
    }

    /**
     * Home data is requested on every resume, but only when the user is not an online user and the
     * network is available.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume");
        String classStuID = LocalModle.getClassStuID();
        LogUtils.e("getClassStuID", "" + classStuID);
        if (!LocalModle.isOnlineUser()&&NetworkUtil.isNetworkAvailable()) {
            getPresenter().getHomeData(LocalModle.getClassStuID());
            // onResume runs after onStart. So when the device is online and the user is not an
            // online user, teachType values other than 2 hide the type-of-work row that onStart
            // had shown.
            if (userBean != null && userBean.teachType == 2) {
                getPresenter().getTrainClassCode(userBean != null ? userBean.classId : "");
            } else {
                ll_typeofwork.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Code 110 covers the video and course screens and uploads the logs they wrote. Code 120 is
     * ordered practice: the stored row is read again so order_rate shows the saved position, with
     * a position of 0 shown as 1, for example "1/40".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG, "onActivityResult");
        mBackFrom = true;
        if (requestCode == 110) {
            updateAllData();
        } else if (requestCode == 120) {
            int position = getLocalOrderSubEntity().position;
            if (position <= 1) {
                position = 1;
            }
            List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> localData = GsonUtil.parseJsonArrayStringToList(getLocalOrderSubEntity().questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
            order_rate.setText(position + "/" + localData.size());
        }
    }

    /**
     * A positive count deletes every answer log row in the table. Zero or less leaves them for the
     * next upload.
     */
    @Override
    public void onPostAnswerLog(Integer data) {
        if (data > 0) {
            App.getDaoSession().getAnswerLogEntityDao().deleteAll();
        }
    }

    @Override
    public void onPostVideoPlayLog(Integer data) {
        LogUtils.e("text", "观看日志发送成功 ");
        // This clears the video log rows read for the upload, including ones filtered out before
        // it, and does not look at the returned count. It then reloads home data so the progress
        // reflects the uploaded time.
        if (mPostedPlayLogs != null) {
            mVideoPlayLogEntityDao.deleteInTx(mPostedPlayLogs);
            mPostedPlayLogs = null;
        }
        getPresenter().getHomeData(LocalModle.getClassStuID());
    }

    /**
     * 从服务器获取的数据
     *
     * @param entity
     */
    @Override
    public void onRefreshHomeData(RefreshHomeData entity) {
        // A null entity changes nothing. Otherwise the views are filled first, and then the stored
        // user record is updated from the same entity.
        LogUtils.e("text", "别的页面返回-->单独刷新");
        if (entity == null) {
            return;
        }
        HomeActivity activity = (HomeActivity) getActivity();
        mProgress.setProgress(entity.courseProgress);
        mClassDeadline.setText(entity.trainStartDate + " 至 " + entity.trainEndDate);
        mTotalHours.setText("" + entity.netTheoryShouldHour);
        // An examSum of -1 is shown as unlimited instead of as a count.
        if(entity.examSum==-1){
            mLimit.setVisibility(View.GONE);
            mUnlimit.setVisibility(View.VISIBLE);
        }else{
            mLimit.setVisibility(View.VISIBLE);
            mUnlimit.setVisibility(View.GONE);
            mCountExam.setText(entity.examSum+"");
        }
        // remainingDays arrives as a string, and "-1" is shown as overdue instead of as a number
        // of days.
        if("-1".equals(entity.remainingDays)){
            tv_overdue.setVisibility(View.VISIBLE);
            ll_overdue.setVisibility(View.GONE);
        }else{
            tv_overdue.setVisibility(View.GONE);
            ll_overdue.setVisibility(View.VISIBLE);
            mLeftDays.setText(entity.remainingDays);
        }



        // The progress view is set to entity.lessonProgress on every frame of a 1000 ms
        // decelerating run. The animated value from 0 to 100 only goes to the log, and the null
        // check covers frames after the views are unbound.
        ValueAnimator animator = ObjectAnimator.ofFloat(0f, 100);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentStep = (float) animation.getAnimatedValue();
                Log.e("jindu", "currentStep:" + currentStep+"____"+entity.lessonProgress);
                if (mCostomProgress != null) {
                    mCostomProgress.setProgress(entity.lessonProgress);
                }
            }
        });
        animator.start();
        // The server fields are copied into the stored record, which is saved back and also
        // becomes userBean, so later clicks see the new jobType, advertiseImg and
        // lastStuHoursDetailId.
        UserInfoEntity.UserBean bean = LocalModle.getLocalEntity();
        if (bean != null) {
            mClassName.setText(bean.className);
            bean.lastPlayDuration = entity.lastPlayDuration;
            bean.trainStartDate = entity.trainStartDate;
            bean.trainEndDate = entity.trainEndDate;
            bean.lessonProgress = entity.lessonProgress;
            bean.surplusHour = entity.surplusHour;
            bean.netTheoryAlreadyHour = entity.netTheoryAlreadyHour;
            bean.classRank = entity.classRank;
            bean.signRank = entity.signRank;
            bean.studyRank = entity.studyRank;
            bean.answerRank = entity.answerRank;
            bean.lastStuHoursDetailId = entity.lastStuHoursDetailId;
            bean.examType = entity.examType;
            bean.courseIsPass = entity.courseIsPass;
            bean.isLoginPhoto = entity.isLoginPhoto;
            bean.faceRecognitionAreaSwitch = entity.faceRecognitionAreaSwitch;
            bean.unreadMessage = entity.unreadMessage;
            bean.kungFuValueFlg = entity.kungFuValueFlg;
            bean.sumExamNum = entity.sumExamNum;
            bean.kungFuValue = entity.kungFuValue;
            bean.jobType = entity.jobType;
            bean.classStatus = entity.classStatus;
            bean.course_drag_switch = entity.course_drag_switch;
            bean.advertiseImg = entity.advertiseImg;
            bean.advertiseId = entity.advertiseId;
            bean.study_card_switch = entity.study_card_switch;
            bean.areaCode = entity.areaCode;
            bean.jobClassCode = entity.jobClassCode;
            bean.operItemCode = entity.operItemCode;
            bean.qualTypeCode = entity.qualTypeCode;
            bean.portrait = entity.portrait;
            bean.tagType = entity.tagType;
            bean.answer_switch = entity.answer_switch;
            bean.nickName = entity.nickName;
            userBean = bean;//更新给成员变量
            LocalModle.setLoginInfo2Sp(bean);
            LocalModle.setTheDrag(entity.course_drag_switch);//保存拖拽开关
            // The photo screen opens on every refresh that reports isLoginPhoto, with the updated
            // record passed as JSON.
            if (bean.isLoginPhoto) {
                Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                intent.putExtra("from", "LoginActivity");
                intent.putExtra("bean", GsonUtil.parseTypeToString(bean));
                startActivity(intent);
            }
            // This uses the same static flag as onStart, so KungFuActivity opens at most once per
            // process from either path.
            if (bean.kungFuValueFlg && !kungFuActivityShowed) {
                kungFuActivityShowed = true;
                Intent intent = new Intent(getActivity(), KungFuActivity.class);
                intent.putExtra("count", entity.sumExamNum);
                intent.putExtra("percent", entity.kungFuValue);
                intent.putExtra("from", "home");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in, 0);

            }
            // The old dialog is dismissed before a new one is made, so the dialog field tracks a
            // single dialog. Its callbacks go to onBindCard and onBindCancle.
            if (bean.study_card_switch) {
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                dialog = BindStudyCardDialog.newInstance(BindStudyCardDialog.TYPE_REQUIRED);
                dialog.setListener(this);
                FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                transaction.add(dialog, dialog.getTag());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * The daily-study dialog is added only when the host is HomeActivity; under any other host the
     * reply is dropped.
     */
    @Override
    public void onPostDailyStudyEntity(DailyStudyEntity entity) {
        if (entity == null) {
            return;
        }
        DailyStudyDialog dialog = DailyStudyDialog.newInstance(GsonUtil.parseTypeToString(entity));
        if (getActivity() instanceof HomeActivity) {
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The dialog closes before the card is posted. Success arrives in onBindCardSuccess, which
     * dismisses the same dialog field again.
     */
    @Override
    public void onBindCard(String cardCode) {
        KeyboardUtils.hideSoftInput(getActivity().getWindow());
        dialog.dismissAllowingStateLoss();
        getPresenter().postBindCardInfo(LocalModle.getClassStuID(), LocalModle.getMemberId(), cardCode);
    }

    /**
     * Declining the card logs the user out: the login flag is cleared, the login screen is
     * started, and the activity manager finishes its tracked activities.
     */
    @Override
    public void onBindCancle() {
        KeyboardUtils.hideSoftInput(getActivity().getWindow());
        dialog.dismissAllowingStateLoss();
        LocalModle.setLogin(false);
        startActivity(new Intent(getActivity(), LoginOrRegisterActivity.class));
        ActivityManager.getAppInstance().finishAllActivity();
    }

    /**
     * Runs after postBindCardInfo from onBindCard succeeds.
     */
    @Override
    public void onBindCardSuccess() {
        ToastUtils.show("绑定成功");
        dialog.dismissAllowingStateLoss();
    }

    /**
     * The course list travels as JSON under "json". Request code 110 makes the return upload the
     * play logs, as it does for the video player.
     */
    @Override
    public void onGetCourses(List<SelectCourseEntity> data) {
        Intent intent = new Intent(getActivity(), SelectCourseActivity.class);
        intent.putExtra("json", GsonUtil.parseTypeToString(data));
        startActivityForResult(intent, 110);
    }

    @Override
    public void onChangeClass(UserInfoEntity data) {
        // This needs at least one emp entry. The first emp and, when there is one, the first user
        // entry become the stored login. Every activity is finished and a fresh HomeActivity is started.
        if (data.emp == null || data.emp.size() == 0) {
            ToastUtils.show("暂无数据");
            return;
        }
        LocalModle.setEmpInfo2Sp(data.emp.get(0));
        if (data.user != null && data.user.size() > 0) {
            LocalModle.setLoginInfo2Sp(data.user.get(0));
        }
        LocalModle.setUserType(data.userType);
        ActivityManager.getAppInstance().finishAllActivity();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    /**
     * Each reply rebuilds the banner with the new image list.
     */
    @Override
    public void onGetBanner(List<String> pics) {
        initBanner(pics);
    }

    /**
     * A null list leaves the row as it is. Otherwise the row shows only for a teachType 2 user
     * with at least two codes: three codes show it with the stored job class name, and one code
     * hides it.
     */
    @Override
    public void getTrainClassCodeSuccess(List<TrainClassCodeEntity> trainClassCodes) {
        if (trainClassCodes != null) {
            if (userBean == null || userBean.teachType != 2 || trainClassCodes == null || trainClassCodes.size() <= 1) {
                ll_typeofwork.setVisibility(View.GONE);
                return;
            }
            ll_typeofwork.setVisibility(View.VISIBLE);
            if(trainClassCodes.size()==1){
                LocalModle.setJobClassName(trainClassCodes.get(0).getJobClassName());
                LocalModle.setJobClassCode(trainClassCodes.get(0).getJobClassCode());
            }
            tv_typeofwork.setText(LocalModle.getJobClassName());
        }
    }

    /**
     * 检查本地数据库答题的数据
     */
    private void checkAnswerActionLogInDB() {

        // Only rows with IsUpodata equal to 0 are sent. Each is copied field by field into a
        // LogEntity, the list is sent as a JSON body, and onPostAnswerLog clears the table once
        // the server reports a positive count.
        List<AnswerLogEntity> list = App.getDaoSession().getAnswerLogEntityDao().queryBuilder().where(AnswerLogEntityDao
                .Properties.IsUpodata.eq(0)).list();
        if (list.size() > 0) {
            List<LogEntity> entityList = new ArrayList<>();
            for (AnswerLogEntity answerLogEntity : list) {
                LogEntity logEntity = new LogEntity();
                logEntity.classStuId = answerLogEntity.classStuId;
                logEntity.businessQuesId = answerLogEntity.businessQuesId;
                logEntity.quesId = answerLogEntity.quesId;
                logEntity.quesType = answerLogEntity.quesType;
                logEntity.quesOption = answerLogEntity.quesOption;
                logEntity.quesAnswerC = answerLogEntity.quesAnswerC;
                logEntity.quesAnswerS = answerLogEntity.quesAnswerS;
                logEntity.quesStatus = answerLogEntity.quesStatus;
                logEntity.source = answerLogEntity.source;
                logEntity.answerTime = answerLogEntity.answerTime;
                logEntity.memberId = answerLogEntity.memberId;
                entityList.add(logEntity);
            }

            LogUtils.e(TAG, "章节练习日志: " + GsonUtil.parseTypeToString(entityList));
            //上传数据
            RequestBody body = RequestBody.create(MediaType
                    .parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(entityList));
            // The request is asynchronous, so the local rows remain until onPostAnswerLog runs.
            getPresenter().postAnswerLog(body);
        } else {
            LogUtils.e(TAG, "数据库空数据");
        }
    }

    /**
     * 检查本地数据库训练的数据
     */
    public void checkVideoPlayLogLogInDB() {
        // Only rows with a detail id, class-student id, start point and end point are read. Rows
        // missing any of these are never uploaded or deleted here.
        List<VideoPlayLogEntity> list = mVideoPlayLogEntityDao.queryBuilder().where(VideoPlayLogEntityDao
                .Properties.StuHourDetailId.isNotNull(), VideoPlayLogEntityDao.Properties.ClassStuId
                .isNotNull(), VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(), VideoPlayLogEntityDao
                .Properties.PlayEndPoint.isNotNull()).build().list();
        if (list == null || list.size() == 0) {
            return;
        }
        // The copy is taken before filtering, so the later delete also covers rows that the filter
        // leaves out of the upload.
        mPostedPlayLogs = new ArrayList<>(list);
        for (int i = 0; i < list.size(); i++) {
            //去掉视频播放起终点位置不正确的情况
            if (list.get(i).getPlayType() == 8 || list.get(i).getPlayType() == 7 || list.get(i)
                    .getPlayEndPoint() < list.get(i).getPlayStartPoint()) {
                // Removing while walking forward shifts the next row into slot i, so i is stepped
                // back to check that row too; without it, two bad rows in a row would let the
                // second one through. Rows with play type 7 or 8, or with an end point before the
                // start point, are only left out of the upload; they stay in the table until
                // onPostVideoPlayLog deletes the rows read here.
                list.remove(list.get(i));
                i--;
                continue;
            }
        }
        // If every row is filtered out, an empty list is still posted, and its success still
        // deletes the snapshot and reloads home data.
        String json = GsonUtil.parseTypeToString(list);
        LogUtils.e("text", "观看日志：  " + json);
        //上传视频播放日志
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postVideoPlayLog(body);
    }

}
