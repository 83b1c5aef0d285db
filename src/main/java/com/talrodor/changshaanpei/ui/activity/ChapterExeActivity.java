/*
 * Runs one question-practice screen in six modes, chosen by the "from" intent extra:
 * wrong-question review, collections, a timed knowledge contest, chapter practice, order study and
 * weekly practice. Chapter, order and weekly modes keep their questions in questionsBeanList, and
 * the other three keep them in mAllErrorEntities. Each mode has one render method
 * (initQuestionsBeanData, initErrorEntityData or initWeeklyQuestionsBeanData) that shows the
 * question at the 1-based serialNo, fills the shared ExamAdapter, sets the navigation buttons and
 * shows or hides the analysis panel. Picks come back through onGetAnswer, which also handles jumps
 * from the question grid; it updates the right and wrong counters and then records the answer
 * through the presenter, the local answer-log table or a queued batch. Back and the back button
 * both go through doFinish, which saves the position or sends pending answers for the current mode
 * before the screen closes.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ExamAdapter;
import com.talrodor.changshaanpei.adapters.SelectSubsAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ChapterExeContact;
import com.talrodor.changshaanpei.dao.AnswerLogEntity;
import com.talrodor.changshaanpei.dao.ChapterExePos;
import com.talrodor.changshaanpei.dao.ChapterExePosDao;
import com.talrodor.changshaanpei.dao.OrderSubEntity;
import com.talrodor.changshaanpei.dao.OrderSubEntityDao;
import com.talrodor.changshaanpei.dialogFragment.Base2OptionDialog;
import com.talrodor.changshaanpei.dialogFragment.ChangeFontSizeDialog;
import com.talrodor.changshaanpei.dialogFragment.KnowledgeResultProgressDialog;
import com.talrodor.changshaanpei.dialogFragment.ShowAllSubjectsDialog;
import com.talrodor.changshaanpei.dialogFragment.ShowWeeklyQuestionResultDialog;
import com.talrodor.changshaanpei.entity.BaseEntity;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;
import com.talrodor.changshaanpei.entity.ExamItemEntity;
import com.talrodor.changshaanpei.entity.MyAllErrorEntity;
import com.talrodor.changshaanpei.entity.TaskAnswerEntity;
import com.talrodor.changshaanpei.entity.WeeklyResultEntity;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.interfc.OnGetSubjectAnswerListener;
import com.talrodor.changshaanpei.interfc.onChangeFontSizeDialogCilckListener;
import com.talrodor.changshaanpei.interfc.onSelectSubjectListener;
import com.talrodor.changshaanpei.network.RetrofitFactory;
import com.talrodor.changshaanpei.presenters.ChapterExePresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.ExciseUtils;
import com.talrodor.changshaanpei.utils.GlideRoundTransform;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.IntentDataHolder;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 章节练习 && 我的错题 && 每周一练
 */
public class ChapterExeActivity extends BaseActivity<ChapterExeContact.presenter> implements ChapterExeContact.view, OnGetSubjectAnswerListener, onChangeFontSizeDialogCilckListener,
        onSelectSubjectListener {

    /**
     * These views are bound by ButterKnife from the layout given by getContentViewId. mLast and
     * mNext are the previous and next buttons. Their text is also changed to 提交 for multi-choice
     * questions, and onViewClicked reads that text back to decide between moving and submitting,
     * so the label strings act as state.
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.last)
    TextView mLast;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.title_collection)
    ImageView title_collection;
    /**
     * mRlTvCha shows wrongCount and mRlTvRight shows rightCount. Every change to either counter in
     * this class is followed by a setText on the matching view.
     */
    @BindView(R.id.rl_tv_cha)
    TextView mRlTvCha;
    @BindView(R.id.rl_tv_right)
    TextView mRlTvRight;
    @BindView(R.id.rl_tv_xiegan)
    TextView mRlTvXiegan;

    /**
     * mRlTvCurrent shows the 1-based position being rendered and mRlTvAll shows totalNum. Each
     * render method sets both.
     */
    @BindView(R.id.rl_tv_current)
    TextView mRlTvCurrent;
    @BindView(R.id.rl_tv_all)
    TextView mRlTvAll;
    @BindView(R.id.test_title_type)
    TextView test_title_type;
    @BindView(R.id.test_title)
    TextView test_title;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    /**
     * In the analysis panel, tv3 holds the correct answer, tv5 holds the chosen answer or 未选择, and
     * tv6 with tv_analyze holds the explanation. All of them are resized together in
     * changeTextSize.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.re)
    RelativeLayout mRelaAnalysis;
    @BindView(R.id.report_error)
    TextView report_error;
    @BindView(R.id.test_img)
    ImageView test_img;
    @BindView(R.id.rl_delete)
    TextView rl_delete;
    /**
     * Option rows handed to the adapter. Each render method clears this list and refills it with
     * the current question's options before calling setNewData or creating the adapter, so the
     * same list instance is reused for every question.
     */
    List<ExamItemEntity> mData = new ArrayList<>();
    @BindView(R.id.select_font_size)
    ImageView select_font_size;

    @BindView(R.id.rl_other_paper)
    TextView rl_other_paper;
    /**
     * Shows the mode title in most modes. In knowledge mode the countdown overwrites it with the
     * remaining time on every tick.
     */
    @BindView(R.id.time_title)
    TextView mTimeTitle;
    @BindView(R.id.img_count_time)
    ImageView img_count_time;
    @BindView(R.id.end_test)
    TextView end_test;

    @BindView(R.id.tv_analyze)
    TextView tv_analyze;

    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;

    @BindView(R.id.ad_colse)
    ImageView mAdColse;
    @BindView(R.id.ad_img)
    ImageView mAdImg;
    @BindView(R.id.ad_rootview)
    RelativeLayout mAdRootview;

    /**
     * Created on the first render and reused for every later question. Setting its listener to
     * this lets a question take picks, and setting it to null locks the question after it has been
     * answered.
     */
    private ExamAdapter adapter;

    /**
     * 1-based index of the current question. Every list read uses serialNo - 1, and every render
     * method takes this value as its position argument.
     */
    private int serialNo = 1;
    /**
     * Question list for chapter, weekly and order modes. Answer state lives on the beans
     * themselves (quesAnswerS, defaultAns, isActionDown, isJudgeIsRight), so re-rendering a
     * question restores its answered or open look.
     */
    private List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> questionsBeanList = new ArrayList<>();
    private ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean questionsBean;
    /**
     * Recomputed from the active list's size at the start of each render method. Click handlers
     * use it to clamp serialNo, and knowledge mode uses it to decide when every question has been
     * answered.
     */
    private int totalNum;
    /**
     * Running tallies shown in the header. They are seeded from loaded answers in order and weekly
     * modes, raised once per question as it is graded, lowered when a question is deleted, and
     * reset to zero on a redo or reload.
     */
    private int rightCount;
    private int wrongCount;
    /**
     * Kept so that a jump pick arriving in onGetAnswer can dismiss the grid dialog that produced
     * it.
     */
    private ShowAllSubjectsDialog popDialog;

    /**
     * Question list for wrong-question, collection and knowledge modes. mErrorEntity points at
     * element serialNo - 1 after each call to initErrorEntityData.
     */
    private List<MyAllErrorEntity> mAllErrorEntities = new ArrayList<>();
    //当前题
    private MyAllErrorEntity mErrorEntity;

    /**
     * Only created in knowledge mode. onDestroy cancels it, so onFinish cannot submit after the
     * screen is gone.
     */
    private CountDownTimer timer;

    /**
     * DAOs are taken from the app-wide DAO session when the activity object is constructed. The
     * chapter DAO stores the last position per classStuId and chapterId.
     */
    private ChapterExePosDao mChapterExePosDao = App.getDaoSession().getChapterExePosDao();

    /**
     * WeeklyPos comes from the "pos" extra and is passed back to getOneWeeklyQuestion on a redo or
     * reload. mTimeOut comes from the "status" extra. Both default to -1.
     */
    private int WeeklyPos = -1;
    private int mTimeOut = -1;

    /**
     * Stores the order-study snapshot (question JSON, position and jobClassCode) that doFinish
     * writes and initViewAndData reads back through IntentDataHolder.
     */
    private OrderSubEntityDao mOrderSubEntityDao = App.getDaoSession().getOrderSubEntityDao();

    /**
     * Answered contest entities, added in first-pick order with no duplicates. When its size
     * equals totalNum the contest counts as fully answered and is submitted.
     */
    private List<MyAllErrorEntity> mKnowledgeAnswerEntities = new ArrayList<>();

    //当周任务题作答信息
    private List<TaskAnswerEntity> mTaskAnswerEntities = new ArrayList<>();

    /**
     * Copied onto every answered contest entity in onGetAnswer and passed on to the result screen.
     */
    private String mContestId;
    private String mContestAnswerId;

    /**
     * allTime is the contest length in milliseconds and leftTime is the latest remaining time
     * reported by the countdown. checkKnowledgeAllDone shows allTime - leftTime as the time spent.
     */
    private int allTime;
    private long leftTime;

    /**
     * Serial numbers that have received a pick in this session. The set ignores repeated picks on
     * the same question.
     */
    private Set<Integer> doneList = new HashSet<>();

    /**
     * Pass or fail flag computed in checkKnowledgeAllDone from rightCount and sent to the result
     * screen.
     */
    private boolean isSuccess;

    /**
     * True when the "type" extra equals "liangongfang". It chooses the submit endpoint in
     * submitKnowledgeAnwser and the pass threshold in checkKnowledgeAllDone.
     */
    private boolean isLiangongfang;

    /**
     * Read from the loaded OrderSubEntity and written back unchanged in doFinish, so the saved
     * snapshot keeps the same code.
     */
    private String jobClassCode;

    /**
     * Id of the question on screen, set by every render method. Collecting, deleting and error
     * reports all act on this id.
     */
    private String mQuesId;
    /**
     * 我的错题
     */
    private boolean is_MyErrorSubsActivity() {
        // Each is_* check reads the "from" extra again on every call. Because the extra is a
        // single string, at most one check can be true. If none matches, initViewAndData skips all
        // mode setup and doFinish simply finishes.
        String from = mIntent.getStringExtra("from");
        if ("MyErrorSubsActivity".equals(from)) {
            return true;
        }
        return false;
    }

    /**
     * 我的收藏
     */
    private boolean is_Mine_Collection() {
        String from = mIntent.getStringExtra("from");
        if ("mine_collection".equals(from)) {
            return true;
        }
        return false;
    }

    /**
     * 知识竞赛
     */
    private boolean is_Knowledge() {
        String from = mIntent.getStringExtra("from");
        if ("KnowledgeContestActivity".equals(from)) {
            return true;
        }
        return false;
    }


    /**
     * 章节练习
     */
    private boolean is_ChapterExeListFragment() {
        String from = mIntent.getStringExtra("from");
        if ("ChapterExeListFragment".equals(from)) {
            return true;
        }
        return false;
    }

    /**
     * 每周一练
     */
    private boolean is_Weeklyquestion() {
        // Weekly mode. Its click, answer and render paths are shared with order study, and the two
        // differ only in startup, the redo action and doFinish.
        String from = mIntent.getStringExtra("from");
        if ("fullstaff_weeklyquestion".equals(from)) {
            return true;
        }
        return false;
    }

    /**
     * 顺序练习
     */
    private boolean is_order_study() {
        String from = mIntent.getStringExtra("from");
        if ("order_study".equals(from)) {
            return true;
        }
        return false;
    }

    /**
     * Runs at screen start-up. The stored font size is applied before any branch so that every
     * view is already sized when the first question renders. The branches then load the question
     * list for the mode, set the title and which buttons show, and render the first question.
     */
    @Override
    public void initViewAndData() {
        //关闭护眼模式
        LocalModle.setProtectEyesMode(false);
        changeTextSize(LocalModle.getExerciseTextsize());
        //修改状态栏颜色
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color), 0);

        // The wrong-question list is loaded asynchronously. Rendering waits for
        // getAllErrorSubList, which starts at serialNo, still 1 at this point.
        if (is_MyErrorSubsActivity()) {
            mTimeTitle.setText("我的错题");
            getPresenter().getAllErrorEntity(LocalModle.getClassStuID(), 0);
        } else if (is_ChapterExeListFragment()) {
            mTimeTitle.setText("章节练习");
            rl_delete.setVisibility(View.GONE);

            // The "data" extra holds one chapter's JSON. The start position comes from the
            // ChapterExePos row for this student and chapter, which doFinish writes; for example,
            // a saved Pos of 5 opens question 5 and no row opens question 1.
            String data = mIntent.getStringExtra("data");
            ChapterProcticeEntity.QuestionBean questionBean = GsonUtil.parseJsonStringToType(data, ChapterProcticeEntity.QuestionBean.class);
            questionsBeanList = questionBean.chapterQuestions;
            totalNum = questionsBeanList.size();

            ChapterExePos pos = mChapterExePosDao.queryBuilder()
                    .where(ChapterExePosDao.Properties.ClassStuId.eq(LocalModle.getClassStuID()), ChapterExePosDao.Properties.ChapterId.eq(questionBean.chapterId))
                    .build().unique();

            if (pos != null) {
                serialNo = pos.Pos;
            } else {
                serialNo = 1;
            }

            initQuestionsBeanData(serialNo);
        } else if (is_Mine_Collection()) {
            mTimeTitle.setText("我的收藏");
            rl_delete.setVisibility(View.GONE);
            // Collections arrive as a JSON array in the "collections" extra and open at item 1.
            // The counters start at zero because answers already inside the entities are not
            // counted here.
            String collections = mIntent.getStringExtra("collections");
            mAllErrorEntities = GsonUtil.parseJsonArrayStringToList(collections, MyAllErrorEntity.class);

            initErrorEntityData(1);
        } else if (is_Knowledge()) {
            // Contest layout: the ad and delete controls are hidden, the submit button and timer
            // icon are shown, and the collection icon is hidden. The font button is then pinned to
            // the parent's right edge with a 12dp margin to take the freed space.
            mAdRootview.setVisibility(View.GONE);
            rl_delete.setVisibility(View.GONE);

            end_test.setVisibility(View.VISIBLE);
            end_test.setText("提交");
            img_count_time.setVisibility(View.VISIBLE);
            title_collection.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) select_font_size.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = Dp2pxUtil.dp2px(12);
            select_font_size.setLayoutParams(layoutParams);

            String exampleInfo = mIntent.getStringExtra("data");
            mAllErrorEntities = GsonUtil.parseJsonArrayStringToList(exampleInfo, MyAllErrorEntity.class);

            // "time" is in seconds. For example, 600 gives allTime = 600000 ms, and the countdown
            // then ticks about once a second with the remaining milliseconds.
            int time = mIntent.getIntExtra("time", 0);

            mContestId = mIntent.getStringExtra("contestId");
            mContestAnswerId = mIntent.getStringExtra("contestAnswerId");

            String type = mIntent.getStringExtra("type");
            if ("liangongfang".equals(type)) {
                isLiangongfang = true;
            }

            allTime = time * 1000;
            // onTick keeps leftTime current for the elapsed-time figure and refreshes the title,
            // skipping it if the view is already null. onFinish submits whatever is in
            // mKnowledgeAnswerEntities when time runs out, even if some questions are unanswered.
            timer = new CountDownTimer(allTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    leftTime = millisUntilFinished;
                    if (mTimeTitle != null) {
                        mTimeTitle.setText(TimeUtils.getLeftTime(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    submitKnowledgeAnwser();
                }
            };
            timer.start();

            initErrorEntityData(1);
        } else if (is_order_study()) {
            mTimeTitle.setText("顺序练习");
            // The order snapshot is passed through IntentDataHolder under the key
            // "orderSubEntity". A null snapshot shows a 暂无题库 dialog whose buttons both close the
            // screen.
            orderSubEntity = (OrderSubEntity) IntentDataHolder.getInstance().retrieve("orderSubEntity");
            rl_delete.setVisibility(View.GONE);
            rl_other_paper.setVisibility(View.VISIBLE);
            title_collection.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) select_font_size.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = Dp2pxUtil.dp2px(12);
            select_font_size.setLayoutParams(layoutParams);
            if (orderSubEntity == null) {
                Base2OptionDialog option = Base2OptionDialog.newInstance("提示", "暂无题库");
                option.setListener(new DialogfragmentClickListener() {
                    @Override
                    public void onClickConfirm(Object... objects) {
                        finish();
                    }

                    @Override
                    public void onClickCancle(Object... objects) {
                        finish();
                    }
                });
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(option, option.getTag());
                ft.commitAllowingStateLoss();
            } else
                try {
                    // Any exception while reading the snapshot, such as unparsable question JSON,
                    // leads to the same closing dialog. A stored position of 0, 1 or a negative
                    // value all start at question 1.
                    jobClassCode = orderSubEntity.jobClassCode;
                    questionsBeanList = GsonUtil.parseJsonArrayStringToList(orderSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                    totalNum = questionsBeanList.size();
                    serialNo = orderSubEntity.position;
                    if (serialNo <= 1)
                        serialNo = 1;
                    //获取正确和错误的数量
                    for (int i = 0; i < questionsBeanList.size(); i++) {
                        // Loaded answers are counted once here. A non-empty quesAnswerS counts as
                        // right if it equals quesAnswerC and as wrong otherwise, and it sets
                        // isActionDown so the question opens locked. For example, pairs ("A","A"),
                        // ("B","C") and an empty answer give right 1, wrong 1, and the third
                        // question stays open.
                        ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean questionsBean = questionsBeanList.get(i);
                        if (!TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                            if (questionsBean.quesAnswerS.equals(questionsBean.quesAnswerC)) {
                                rightCount++;
                            } else {
                                wrongCount++;
                            }
                            questionsBean.isActionDown = true;
                        } else {
                            questionsBean.isActionDown = false;
                        }
                    }
                    mRlTvRight.setText(String.valueOf(rightCount));
                    mRlTvCha.setText(String.valueOf(wrongCount));

                    initWeeklyQuestionsBeanData(serialNo);
                } catch (Exception e) {
                    Base2OptionDialog option = Base2OptionDialog.newInstance("提示", "暂无题库");
                    option.setListener(new DialogfragmentClickListener() {
                        @Override
                        public void onClickConfirm(Object... objects) {
                            finish();
                        }

                        @Override
                        public void onClickCancle(Object... objects) {
                            finish();
                        }
                    });
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.add(option, option.getTag());
                    ft.commitAllowingStateLoss();
                }

        } else if (is_Weeklyquestion()) {
            mTimeTitle.setText("每周一练");
            // Weekly mode. Both extras default to -1 when they are missing.
            WeeklyPos = mIntent.getIntExtra("pos", -1);
            mTimeOut = mIntent.getIntExtra("status", -1);
            title_collection.setVisibility(View.GONE);
            rl_delete.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) select_font_size.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = Dp2pxUtil.dp2px(12);
            select_font_size.setLayoutParams(layoutParams);

            String data = mIntent.getStringExtra("data");
            // Weekly questions arrive as a JSON array in "data". The loop below seeds the counters
            // and flags the same way order mode does.
            questionsBeanList = GsonUtil.parseJsonArrayStringToList(data, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
            LogUtils.e("questionsBeanList", "" + questionsBeanList.size());

            totalNum = questionsBeanList.size();

            //获取正确和错误的数量
            for (int i = 0; i < questionsBeanList.size(); i++) {
                ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean questionsBean = questionsBeanList.get(i);
                if (!TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                    if (questionsBean.quesAnswerS.equals(questionsBean.quesAnswerC)) {
                        rightCount++;
                    } else {
                        wrongCount++;
                    }
                    questionsBean.isActionDown = true;
                } else {
                    questionsBean.isActionDown = false;
                }
            }

            // The redo button depends on each bean's answer field, not on quesAnswerS. It shows
            // only when every bean has answer true; an empty list leaves hasAllDone true, so the
            // button shows in that case too.
            boolean hasAllDone = true;
            for (int i = 0; i < questionsBeanList.size(); i++) {
                if (!questionsBeanList.get(i).answer) {
                    hasAllDone = false;
                    break;
                }
            }

            if (hasAllDone) {
                rl_other_paper.setVisibility(View.VISIBLE);
            } else {
                rl_other_paper.setVisibility(View.GONE);
            }

            mRlTvRight.setText(String.valueOf(rightCount));
            mRlTvCha.setText(String.valueOf(wrongCount));

            // Unlike order study, weekly mode always starts at the first question.
            initWeeklyQuestionsBeanData(1);
        }
    }


    private OrderSubEntity orderSubEntity;

    /**
     * The presenter receives this view. Its results come back through the overridden
     * ChapterExeContact.view callbacks below.
     */
    @Override
    public ChapterExeContact.presenter initPresenter() {
        return new ChapterExePresenter(this);
    }

    /**
     * Called with the wrong-question list loaded in initViewAndData. It replaces the list and
     * renders the current serialNo.
     */
    @Override
    public void getAllErrorSubList(List<MyAllErrorEntity> allErrorEntities) {
        LogUtils.e(TAG, GsonUtil.parseTypeToString(allErrorEntities));
        this.mAllErrorEntities = allErrorEntities;

        initErrorEntityData(serialNo);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_chapter_exe;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.end_test, R.id.rl_other_paper, R.id.back, R.id.last, R.id.next, R.id.select_font_size, R.id.ad_img, R.id.ad_colse, R.id.report_error, R.id.rl, R.id.title_collection, R.id.rl_delete})
    public void onViewClicked(View view) {
        // One handler for all bound clicks. Mode checks inside each case send the action to the
        // list and render method that the active mode uses.
        switch (view.getId()) {

            default:
                break;
            case R.id.ad_colse:
                mAdRootview.setVisibility(View.GONE);
                break;
            case R.id.back:
                doFinish();
                break;
            // If the answered count already equals totalNum, the contest has been submitted,
            // because onGetAnswer submits at that moment. Otherwise a progress dialog shows
            // answered against total and lets the user submit early.
            case R.id.end_test:
                //正常交卷
                if (mKnowledgeAnswerEntities.size() == totalNum) {
                    ToastUtils.show("已经提交过试题");
                } else {
                    showKnowledgeResultProgressDialog();
                }
                break;
            case R.id.last:
                // For list-entity modes the button's text decides the action. 上一题 on a non-multi
                // question steps back directly. A multi-choice question, or the button labelled
                // 提交, goes to clickNextOrSubmit, which submits an unlocked question or steps back
                // from a locked one.
                if (is_MyErrorSubsActivity() || is_Mine_Collection() || is_Knowledge()) {
                    String title = mLast.getText().toString().trim();
                    if ("上一题".equals(title)) {
                        if (mErrorEntity == null) {
                            return;
                        }
                        if (mErrorEntity.quesType == 2) {
                            clickNextOrSubmit(false);
                            return;
                        } else {
                            // No clamp is needed here: for non-multi questions initErrorEntityData
                            // hides mLast at position 1, so this decrement only runs from position
                            // 2 or higher.
                            serialNo--;
                            initErrorEntityData(serialNo);
                        }
                    } else {
                        clickNextOrSubmit(false);
                        return;
                    }
                } else if (is_ChapterExeListFragment()) {
                    //章节练习
                    serialNo--;
                    initQuestionsBeanData(serialNo);
                } else if (is_Weeklyquestion() || is_order_study()) {
                    String title = mLast.getText().toString().trim();
                    if ("上一题".equals(title)) {
                        if (questionsBean == null) {
                            return;
                        }
                        // Weekly or order multi-choice questions move freely only after they have
                        // been submitted with a non-empty answer. Otherwise the click goes to
                        // clickNextOrSubmitWeeklyQuestion, which submits an answered question or
                        // moves past an empty one.
                        if (questionsBean.quesType == 2) {
                            /*多选
                             * 多选 已作答 直接 切换
                             * 多选 未作答 交由提交处理*/
                            if (questionsBean.isActionDown && !TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                                serialNo--;
                                initWeeklyQuestionsBeanData(serialNo);
                            } else {
                                clickNextOrSubmitWeeklyQuestion(false);
                            }
                        } else {
                            serialNo--;
                            initWeeklyQuestionsBeanData(serialNo);
                        }
                    } else {
                        clickNextOrSubmitWeeklyQuestion(false);
                    }
                }
                break;
            case R.id.next:
                // Mirror of the previous-button logic. 下一题 on a non-multi question steps forward,
                // and anything else goes to clickNextOrSubmit(true).
                if (is_MyErrorSubsActivity() || is_Mine_Collection() || is_Knowledge()) {
                    String title = mNext.getText().toString().trim();
                    if ("下一题".equals(title)) {
                        if (mErrorEntity == null) {
                            return;
                        }
                        if (mErrorEntity.quesType == 2) {
                            clickNextOrSubmit(true);
                            return;
                        } else {
                            serialNo++;
                            initErrorEntityData(serialNo);
                        }
                    } else {
                        clickNextOrSubmit(true);
                        return;
                    }

                } else if (is_ChapterExeListFragment()) {
                    //章节练习
                    serialNo++;
                    initQuestionsBeanData(serialNo);
                } else if (is_Weeklyquestion() || is_order_study()) {
                    String title = mNext.getText().toString().trim();
                    if ("下一题".equals(title)) {
                        if (questionsBean == null) {
                            return;
                        }
                        if (questionsBean.quesType == 2) {
                            /*多选
                             * 多选 已作答 直接 切换
                             * 多选 未作答 交由提交处理*/
                            if (questionsBean.isActionDown && !TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                                serialNo++;
                                initWeeklyQuestionsBeanData(serialNo);
                            } else {
                                clickNextOrSubmitWeeklyQuestion(true);
                            }
                        } else {
                            serialNo++;
                            initWeeklyQuestionsBeanData(serialNo);
                        }
                    } else {
                        clickNextOrSubmitWeeklyQuestion(true);
                    }
                }
                break;
            case R.id.rl:
                selectSubs();
                break;
            // Sends 0 to add a collection or 1 to remove it, based on the current flag. The local
            // flag changes only when the presenter confirms through onCollectSubject.
            case R.id.title_collection:
                if (is_MyErrorSubsActivity() || is_Mine_Collection()) {
                    if (mErrorEntity == null) {
                        return;
                    }
                    if (!mErrorEntity.isCollection) {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 0);
                    } else {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 1);
                    }
                } else if (is_ChapterExeListFragment() || is_order_study()) {
                    // Chapter and order modes read questionsBean, so at least one question must
                    // have been rendered before this icon is tapped.
                    if (!questionsBean.isCollection) {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 0);
                    } else {
                        getPresenter().collectSubject(LocalModle.getClassStuID(), mQuesId, 1);
                    }
                }
                break;
            case R.id.select_font_size:
                initSelectedTextsize();
                break;
            case R.id.report_error:
                // The error report screen receives only the id of the question on screen.
                Intent intent = new Intent(this, ExaminationErrorReportActivity.class);
                intent.putExtra("quesId", mQuesId);
                startActivity(intent);
                break;
            case R.id.rl_other_paper:
                //重新开始答题
                if (is_Weeklyquestion()) {
                    // Weekly redo drops any queued answers and asks for the question set again
                    // with the true flag. onGetOneWeeklyQuestion then resets the counters and
                    // starts at 1.
                    mTaskAnswerEntities.clear();
                    getPresenter().getOneWeeklyQuestion(LocalModle.getdeptEmpId(), true, WeeklyPos);
                } else if (is_order_study()) {
                    //顺序练习的重做
                    Base2OptionDialog option = Base2OptionDialog.newInstance("提示", "是否重新开始练习");
                    // Order redo works locally after confirmation. It clears every bean's answer
                    // and both flags, zeroes the counters and returns to question 1. The cleared
                    // state is stored only when doFinish saves the snapshot.
                    option.setListener(new DialogfragmentClickListener() {
                        @Override
                        public void onClickConfirm(Object... objects) {
                            for (int i = 0; i < questionsBeanList.size(); i++) {
                                questionsBeanList.get(i).quesAnswerS = null;
                                questionsBeanList.get(i).isJudgeIsRight = false;
                                questionsBeanList.get(i).isActionDown = false;
                            }
                            serialNo = 1;
                            rightCount = 0;
                            wrongCount = 0;
                            mRlTvRight.setText(String.valueOf(rightCount));
                            mRlTvCha.setText(String.valueOf(wrongCount));
                            initWeeklyQuestionsBeanData(serialNo);
                        }

                        @Override
                        public void onClickCancle(Object... objects) {
                        }
                    });
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.add(option, option.getTag());
                    ft.commitAllowingStateLoss();
                }
                break;
            case R.id.rl_delete:
                // Removal happens only in wrong-question mode, and only after the server confirms
                // through onDeleteSubject.
                if (is_MyErrorSubsActivity()) {
                    getPresenter().deleteSubject(LocalModle.getClassStuID(), mQuesId);
                }
                break;
        }
    }

    /**
     * 判断是否全部作答了
     */
    private boolean checkAllDone() {
        // True only when every bean has a non-empty quesAnswerS. For an empty list the loop never
        // runs, so the result is true.
        for (int i = 0; i < questionsBeanList.size(); i++) {
            if (TextUtils.isEmpty(questionsBeanList.get(i).quesAnswerS)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCollectSubject(String msg) {
        // After the server confirms, the flag on the current item is flipped and the item is
        // re-rendered so the icon updates. In collection mode a toggle removes the item from the
        // list instead.
        ToastUtils.show(msg);
        //我的错题
        if (is_MyErrorSubsActivity()) {
            mErrorEntity.isCollection = !mErrorEntity.isCollection;
            initErrorEntityData(serialNo);
        } else if (is_ChapterExeListFragment() || is_order_study()) {
            //章节和顺序做题
            questionsBean.isCollection = !questionsBean.isCollection;
            initQuestionsBeanData(serialNo);
        } else if (is_Mine_Collection()) {
            //我的收藏
            deleteErrorEntity();
        }
    }

    @Override
    public void onDeleteSubject(String msg) {
        // Confirmation for a wrong-question delete. The local removal and counter change happen in
        // deleteErrorEntity.
        ToastUtils.show("已移除该题");
        if (is_MyErrorSubsActivity()) {
            deleteErrorEntity();
        }
    }

    /**
     * 删除该错题
     */
    private void deleteErrorEntity() {
        // Takes back the removed item's share of the counters when it holds an answer, and then
        // removes it. When it was the last item the position steps back one. For example, with 3
        // items, deleting item 3 shows item 2, while deleting item 2 keeps serialNo 2, which now
        // holds the former item 3.
        MyAllErrorEntity myAllErrorEntity = mAllErrorEntities.get(serialNo - 1);
        if (myAllErrorEntity.quesAnswerS != null && !TextUtils.isEmpty(myAllErrorEntity.quesAnswerS)) {
            if (myAllErrorEntity.quesAnswerS.equals(myAllErrorEntity.quesAnswerC)) {
                rightCount--;
                mRlTvRight.setText(String.valueOf(rightCount));
            } else {
                wrongCount--;
                mRlTvCha.setText(String.valueOf(wrongCount));
            }
        }

        if (serialNo == mAllErrorEntities.size()) {
            mAllErrorEntities = getAllExamErrorsData();
            serialNo--;
        } else {
            mAllErrorEntities = getAllExamErrorsData();
        }
        initErrorEntityData(serialNo);
    }

    /**
     * Removes the item at serialNo - 1 and renumbers the serialNo field of the rest as 1..n. When
     * the list becomes empty doFinish closes the screen, and the initErrorEntityData call that
     * follows returns early because totalNum is 0.
     */
    private List<MyAllErrorEntity> getAllExamErrorsData() {
        MyAllErrorEntity entity = mAllErrorEntities.get(serialNo - 1);
        mAllErrorEntities.remove(entity);
        if (mAllErrorEntities.size() == 0) {
            doFinish();
        }
        for (int i = 0; i < mAllErrorEntities.size(); i++) {
            MyAllErrorEntity myAllErrorEntity = mAllErrorEntities.get(i);
            myAllErrorEntity.serialNo = i + 1;
        }
        return mAllErrorEntities;
    }

    /**
     * 每周一练，或顺序练习点击上一题、下一题时做处理
     */
    private void clickNextOrSubmitWeeklyQuestion(boolean isNext) {
        // Three paths: unsubmitted and empty moves with a clamp, unsubmitted with an answer is
        // submitted, and already submitted moves with a clamp. For example, with totalNum 10 and
        // serialNo 10, next gives 11, which is clamped back to 10.
        if (!questionsBean.isActionDown) {
            //未作答直接切题，已作答则提交该题
            String quesAnswerS = questionsBean.quesAnswerS;
            if (TextUtils.isEmpty(quesAnswerS)) {
                if (isNext) {
                    serialNo++;
                    if (serialNo > totalNum) {
                        serialNo = totalNum;
                    }
                } else {
                    serialNo--;
                    if (serialNo < 1) {
                        serialNo = 1;
                    }
                }
                initWeeklyQuestionsBeanData(serialNo);
            } else {
                // isActionDown is already false on this path, so only isJudgeIsRight can stop a
                // second grading of the same question.
                if (questionsBean.isJudgeIsRight || questionsBean.isActionDown) {
                    return;
                } else {
                    // isActionDown is set and the listener removed before the re-render, so
                    // initWeeklyQuestionsBeanData shows the question locked with its standard
                    // answer. The counters then compare the full answer strings.
                    questionsBean.isActionDown = true;
                    adapter.setListener(null);
                    showAnalyze(questionsBean, true);
                    initWeeklyQuestionsBeanData(serialNo);
                    questionsBean.isJudgeIsRight = true;
                    if (questionsBean.quesAnswerC.equals(questionsBean.quesAnswerS)) {
                        rightCount++;
                        mRlTvRight.setText(rightCount+"");
                    } else {
                        wrongCount++;
                        mRlTvCha.setText(wrongCount+"");
                    }
                    // The queued record uses source "6", and both answer strings are passed
                    // through ExciseUtils.getAns. Once every question has a quesAnswerS the whole
                    // queue is posted as one batch.
                    TaskAnswerEntity answerEntity = new TaskAnswerEntity();
                    answerEntity.memberId = LocalModle.getMemberId();
                    answerEntity.deptEmpId = LocalModle.getdeptEmpId();
                    answerEntity.empTaskId = questionsBean.empTaskId;
                    answerEntity.empTaskDetailId = questionsBean.empTaskDetailId;
                    answerEntity.quesId = questionsBean.quesId;
                    answerEntity.quesType = questionsBean.quesType+"";
                    answerEntity.source = String.valueOf(6);
                    answerEntity.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    answerEntity.quesOption = questionsBean.quesOption;
                    //标准答案特殊处理
                    answerEntity.quesAnswerC = ExciseUtils.getAns(questionsBean.quesAnswerC);
                    //选择答案特殊处理
                    answerEntity.quesAnswerS = ExciseUtils.getAns(questionsBean.quesAnswerS);
                    LogUtils.e("TaskAnswerEntity", "周练--多选题-->" + answerEntity.toString());
                    mTaskAnswerEntities.add(answerEntity);
                    //全部作答后提交
                    if (checkAllDone())
                        postWeeklyQuestions(mTaskAnswerEntities);
                }
            }
        } else {
            //已提交完 直接 跳题
            if (isNext) {
                serialNo++;
                if (serialNo > totalNum) {
                    serialNo = totalNum;
                }
            } else {
                serialNo--;
                if (serialNo < 1) {
                    serialNo = 1;
                }
            }
            initWeeklyQuestionsBeanData(serialNo);
        }
    }


    /**
     * Used by wrong-question, collection and contest modes. The first call on an unlocked question
     * locks and re-renders it, grades it once, and posts it through postErrSubmit if a classStuId
     * is stored. Later calls only move, clamped to 1..totalNum.
     */
    private void clickNextOrSubmit(boolean isNext) {
        if (!mErrorEntity.isActionDown) {
            mErrorEntity.isActionDown = true;
            adapter.setListener(null);
            showAnalyze(mErrorEntity);
            initErrorEntityData(serialNo);

            if (!mErrorEntity.isJudgeIsRight) {
                mErrorEntity.isJudgeIsRight = true;

                if (mErrorEntity.quesAnswerC.equals(mErrorEntity.quesAnswerS)) {
                    rightCount++;
                    mRlTvRight.setText(rightCount+"");
                } else {
                    wrongCount++;
                    mRlTvCha.setText(wrongCount+"");
                }

                String classStuID = LocalModle.getClassStuID();
                if (!TextUtils.isEmpty(classStuID)) {
                    getPresenter().postErrSubmit(mErrorEntity.id, mErrorEntity.quesAnswerC, mErrorEntity.quesAnswerS, mErrorEntity.quesType, classStuID, mErrorEntity.quesId, ExciseUtils.getFormatQuesOption(mErrorEntity.quesOption));
                }
            }
        } else {
            if (isNext) {
                serialNo++;
                if (serialNo > totalNum) {
                    serialNo = totalNum;
                }
            } else {
                serialNo--;
                if (serialNo < 1) {
                    serialNo = 1;
                }
            }
            initErrorEntityData(serialNo);
        }
    }

    /**
     * With isWeeklyQuestion true the panel reads quesAnswerC and quesAnswerS, passing multi-choice
     * values through getAns. With false (chapter mode) it reads quesAnswer for type 0, otherwise
     * NoOrderQuesAnswer, plus defaultAns. The explanation rows are hidden when quesAnalysis is
     * empty.
     */
    private void showAnalyze(ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean questionsBean, boolean isWeeklyQuestion) {
        mRelaAnalysis.setVisibility(View.VISIBLE);
        tv4.setVisibility(View.VISIBLE);
        tv5.setVisibility(View.VISIBLE);
        String this_not_select = "未选择";
        if (isWeeklyQuestion) {
            if (questionsBean.quesType == 2) {
                tv3.setText(ExciseUtils.getAns(questionsBean.quesAnswerC));
                tv5.setText(!TextUtils.isEmpty(questionsBean.quesAnswerS) ? ExciseUtils.getAns(questionsBean.quesAnswerS) : this_not_select);
            } else {
                tv3.setText(questionsBean.quesAnswerC);
                tv5.setText(!TextUtils.isEmpty(questionsBean.quesAnswerS) ? questionsBean.quesAnswerS : this_not_select);
            }
        } else {
            if (questionsBean.quesType == 0) {
                tv3.setText(questionsBean.quesAnswer);
            } else {
                tv3.setText(ExciseUtils.getAns(questionsBean.NoOrderQuesAnswer));
            }
            tv5.setText(!TextUtils.isEmpty(questionsBean.defaultAns) ? questionsBean.defaultAns : this_not_select);
        }

        if (TextUtils.isEmpty(questionsBean.quesAnalysis)) {
            tv6.setVisibility(View.GONE);
            tv_analyze.setVisibility(View.GONE);
        } else {
            tv6.setVisibility(View.VISIBLE);
            tv_analyze.setVisibility(View.VISIBLE);
            tv_analyze.setText(questionsBean.quesAnalysis);
        }
    }

    /**
     * Called by the option adapter with xiegan 0 for a pick, and by the grid dialog with any other
     * value, in which case position is the 1-based question to jump to.
     */
    @Override
    public void onGetAnswer(int position, int xiegan) {
        /*xiegan:0表示选择了position对应的答案  其他表示跳转到position对应的题*/
        if (xiegan == 0) {

            doneList.add(serialNo);

            if (is_ChapterExeListFragment()) {
                // Chapter mode takes one pick per question because the listener is removed at
                // once. The correct answer is recalculated by getRightOption against the option
                // list that was displayed, and the result overwrites quesAnswer for type 0 or
                // NoOrderQuesAnswer otherwise. It is then compared with defaultAns.
                adapter.setListener(null);
                questionsBean.defaultAns = ExciseUtils.getSelectedAns(position);
                if (questionsBean.quesType == 0) {
                    /*判断答案是否正确*/
                    questionsBean.quesAnswer = ExciseUtils.getRightOption(questionsBean.quesAnswer, questionsBean.OrderQuesOptionlist);
                    int selectedPos = ExciseUtils.getSelectedPos(questionsBean.quesAnswer);
                    adapter.setStandardPos(selectedPos);
                    if (questionsBean.quesAnswer.equals(questionsBean.defaultAns)) {
                        rightCount++;
                        mRlTvRight.setText(""+rightCount);
                    } else {
                        wrongCount++;
                        mRlTvCha.setText(""+wrongCount);
                    }
                } else {
                    questionsBean.NoOrderQuesAnswer = ExciseUtils.getRightOption(questionsBean.quesAnswer, questionsBean.NoOrderQuesOptionlist);
                    int selectedPos = ExciseUtils.getSelectedPos(questionsBean.NoOrderQuesAnswer);
                    adapter.setStandardPos(selectedPos);
                    if (questionsBean.NoOrderQuesAnswer.equals(questionsBean.defaultAns)) {
                        rightCount++;
                        mRlTvRight.setText(""+rightCount);
                    } else {
                        wrongCount++;
                        mRlTvCha.setText(""+wrongCount);
                    }
                }
                LogUtils.e("questionsBean", questionsBean.toString());
                // Marks the user's own choice in the adapter next to the standard position already
                // set, so both show after notifyDataSetChanged.
                int myAnswer = ExciseUtils.getSelectedPos(questionsBean.defaultAns);

                adapter.setDafaultAns(myAnswer);

                //记录数据库
                AnswerLogEntity answerLogEntity = new AnswerLogEntity();
                answerLogEntity.memberId = LocalModle.getMemberId();
                answerLogEntity.classStuId = LocalModle.getClassStuID();
                answerLogEntity.businessQuesId = questionsBean.chapterQuesId;
                answerLogEntity.quesId = questionsBean.quesId;


                answerLogEntity.quesType = questionsBean.quesType+"";

                if (questionsBean.quesType == 0) {
                    answerLogEntity.quesOption = questionsBean.quesOption;
                } else {
                    // Non-type-0 options are joined with the ~!!~ separator and the trailing
                    // separator is cut off. For example, ["x","y"] gives "x~!!~y".
                    String temp = "";
                    for (int i = 0; i <questionsBean.NoOrderQuesOptionlist.size(); i++) {
                        String s = questionsBean.NoOrderQuesOptionlist.get(i);
                        temp += s + "~!!~";
                    }
                    answerLogEntity.quesOption = temp.substring(0, temp.length() - 4);
                }
                // The log stores quesAnswer as the correct answer for type 0 and NoOrderQuesAnswer
                // otherwise. quesStatus below is 1 for correct and 2 for wrong.
                answerLogEntity.quesAnswerC = questionsBean.quesType == 0 ? questionsBean.quesAnswer : questionsBean.NoOrderQuesAnswer;
                answerLogEntity.quesAnswerS = ExciseUtils.getSelectedAns(position);
                answerLogEntity.serNo = questionsBean.serialNo;
                answerLogEntity.id = null;
                if (questionsBean.quesType == 0) {
                    if (questionsBean.quesAnswer.equals(answerLogEntity.quesAnswerS)) {
                        answerLogEntity.quesStatus = 1;
                    } else {
                        answerLogEntity.quesStatus = 2;
                    }
                } else {
                    if (answerLogEntity.quesAnswerC.equals(answerLogEntity.quesAnswerS)) {
                        answerLogEntity.quesStatus = 1;
                    } else {
                        answerLogEntity.quesStatus = 2;
                    }
                }
                answerLogEntity.source = 2;
                answerLogEntity.isUpodata = false;
                answerLogEntity.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                App.getDaoSession().getAnswerLogEntityDao().insert(answerLogEntity);

                showAnalyze(questionsBean, false);
                adapter.notifyDataSetChanged();
            } else if (is_MyErrorSubsActivity() || is_Mine_Collection()) {
                // In wrong-question and collection modes, multi-choice picks add to quesAnswerS
                // through getQuesAnswerS and are graded only when the user submits. A
                // single-choice pick is graded only on its first arrival, but every single-choice
                // pick is posted through postErrSubmit.
                String ansPos = ExciseUtils.getSelectedAns(position);
                if (mErrorEntity.quesType == 2) {
                    if (TextUtils.isEmpty(mErrorEntity.quesAnswerS)) {
                        mErrorEntity.quesAnswerS = ansPos;
                    } else {
                        mErrorEntity.quesAnswerS = ExciseUtils.getQuesAnswerS(mErrorEntity.quesAnswerS, ansPos);
                    }
                } else {
                    mErrorEntity.quesAnswerS = ansPos;
                    if (!mErrorEntity.isJudgeIsRight) {
                        mErrorEntity.isJudgeIsRight = true;
                        if (mErrorEntity.quesAnswerS.equals(mErrorEntity.quesAnswerC)) {
                            rightCount++;
                            mRlTvRight.setText(""+rightCount);
                        } else {
                            wrongCount++;
                            mRlTvCha.setText(""+wrongCount);
                        }
                    }
                    String classStuID = LocalModle.getClassStuID();
                    if (!TextUtils.isEmpty(classStuID)) {
                        getPresenter().postErrSubmit(mErrorEntity.id, mErrorEntity.quesAnswerC, mErrorEntity.quesAnswerS, mErrorEntity.quesType, classStuID, mErrorEntity.quesId, ExciseUtils.getFormatQuesOption(mErrorEntity.quesOption));
                    }
                }

                // The re-render sees the new quesAnswerS. For single choice it locks the options
                // and shows the analysis, and for multi choice it keeps the question open.
                initErrorEntityData(serialNo);
            } else if (is_Weeklyquestion() || is_order_study()) {
                /*直接更新当前答案到bean里
                 * 多选 只更新当前答案
                 * 单选 更新答案并记录作答 */
                String ansPos = ExciseUtils.getSelectedAns(position);
                if (questionsBean.quesType == 2) {
                    if (TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                        questionsBean.quesAnswerS = ansPos;
                    } else {
                        questionsBean.quesAnswerS = ExciseUtils.getQuesAnswerS(questionsBean.quesAnswerS, ansPos);
                    }
                } else {
                    questionsBean.quesAnswerS = ansPos;

                    if (!questionsBean.isJudgeIsRight && !questionsBean.isActionDown) {
                        questionsBean.isJudgeIsRight = true;
                        if (questionsBean.quesAnswerS.equals(questionsBean.quesAnswerC)) {
                            rightCount++;
                            mRlTvRight.setText(""+rightCount);
                        } else {
                            wrongCount++;
                            mRlTvCha.setText(""+wrongCount);
                        }
                    }
                    if (!TextUtils.isEmpty(ansPos)) {
                        TaskAnswerEntity answerEntity = new TaskAnswerEntity();
                        // The queued status is "1" when the pick matches quesAnswerC and "2"
                        // otherwise. Unlike the multi-choice path, these answers are sent as they
                        // are, without getAns.
                        if(questionsBean.quesAnswerC.equals(ansPos))
                        answerEntity.quesStatus = "1";
                        else answerEntity.quesStatus = "2";

                        answerEntity.memberId = LocalModle.getMemberId();
                        answerEntity.classStuId = LocalModle.getClassStuID();
                        answerEntity.deptEmpId = LocalModle.getdeptEmpId();
                        answerEntity.empTaskId = questionsBean.empTaskId;
                        answerEntity.empTaskDetailId = questionsBean.empTaskDetailId;
                        answerEntity.quesId = questionsBean.quesId;
                        answerEntity.quesType = questionsBean.quesType +"";
                        answerEntity.source = String.valueOf(6);
                        answerEntity.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        answerEntity.quesOption = questionsBean.quesOption;
                        answerEntity.quesAnswerC = questionsBean.quesAnswerC;
                        answerEntity.quesAnswerS = ansPos;
                        LogUtils.e("TaskAnswerEntity", "周练--单选题-->" + answerEntity.toString());
                        mTaskAnswerEntities.add(answerEntity);
                        if (checkAllDone())
                            postWeeklyQuestions(mTaskAnswerEntities);
                    }
                }
                initWeeklyQuestionsBeanData(serialNo);
            } else if (is_Knowledge()) {

                // Contest picks follow the same grading rules as wrong-question mode but are not
                // posted one by one. The entity is stamped with its formatted options, the time
                // and both contest ids, ready for the single JSON submit.
                String ansPos = ExciseUtils.getSelectedAns(position);
                if (mErrorEntity.quesType == 2) {
                    if (TextUtils.isEmpty(mErrorEntity.quesAnswerS)) {
                        mErrorEntity.quesAnswerS = ansPos;
                    } else {
                        mErrorEntity.quesAnswerS = ExciseUtils.getQuesAnswerS(mErrorEntity.quesAnswerS, ansPos);
                    }
                } else {
                    mErrorEntity.quesAnswerS = ansPos;
                    if (!mErrorEntity.isJudgeIsRight) {
                        mErrorEntity.isJudgeIsRight = true;
                        if (mErrorEntity.quesAnswerS.equals(mErrorEntity.quesAnswerC)) {
                            rightCount++;
                            mRlTvRight.setText(""+rightCount);
                        } else {
                            wrongCount++;
                            mRlTvCha.setText(""+wrongCount);
                        }
                    }
                }
                mErrorEntity.quesOptions = ExciseUtils.getFormatQuesOption(mErrorEntity.quesOption);
                mErrorEntity.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                mErrorEntity.contestAnswerId = mContestAnswerId;
                mErrorEntity.contestId = mContestId;

                initErrorEntityData(serialNo);

                // The current entity is appended once, on its first pick. Submission fires
                // automatically as soon as the list size equals totalNum.
                if (!mKnowledgeAnswerEntities.contains(mErrorEntity)) {
                    mKnowledgeAnswerEntities.add(mErrorEntity);
                }

                if (mKnowledgeAnswerEntities.size() == totalNum) {
                    submitKnowledgeAnwser();
                }
            }
        } else {
            // Grid jump: the grid is numbered from 1, so position can be used as serialNo
            // directly. The dialog closes before the active mode renders the chosen question.
            serialNo = position;
            popDialog.dismiss();
            if (is_ChapterExeListFragment()) {
                initQuestionsBeanData(serialNo);
            } else if (is_MyErrorSubsActivity() || is_Mine_Collection() || is_Knowledge()) {
                initErrorEntityData(serialNo);
            } else if (is_Weeklyquestion() || is_order_study()) {
                initWeeklyQuestionsBeanData(serialNo);
            }
        }
    }

    /**
     * The overload that also receives the adapter has no use on this screen, and its picks are
     * ignored.
     */
    @Override
    public void onGetAnswer(int position, int xiegan, ExamAdapter examAdapter) {
    }

    /**
     * Serialises the whole answered list into one JSON body. It runs from the timer's finish, from
     * the progress dialog's confirm, and automatically in onGetAnswer once all questions have been
     * answered. Both presenter callbacks lead to checkKnowledgeAllDone.
     */
    private void submitKnowledgeAnwser() {

        LogUtils.e("mKnowledgeAnswerEntities", "所有数据-->" + GsonUtil.parseTypeToString(mKnowledgeAnswerEntities));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.parseTypeToString(mKnowledgeAnswerEntities));
        if (isLiangongfang) {
            getPresenter().submitPracticeQuestion(body);
        } else {
            getPresenter().postKnowledgeAnwser(body);
        }
    }

    /**
     * The pass mark is at least 4 correct normally and at least 8 when isLiangongfang is set. The
     * time spent is allTime - leftTime; for example, 600000 - 450000 = 150000 ms is formatted by
     * getLeftTime. The result screen is opened and this one finishes.
     */
    private void checkKnowledgeAllDone() {

        if (!isLiangongfang) {
            if (rightCount >= 4) {
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        } else {
            if (rightCount >= 8) {
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        }

        // leftTime keeps its last tick value, so a submit right after start-up (leftTime still 0)
        // reports the full allTime as spent.
        String leftTime1 = TimeUtils.getLeftTime(allTime - leftTime);
        startActivity(new Intent(this, CompititionResultActivity.class)
                .putExtra("count", rightCount)
                .putExtra("success", isSuccess)
                .putExtra("contestId", mContestId)
                .putExtra("contestAnswerId", mContestAnswerId)
                .putExtra("isliangongfang", isLiangongfang)
                .putExtra("time", leftTime1));
        finish();
    }


    /**
     * 错题集提交
     */
    @Override
    public void onPostErrSubmit() {
    }

    /**
     * 知识竞答提交
     */
    @Override
    public void onPostKnowledgeAnwser(String result) {
        checkKnowledgeAllDone();
    }

    /**
     * 两工房提交
     */
    @Override
    public void onSubmitPracticeQuestion(String result) {
        checkKnowledgeAllDone();
    }

    /**
     * Required by onSelectSubjectListener. Grid picks arrive through onGetAnswer instead.
     */
    @Override
    public void onSelectSubject() {

    }

    /**
     * 提交全部周练题
     */
    private void postWeeklyQuestions(List<TaskAnswerEntity> taskAnswerEntities) {
        // Posts the weekly queue as a JSON array body. The reply arrives in onPostAllWeeklySubs.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.parseTypeToString(taskAnswerEntities));
        getPresenter().postAllWeeklySubs(body);
    }

    /**
     * The queue is cleared first so a later doFinish does not post the same answers again.
     * Confirming the result dialog reloads the week's questions, and this dialog goes through the
     * androidx support FragmentManager.
     */
    @Override
    public void onPostAllWeeklySubs(WeeklyResultEntity entity) {
        //提交完清空数据
        mTaskAnswerEntities.clear();

        ShowWeeklyQuestionResultDialog result_dialog = ShowWeeklyQuestionResultDialog
                .newInstance(entity.correctNum, entity.errorNum, entity.total, entity.integral, entity.weekQuestionCorrect);
        result_dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... objects) {
                getPresenter().getOneWeeklyQuestion(LocalModle.getdeptEmpId(), true, WeeklyPos);
            }

            @Override
            public void onClickCancle(Object... objects) {
            }
        });
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(result_dialog, result_dialog.getTag());
        ft.commitAllowingStateLoss();
    }

    /**
     * 获取当周任务题
     */
    @Override
    public void onGetOneWeeklyQuestion(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> beanList) {
        // A null or empty reply only shows a toast and leaves the current questions, counters and
        // position as they were.
        if (beanList == null || beanList.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        LogUtils.e("beanList", "beanList__>" + beanList.size());
        questionsBeanList = beanList;

        LogUtils.e("questionsBeanList", "" + questionsBeanList.size());

        totalNum = questionsBeanList.size();
        rightCount = 0;
        wrongCount = 0;
        serialNo = 1;
        mRlTvRight.setText(String.valueOf(rightCount));
        mRlTvCha.setText(String.valueOf(wrongCount));
        initWeeklyQuestionsBeanData(1);
    }


    /**
     * Expects 1 <= position <= list size. An empty list returns before any view changes, which the
     * delete path relies on after removing the last item.
     */
    public void initErrorEntityData(int position) {
        Log.e("initErrorEntityData", mAllErrorEntities.size() + "");
        totalNum = mAllErrorEntities.size();

        if (totalNum == 0) {
            return;
        }

        mErrorEntity = mAllErrorEntities.get(position - 1);
        if (mErrorEntity == null) {
            return;
        }

        mQuesId = mErrorEntity.quesId;

        if (mErrorEntity.isCollection) {
            title_collection.setImageResource(R.drawable.collection_on);
        } else {
            title_collection.setImageResource(R.drawable.collection_off);
        }

        // With a single multi-choice question, mNext becomes the only way to submit, so it stays
        // visible with the 提交 label.
        if (totalNum == 1) {
            if (mErrorEntity.quesType == 2) {
                mLast.setVisibility(View.GONE);
                mNext.setVisibility(View.VISIBLE);
                mNext.setText("提交");
            } else {
                mLast.setVisibility(View.GONE);
                mNext.setVisibility(View.GONE);
            }

        } else if (totalNum > 1) {
            // At either end of a multi-choice run, the hidden direction's button is relabelled 提交
            // so submission stays reachable. The other button always gets its move label back.
            if (position <= 1) {
                mNext.setText("下一题");
                if (mErrorEntity.quesType == 2) {
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.VISIBLE);
                    mLast.setText("提交");
                } else {
                    mLast.setVisibility(View.GONE);
                    mNext.setVisibility(View.VISIBLE);
                }
            } else if (position >= totalNum) {
                mLast.setText("上一题");
                if (mErrorEntity.quesType == 2) {
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.VISIBLE);
                    mNext.setText("提交");
                } else {
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.GONE);
                }
            } else {
                mLast.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.VISIBLE);
                mLast.setText("上一题");
                mNext.setText("下一题");
            }
        }

        mRlTvAll.setText(totalNum + "");
        mRlTvCurrent.setText(position + "");

        //设置题干
        test_title.setText(ExciseUtils.getSpanString(position + "、" + mErrorEntity.quesSubject, mErrorEntity.quesType));

        // Question pictures are loaded from LocalModle.getImageUrl() plus the stored path, with a
        // placeholder, rounded corners of radius 10, an error image and a 1000 ms crossfade.
        if (TextUtils.isEmpty(mErrorEntity.quesPicture)) {
            test_img.setVisibility(View.GONE);
        } else {
            test_img.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(LocalModle.getImageUrl() + mErrorEntity.quesPicture);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.pic_default);
            RequestOptions transform = RequestOptions
                    .bitmapTransform(new GlideRoundTransform(10))
                    .error(R.drawable.pic_default);
            requestBuilder.apply(options).apply(transform)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .into(test_img);
        }

        mData.clear();
        // A fresh vertical LinearLayoutManager is set on every render, and the option rows are
        // rebuilt from quesOption.
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        for (int i = 0; i < mErrorEntity.quesOption.size(); i++) {
            ExamItemEntity entity = new ExamItemEntity(mErrorEntity.quesOption.get(i));
            mData.add(entity);
        }

        String quesAnswerS = mErrorEntity.quesAnswerS;
        String quesAnswerC = mErrorEntity.quesAnswerC;
        // The first render always opens the question for input and hides the analysis. Multi
        // choice restores checked boxes from quesAnswerS, and single choice restores the selected
        // row.
        if (adapter == null) {
            adapter = new ExamAdapter(R.layout.item_question, mData, this);
            adapter.setListener(this);
            if (mErrorEntity.quesType == 2) {
                adapter.setMultiChance(true);
                adapter.setMcoExam(true);
                adapter.setMultichance(ExciseUtils.getMultiChance(quesAnswerS));
            } else {
                adapter.setMcoExam(true);
                adapter.setMultiChance(false);
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
            }
            mRecycle.setAdapter(adapter);
            hideAnalyze();
        } else {
            //多选题显示多选框
            if (mErrorEntity.quesType == 2) {
                adapter.setMultiChance(true);
                if (!mErrorEntity.isActionDown) {
                    adapter.setMcoExam(true);
                    adapter.setListener(this);
                    adapter.setMultichance(ExciseUtils.getMultiChance(quesAnswerS));
                    hideAnalyze();
                } else {
                    adapter.setMcoExam(false);
                    adapter.setListener(null);
                    adapter.setMultichance_standerd(ExciseUtils.getMultiChance(quesAnswerC));
                    showAnalyze(mErrorEntity);
                }
                adapter.setNewData(mData);
            } else {
                adapter.setMultiChance(false);
                if (!TextUtils.isEmpty(mErrorEntity.quesAnswerS)) {
                    adapter.setMcoExam(false);
                    adapter.setListener(null);
                    adapter.setStandardPos(ExciseUtils.getSelectedPos(quesAnswerC));
                    adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
                    showAnalyze(mErrorEntity);
                } else {
                    adapter.setMcoExam(true);
                    adapter.setListener(this);
                    adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
                    hideAnalyze();
                }
                adapter.setNewData(mData);
            }
        }
    }

    /**
     * 每周一练  或者 顺序练习
     */
    private void initWeeklyQuestionsBeanData(int position) {
        // Every mode lands here with a 1-based position, and the item is read at position - 1
        // after the empty-list check below. Loaded answers always set isActionDown to match a
        // non-empty quesAnswerS. Within a session, single-choice picks set only quesAnswerS, and
        // multi-choice submit sets isActionDown. The branches below use both flags to decide
        // between locking a question and leaving it open.
        totalNum = questionsBeanList.size();

        // An empty list returns before any view is touched.
        if (totalNum == 0) {
            return;
        }

        //当前题
        questionsBean = questionsBeanList.get(position - 1);

        if (questionsBean == null) {
            return;
        }

        // Unlike initErrorEntityData, a single question here hides both buttons, even a
        // multi-choice one.
        if (totalNum == 1) {
            mLast.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        } else if (totalNum > 1) {
            if (position <= 1) {
                if (questionsBean.quesType == 2) {
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.VISIBLE);
                    mLast.setText("提交");
                } else {
                    mLast.setVisibility(View.GONE);
                    mNext.setVisibility(View.VISIBLE);
                }
            } else if (position >= totalNum) {
                if (questionsBean.quesType == 2) {
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.VISIBLE);
                    mNext.setText("提交");
                } else {
                    mLast.setVisibility(View.VISIBLE);
                    mNext.setVisibility(View.GONE);
                }
            } else {
                mLast.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.VISIBLE);
                mLast.setText("上一题");
                mNext.setText("下一题");
            }
        }

        if (questionsBean.isCollection) {
            title_collection.setImageResource(R.drawable.collection_on);
        } else {
            title_collection.setImageResource(R.drawable.collection_off);
        }

        mQuesId = questionsBean.quesId;

        mRlTvCurrent.setText(position + "");
        mRlTvAll.setText(totalNum + "");

        //设置题干
        test_title.setText(ExciseUtils.getSpanString(position + "、" + questionsBean.quesSubject, questionsBean.quesType));

        if (TextUtils.isEmpty(questionsBean.quesPicture)) {
            test_img.setVisibility(View.GONE);
        } else {
            test_img.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(LocalModle.getImageUrl() + questionsBean.quesPicture);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.pic_default);
            RequestOptions transform = RequestOptions
                    .bitmapTransform(new GlideRoundTransform(10))
                    .error(R.drawable.pic_default);
            requestBuilder.apply(options).apply(transform)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .into(test_img);
        }

        mData.clear();
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //排序选项
        List<String> sortList = ExciseUtils.getOrderQuesOptionList(questionsBean.quesOption);
        for (int i = 0; i < sortList.size(); i++) {
            if (sortList.get(i).endsWith(".png") || sortList.get(i).endsWith(".jpg")) {
                ExamItemEntity entity = new ExamItemEntity(LocalModle.getImageUrl() + sortList.get(i));
                mData.add(entity);
            } else {
                ExamItemEntity entity = new ExamItemEntity(sortList.get(i));
                mData.add(entity);
            }
        }

        String quesAnswerS = questionsBean.quesAnswerS;
        String quesAnswerC = questionsBean.quesAnswerC;
        // On first creation, any stored quesAnswerS (loaded or picked) locks the question and
        // shows both the user's answer and the standard answer. Only an empty answer attaches the
        // listener.
        if (adapter == null) {
            adapter = new ExamAdapter(R.layout.item_question, mData, this);
            //已作答则不添加监听器
            if (!TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                adapter.setListener(null);
                showAnalyze(questionsBean, true);
                if (questionsBean.quesType == 2) {
                    adapter.setMultiChance(true);
                    adapter.setMultichance(ExciseUtils.getMultiChance(quesAnswerS));
                    adapter.setMultichance_standerd(ExciseUtils.getMultiChance(quesAnswerC));
                } else {
                    adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
                    adapter.setStandardPos(ExciseUtils.getSelectedPos(quesAnswerC));
                    adapter.setMultiChance(false);
                }
            } else {
                adapter.setListener(this);

                hideAnalyze();
                if (questionsBean.quesType == 2) {
                    adapter.setMultiChance(true);
                    adapter.setMcoExam(true);
                    adapter.setMultichance(ExciseUtils.getMultiChance(quesAnswerS));
                } else {
                    adapter.setMcoExam(true);
                    adapter.setMultiChance(false);
                    adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
                }
            }

            mRecycle.setAdapter(adapter);
        } else {
            // On later renders, a multi-choice question locks only when isActionDown is set and it
            // has an answer, so selections made before submitting stay editable. Single choice
            // locks on any answer.
            if (questionsBean.quesType == 2) {
                adapter.setMultiChance(true);
                if (questionsBean.isActionDown && !TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                    adapter.setMcoExam(false);
                    adapter.setListener(null);
                    adapter.setMultichance_standerd(ExciseUtils.getMultiChance(quesAnswerC));
                    showAnalyze(questionsBean, true);
                } else {
                    adapter.setMcoExam(true);
                    adapter.setListener(this);
                    adapter.setMultichance(ExciseUtils.getMultiChance(quesAnswerS));
                    hideAnalyze();
                }
                adapter.setNewData(mData);
            } else {
                adapter.setMultiChance(false);
                if (!TextUtils.isEmpty(questionsBean.quesAnswerS)) {
                    adapter.setMcoExam(false);
                    adapter.setListener(null);
                    adapter.setStandardPos(ExciseUtils.getSelectedPos(quesAnswerC));
                    adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
                    showAnalyze(questionsBean, true);
                } else {
                    adapter.setMcoExam(true);
                    adapter.setListener(this);
                    adapter.setDafaultAns(ExciseUtils.getSelectedPos(quesAnswerS));
                    hideAnalyze();
                }
                adapter.setNewData(mData);
            }
        }
    }

    /**
     * 章节练习，加载指定序号的题
     *
     * @param serialNo 题目序号，从1开始
     */
    private void initQuestionsBeanData(int serialNo) {
        // The serialNo parameter hides the field of the same name, and every call passes the
        // field. An empty chapter returns before any view is touched.
        List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterQuestions = questionsBeanList;

        totalNum = chapterQuestions.size();

        if (totalNum == 0) {
            return;
        }

        // Hiding mLast at 1 and mNext at totalNum is what keeps the unclamped steps in
        // onViewClicked inside the list.
        if (totalNum == 1) {
            mLast.setVisibility(View.GONE);
            mNext.setVisibility(View.GONE);
        } else if (totalNum > 1) {
            if (serialNo <= 1) {
                mLast.setVisibility(View.GONE);
                mNext.setVisibility(View.VISIBLE);
            } else if (serialNo >= totalNum) {
                mLast.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.GONE);
            } else {
                mLast.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.VISIBLE);
            }
        }

        questionsBean = chapterQuestions.get(serialNo - 1);

        if (questionsBean == null) {
            return;
        }

        if (questionsBean.isCollection) {
            title_collection.setImageResource(R.drawable.collection_on);
        } else {
            title_collection.setImageResource(R.drawable.collection_off);
        }

        mQuesId = questionsBean.quesId;

        mRlTvCurrent.setText(serialNo + "");
        mRlTvAll.setText(totalNum + "");

        //设置题干
        test_title.setText(ExciseUtils.getSpanString(serialNo + "、" + questionsBean.quesSubject, questionsBean.quesType));

        if (TextUtils.isEmpty(questionsBean.quesPicture)) {
            test_img.setVisibility(View.GONE);
        } else {
            test_img.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(LocalModle.getImageUrl() + questionsBean.quesPicture);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.pic_default);
            RequestOptions transform = RequestOptions
                    .bitmapTransform(new GlideRoundTransform(10))
                    .error(R.drawable.pic_default);
            requestBuilder.apply(options).apply(transform)
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .into(test_img);
        }

        mData.clear();
        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Option lists are stored on the bean because onGetAnswer grades against
        // OrderQuesOptionlist for type 0 and NoOrderQuesOptionlist otherwise. The first render
        // always opens the question.
        if (adapter == null) {
            if (questionsBean.quesType == 0) {
                //排序选项
                questionsBean.OrderQuesOptionlist = ExciseUtils.getOrderQuesOptionList(questionsBean.quesOption);
                for (int i = 0; i < questionsBean.OrderQuesOptionlist.size(); i++) {
                    ExamItemEntity entity = new ExamItemEntity(questionsBean.OrderQuesOptionlist.get(i));
                    mData.add(entity);
                }
            } else {
                //不排序选项
                questionsBean.NoOrderQuesOptionlist = ExciseUtils.getNoOrderQuesOption(questionsBean.quesOption);
                for (int i = 0; i < questionsBean.NoOrderQuesOptionlist.size(); i++) {
                    ExamItemEntity entity = new ExamItemEntity(questionsBean.NoOrderQuesOptionlist.get(i));
                    mData.add(entity);
                }
            }

            adapter = new ExamAdapter(R.layout.item_question, mData, this);
            adapter.setDafaultAns(ExciseUtils.getSelectedPos(questionsBean.defaultAns));

            mRecycle.setAdapter(adapter);
            hideAnalyze();
        } else {
            // An unanswered question rebuilds its option list on each visit. An answered one
            // reuses the stored list, so the rows line up with the positions that were graded and
            // logged.
            if (TextUtils.isEmpty(questionsBean.defaultAns)) {
                hideAnalyze();
                if (questionsBean.quesType == 0) {
                    //排序选项
                    questionsBean.OrderQuesOptionlist = ExciseUtils.getOrderQuesOptionList(questionsBean.quesOption);
                    for (int i = 0; i < questionsBean.OrderQuesOptionlist.size(); i++) {
                        ExamItemEntity entity = new ExamItemEntity(questionsBean.OrderQuesOptionlist.get(i));
                        mData.add(entity);
                    }
                } else {
                    //不排序选项
                    questionsBean.NoOrderQuesOptionlist = ExciseUtils.getNoOrderQuesOption(questionsBean.quesOption);
                    for (int i = 0; i < questionsBean.NoOrderQuesOptionlist.size(); i++) {
                        ExamItemEntity entity = new ExamItemEntity(questionsBean.NoOrderQuesOptionlist.get(i));
                        mData.add(entity);
                    }
                }

                adapter.setListener(this);
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(questionsBean.defaultAns));
                adapter.setStandardPos(ExciseUtils.getSelectedPos(questionsBean.NoOrderQuesAnswer));
                adapter.setNewData(mData);
            } else {
                if (questionsBean.quesType == 0) {
                    for (int i = 0; i < questionsBean.OrderQuesOptionlist.size(); i++) {
                        ExamItemEntity entity = new ExamItemEntity(questionsBean.OrderQuesOptionlist.get(i));
                        mData.add(entity);
                    }
                    adapter.setStandardPos(ExciseUtils.getSelectedPos(questionsBean.quesAnswer));
                } else {

                    for (int i = 0; i < questionsBean.NoOrderQuesOptionlist.size(); i++) {
                        ExamItemEntity entity = new ExamItemEntity(questionsBean.NoOrderQuesOptionlist.get(i));
                        mData.add(entity);
                    }
                    adapter.setStandardPos(ExciseUtils.getSelectedPos(questionsBean.NoOrderQuesAnswer));
                }
                adapter.setDafaultAns(ExciseUtils.getSelectedPos(questionsBean.defaultAns));
                adapter.setListener(null);
                adapter.setNewData(mData);
                showAnalyze(questionsBean, false);
            }


        }
    }

    /**
     * 设置字体大小
     */
    public void changeTextSize(int _size) {
        // Sizes 1 to 4 step every text up by 1dip. For example, size 3 gives a title of 18, tv6 14
        // and the other answer texts 17. Any other value changes no view but is still saved.
        if (_size == 1) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        } else if (_size == 2) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

            report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (_size == 3) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

            tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else if (_size == 4) {
            test_title_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            test_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

            tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }
        // Saved so that initViewAndData applies the same size next time. The adapter refresh lets
        // the option rows pick up the new size.
        LocalModle.setExerciseTextsize(_size);
        if (adapter != null) {
            //刷新
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化字体大小设置面板
     */
    private void initSelectedTextsize() {
        // The font dialog reports its button taps back through onCildViewCilck on this activity.
        ChangeFontSizeDialog dialog = ChangeFontSizeDialog.newInstance("", "");
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
        dialog.setDialogCilckListener(this);
    }

    @Override
    public void onCildViewCilck(View view) {
        // Buttons 1 to 4 map to changeTextSize(1..4). Eye protection shows the framelayout overlay
        // tinted with getSoftColor(30), and turning it off hides the overlay again.
        switch (view.getId()) {
            case R.id.textsize_standard:
                changeTextSize(1);
                break;
            case R.id.textsize_mild:
                changeTextSize(2);
                break;
            case R.id.textsize_large:
                changeTextSize(3);
                break;
            case R.id.textsize_largest:
                changeTextSize(4);
                break;
            case R.id.protect_eyes://护眼
                framelayout.setVisibility(View.VISIBLE);
                framelayout.setBackgroundColor(ExciseUtils.getSoftColor(30));
                break;
            case R.id.no_protect_eyes:
                framelayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every exit runs through here. Order mode saves a snapshot and posts its queue, chapter mode
     * saves its position, weekly mode posts pending answers and waits, and contest mode may ask
     * before leaving. Any other mode just finishes.
     */
    private void doFinish() {
        if (is_order_study()) {
            // Saves the whole question list with its answers, the position and jobClassCode,
            // replacing any existing row with the same key. initViewAndData restores this snapshot
            // on the next entry.
            OrderSubEntity orderSubEntity = new OrderSubEntity();
            orderSubEntity.classStuId = LocalModle.getClassStuID();
            orderSubEntity.questionbeans = GsonUtil.parseTypeToString(questionsBeanList);
            orderSubEntity.position = serialNo;
            orderSubEntity.jobClassCode = jobClassCode;
            mOrderSubEntityDao.insertOrReplace(orderSubEntity);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(mTaskAnswerEntities));
            // The answer log is posted without waiting, and the screen closes straight away. A
            // failed post is only logged.
            RetrofitFactory.getInstance().postAnswerLog(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseEntity<Integer>>() {
                        @Override
                        public void accept(BaseEntity<Integer> integerBaseEntity) throws Exception {
                            Log.e("顺序联系", "提交成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.e("顺序联系", "提交失败", throwable);
                        }
                    });
            finish();
        } else if (is_ChapterExeListFragment()) {
            // The position row is keyed by the current question's chapterId. If no question was
            // shown, nothing is saved. The next entry into this chapter reads the
            // row back in initViewAndData.
            if (questionsBean == null) {
                finish();
                return;
            }
            ChapterExePos chapterExePos = mChapterExePosDao.queryBuilder()
                    .where(ChapterExePosDao.Properties.ClassStuId.eq(LocalModle.getClassStuID()), ChapterExePosDao.Properties.ChapterId.eq(questionsBean.chapterId))
                    .build()
                    .unique();
            if (chapterExePos == null) {
                chapterExePos = new ChapterExePos();
                chapterExePos.ChapterId = questionsBean.chapterId;
                chapterExePos.ClassStuId = LocalModle.getClassStuID();
                chapterExePos.Pos = serialNo;
                mChapterExePosDao.insert(chapterExePos);

            } else {
                chapterExePos.ChapterId = questionsBean.chapterId;
                chapterExePos.ClassStuId = LocalModle.getClassStuID();
                chapterExePos.Pos = serialNo;

                mChapterExePosDao.update(chapterExePos);
            }
            finish();

        } else if (is_Weeklyquestion()) {
            // Without queued answers the screen closes at once. Otherwise it stays open until
            // onPostWeeklyquestion confirms the post.
            if (mTaskAnswerEntities.size() == 0) {
                finish();
            } else {
                LogUtils.e("TaskAnswerEntity", "本次答了-->" + mTaskAnswerEntities.size());
                LogUtils.e("TaskAnswerEntity", "所有数据-->" + GsonUtil.parseTypeToString(mTaskAnswerEntities));

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.parseTypeToString(mTaskAnswerEntities));
                getPresenter().postWeeklyquestion(body);
            }
        } else if (is_Knowledge()) {
            // A fully answered contest, which has already been submitted, closes directly.
            // Otherwise the progress dialog offers to submit, and closing then happens from
            // checkKnowledgeAllDone.
            if (mKnowledgeAnswerEntities.size() == totalNum) {
                finish();
            } else {
                showKnowledgeResultProgressDialog();
            }
        } else {
            finish();
        }
    }

    private void showKnowledgeResultProgressDialog() {
        // For example, 3 of 10 answered gives the text "3/10", a progress of 30 and 7 skipped.
        String progressDesc = mKnowledgeAnswerEntities.size() + "/" + totalNum;
        int progress = (int) ((mKnowledgeAnswerEntities.size() * 1.0f / totalNum * 100));
        int skip = totalNum - mKnowledgeAnswerEntities.size();
        KnowledgeResultProgressDialog dialog = KnowledgeResultProgressDialog.newInstance(progressDesc, progress, skip);
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... objects) {
                submitKnowledgeAnwser();
            }

            @Override
            public void onClickCancle(Object... objects) {
            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog, dialog.getTag());
        ft.commitAllowingStateLoss();
    }


    /**
     * 每周一练作答提交完成
     */
    @Override
    public void onPostWeeklyquestion() {
        finish();
    }

    /**
     * Back is routed through doFinish instead of the default, so the hardware key follows the same
     * saving and submission rules as the back icon.
     */
    @Override
    public void onBackPressed() {
        doFinish();
    }

    /**
     * Stopping the countdown here keeps onFinish from submitting contest answers after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 展示全部题目
     */
    private void selectSubs() {
        // The question grid dialog hands its view to handleListView for filling, and a grid pick
        // comes back through onGetAnswer as a jump.
        popDialog = ShowAllSubjectsDialog.newInstance("");
        popDialog.setListener(this);
        popDialog.setSubmitGone();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(popDialog, popDialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds a six-column grid of numbers 1..totalNum. A number is marked 3 if its answer matches,
     * 4 if it does not, 1 for the current unanswered question and 2 for other unanswered ones.
     * Chapter mode compares defaultAns with the correct answer for the type, and the other modes
     * compare quesAnswerS with quesAnswerC.
     */
    @Override
    public void handleListView(View view) {
        //处理recyclerview
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new GridLayoutManager(this, 6, RecyclerView.VERTICAL, false));
        List<ExamItemEntity> listNumEntities = new ArrayList<>();
        for (int i = 1; i <= totalNum; i++) {
            ExamItemEntity listNumEntity = null;
            if (is_ChapterExeListFragment()) {
                ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean questionsBean = questionsBeanList.get(i - 1);
                if (!TextUtils.isEmpty(questionsBean.defaultAns)) {
                    if (questionsBean.quesType == 0) {
                        if (questionsBean.defaultAns.equals(questionsBean.quesAnswer))
                            listNumEntity = new ExamItemEntity(i, 3);
                        else listNumEntity = new ExamItemEntity(i, 4);
                    } else {
                        if (questionsBean.defaultAns.equals(questionsBean.NoOrderQuesAnswer))
                            listNumEntity = new ExamItemEntity(i, 3);
                        else listNumEntity = new ExamItemEntity(i, 4);
                    }
                } else {
                    if (i == serialNo)
                        listNumEntity = new ExamItemEntity(i, 1);
                    else listNumEntity = new ExamItemEntity(i, 2);
                }
            } else if (is_MyErrorSubsActivity() || is_Mine_Collection() || is_Knowledge()) {
                MyAllErrorEntity errorEntity = mAllErrorEntities.get(i - 1);
                if (!TextUtils.isEmpty(errorEntity.quesAnswerS)) {
                    if (errorEntity.quesAnswerS.equals(errorEntity.quesAnswerC)) {
                        listNumEntity = new ExamItemEntity(i, 3);
                    } else {
                        listNumEntity = new ExamItemEntity(i, 4);
                    }
                } else {
                    if (i == serialNo)
                        listNumEntity = new ExamItemEntity(i, 1);
                    else listNumEntity = new ExamItemEntity(i, 2);
                }
            } else if (is_Weeklyquestion() || is_order_study()) {
                ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean questionBean = questionsBeanList.get(i - 1);
                if (!TextUtils.isEmpty(questionBean.quesAnswerS)) {
                    if (questionBean.quesAnswerS.equals(questionBean.quesAnswerC))
                        listNumEntity = new ExamItemEntity(i, 3);
                    else listNumEntity = new ExamItemEntity(i, 4);
                } else {
                    if (i == serialNo)
                        listNumEntity = new ExamItemEntity(i, 1);
                    else listNumEntity = new ExamItemEntity(i, 2);
                }
            }
            listNumEntities.add(listNumEntity);
        }
        rv.setAdapter(new SelectSubsAdapter(R.layout.item_sele_subs, listNumEntities, this));
    }

    /**
     * Variant for list entities. Both answers are passed through getAns, and an empty result shows
     * 未选择. The explanation rows follow quesAnalysis as in the bean variant.
     */
    private void showAnalyze(MyAllErrorEntity entity) {
        mRelaAnalysis.setVisibility(View.VISIBLE);
        tv3.setText(ExciseUtils.getAns(entity.quesAnswerC));
        tv4.setVisibility(View.VISIBLE);
        tv5.setVisibility(View.VISIBLE);
        tv5.setText(TextUtils.isEmpty(ExciseUtils.getAns(entity.quesAnswerS)) ? "未选择" : ExciseUtils.getAns(entity.quesAnswerS));

        if (TextUtils.isEmpty(entity.quesAnalysis)) {
            tv6.setVisibility(View.GONE);
            tv_analyze.setVisibility(View.GONE);
        } else {
            tv6.setVisibility(View.VISIBLE);
            tv_analyze.setVisibility(View.VISIBLE);
            tv_analyze.setText(entity.quesAnalysis);
        }
    }

    /**
     * Hides only the container. Its child rows keep the visibility set by the last showAnalyze
     * call.
     */
    private void hideAnalyze() {
        mRelaAnalysis.setVisibility(View.GONE);
    }
}
