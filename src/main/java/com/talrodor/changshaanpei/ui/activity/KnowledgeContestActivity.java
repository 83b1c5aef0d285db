/*
 * Screen for a knowledge contest: it shows the member's contest counters and a progress bar, and
 * sends button taps to exams, practice, a prize draw, ranking, invites and detail pages. On each
 * resume it asks the presenter for contest data with the member id and contest id stored in
 * LocalModle. Presenter results come back through the onGet callbacks. onGetActivity fills the
 * shared fields mKnowledgeContestEntity, mContestId, surplusPrize and the static sDrawPageUrl, and
 * the click handlers later read these. Exam and practice flows first show a question-bank dialog,
 * then ask the presenter for questions, and the resulting callback opens ChapterExeActivity with
 * the questions serialized to JSON.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.KnowledgeContestContract;
import com.talrodor.changshaanpei.dialogFragment.KnowledgeContestDialog;
import com.talrodor.changshaanpei.dialogFragment.KnowledgeContestPointsExchangeDialog;
import com.talrodor.changshaanpei.dialogFragment.SelectQuestionsBankDialog;
import com.talrodor.changshaanpei.entity.KnowledgeContestEntity;
import com.talrodor.changshaanpei.entity.KnowledgeContestQuestionEntity;
import com.talrodor.changshaanpei.entity.PracticeAnswerEntity;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.KnowledgeContestPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.MobShareUtiles;
import com.talrodor.changshaanpei.utils.TimeUtils;

public class KnowledgeContestActivity extends BaseActivity<KnowledgeContestContract.p> implements KnowledgeContestContract.v {

    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.head_info)
    LinearLayout mHeadInfo;
    @BindView(R.id.num1)
    TextView mNum1;
    @BindView(R.id.num2)
    TextView mNum2;
    @BindView(R.id.num3)
    TextView mNum3;
    @BindView(R.id.num4)
    TextView mNum4;
    @BindView(R.id.progesss)
    ProgressBar mProgesss;
    @BindView(R.id.progesss_value)
    TextView mProgesssValue;
    @BindView(R.id.test_count)
    TextView mTestCount;
    @BindView(R.id.left_mock)
    TextView mLeftMock;
    @BindView(R.id.left_choujiang)
    TextView mLeftChoujiang;
    @BindView(R.id.left_money)
    TextView mLeftMoney;
    //抽奖页面地址
    public static String sDrawPageUrl;
    //练习次数   抽奖次数
    private KnowledgeContestEntity mKnowledgeContestEntity;
    //当前竞赛任务id
    private String mContestId;
    //剩余抽奖机会
    public int surplusPrize;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge;
    }

    @Override
    public KnowledgeContestContract.p initPresenter() {
        // The presenter gets this activity as its view, which is why the results arrive through
        // the onGet callbacks below.
        return new KnowledgeContestPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        // The header shows the mobile number held in LocalModle rather than one from contest data.
        mMobile.setText(LocalModle.getMobile());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onGetActivity(KnowledgeContestEntity mKnowledgeContestEntity) {
        // A null entity leaves every field and label as it was from the last successful call.
        if (mKnowledgeContestEntity == null)
            return;
        this.mKnowledgeContestEntity = mKnowledgeContestEntity;
        surplusPrize = mKnowledgeContestEntity.surplusPrize;
        mContestId = mKnowledgeContestEntity.contestId;
        // The contest id is also saved in LocalModle, so the next onResume can send it to
        // getActivity_2.
        LocalModle.setContestId(mKnowledgeContestEntity.contestId);
        sDrawPageUrl = mKnowledgeContestEntity.DrawPageUrl;
        mTestCount.setText(String.valueOf(mKnowledgeContestEntity.surplusAnswer));
        mLeftChoujiang.setText(String.valueOf(mKnowledgeContestEntity.surplusPrize));
        mLeftMoney.setText(String.valueOf(mKnowledgeContestEntity.costSum));
        mLeftMock.setText(String.valueOf(mKnowledgeContestEntity.surplusExam));
        mNum1.setText(String.valueOf(mKnowledgeContestEntity.sumValidAnswer));
        mNum2.setText(String.valueOf(mKnowledgeContestEntity.sumAnswer));
        mNum3.setText(String.valueOf(mKnowledgeContestEntity.sumIntegral));
        mNum4.setText(String.valueOf(mKnowledgeContestEntity.sumDrawPrize));
        // The value is an integer percentage of valid answers over all answers, for example 7
        // valid of 9 gives 700 / 9 = 77 after truncation. When sumAnswer is 0 the division is
        // skipped and the previous progress value is reused, which is 0 on first load.
        if (mKnowledgeContestEntity.sumAnswer != 0)
            progress = mKnowledgeContestEntity.sumValidAnswer * 100 / mKnowledgeContestEntity.sumAnswer;
        mProgesss.setProgress(progress);
        // The label reads the bar's own progress back, and ProgressBar clamps that value to its
        // range, so the label matches what the bar draws.
        mProgesssValue.setText(new StringBuffer().append(mProgesss.getProgress()).append("%"));
        // setPos is posted so it runs after layout, when the bar and label widths are no longer
        // zero.
        mProgesssValue.post(new Runnable() {
            @Override
            public void run() {
                setPos();
            }
        });
        // The points-exchange dialog appears at most once per day: if today's date string equals
        // the one saved in LocalModle, the method returns here, which skips only this dialog
        // because it is the last step.
        if (mKnowledgeContestEntity.activity_integralImg_switch) {
            if (TimeUtils.getNowYearMonthDay() != null && TimeUtils.getNowYearMonthDay().equals(LocalModle.getShowPointsExchangeDialog()))
                return;
            // The date is saved before the dialog is shown, so any later call on the same day
            // takes the early return.
            LocalModle.setShowPointsExchangeDialog(TimeUtils.getNowYearMonthDay());
            KnowledgeContestPointsExchangeDialog mKnowledgeContestPointsExchangeDialog = KnowledgeContestPointsExchangeDialog.newInstance(mKnowledgeContestEntity.activity_integralImg_url);
            mKnowledgeContestPointsExchangeDialog.setListener(new DialogfragmentClickListener() {
                @Override
                public void onClickConfirm(Object... str) {
                    // Confirm opens the entity's detail page in WebviewActivity; cancel does
                    // nothing.
                    startActivity(new Intent(KnowledgeContestActivity.this, WebviewActivity.class)
                            .putExtra("title", "详情").putExtra("url", mKnowledgeContestEntity.activity_integralImg_detailPage));
                }

                @Override
                public void onClickCancle(Object... str) {

                }
            });
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(mKnowledgeContestPointsExchangeDialog, mKnowledgeContestPointsExchangeDialog.getTag());
            // commitAllowingStateLoss lets the dialog be added even after the activity's state is
            // saved, as when a network callback arrives late, at the cost of the dialog not being
            // restored.
            transaction.commitAllowingStateLoss();
        }
    }

    // 让百分比文字跟随进度条末端
    public void setPos() {
        // The label's left margin moves it to the bar's filled end: end = progress / 100 × bar
        // width. If the label is wider than end, the margin is 0. Otherwise it is end − label
        // width + 4dp. For example, progress 50, a 400 px bar, a 60 px label and 4dp = 8 px give
        // 200 − 60 + 8 = 148. The cast needs the label's parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) mProgesssValue.getLayoutParams();
        mp.leftMargin = mProgesss.getProgress() * 1.0 / 100 * mProgesss.getWidth() < mProgesssValue.getWidth() ? 0 : (int) (mProgesss.getProgress() * 1.0 / 100 * mProgesss.getWidth() - mProgesssValue.getWidth() + Dp2pxUtil.dp2px(4));
        mProgesssValue.setLayoutParams(mp);

    }

    @Override
    public void onGetQuestions(KnowledgeContestQuestionEntity data) {
        // ChapterExeActivity gets a "from" marker, the exam duration, both contest ids and the
        // question list as a JSON string made by GsonUtil.
        Intent intent = new Intent(this, ChapterExeActivity.class);
        intent.putExtra("from", "KnowledgeContestActivity");
        intent.putExtra("time", data.examDuration);
        intent.putExtra("contestId", data.contestId);
        intent.putExtra("contestAnswerId", data.contestAnswerId);
        intent.putExtra("data", GsonUtil.parseTypeToString(data.questions));
        startActivity(intent);

    }

    @Override
    public void onGetPracticeQuestions(KnowledgeContestQuestionEntity data) {
        Intent intent = new Intent(this, ChapterExeActivity.class);
        intent.putExtra("from", "KnowledgeContestActivity");
        // The extra "type" value is the only difference from the contest-exam launch in
        // onGetQuestions.
        intent.putExtra("type", "liangongfang");
        intent.putExtra("time", data.examDuration);
        intent.putExtra("contestId", data.contestId);
        intent.putExtra("contestAnswerId", data.contestAnswerId);
        intent.putExtra("data", GsonUtil.parseTypeToString(data.questions));
        startActivity(intent);
    }

    @Override
    public void onGetActivity_2(KnowledgeContestEntity data) {

    }

    @Override
    public void onGetShareNews(String url) {
        // The share text comes from the invite title and content string resources; the link is the
        // url returned by the presenter.
        MobShareUtiles.shareUrl2pyq(url, "", "", 0, getResources().getString(R.string.share_invite_title), getResources().getString(R.string.share_invite_content));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Contest data is requested on every resume, including each return from a screen this
        // activity started.
        getPresenter().getActivity_2(LocalModle.getMemberId(), LocalModle.getContestId());
        // The rules dialog opens on its own only until the LocalModle flag is set; after that, the
        // activity_rule button still opens it.
        if (!LocalModle.getShowedKnowledgeDialog())
            showDialog();
    }

    private void showDialog() {
        // The flag is set before the dialog is added, so even a manual open marks it as shown.
        LocalModle.setShowedKnowledgeDialog();
        KnowledgeContestDialog knowledgeContestDialog = KnowledgeContestDialog.newInstance("");
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(knowledgeContestDialog, knowledgeContestDialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    /**
     * The field keeps its value across onGetActivity calls and is reused whenever sumAnswer is 0.
     */
    private int progress;


    @OnClick({R.id.rl_back, R.id.start_exam, R.id.choujiang, R.id.liangongfang, R.id.jinsaipaiming,
            R.id.invite, R.id.detail, R.id.mock, R.id.packet, R.id.customer_service,
            R.id.activity_rule, R.id.dati, R.id.tool_bar_title
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_title:
                // Request code 100 is used, but onActivityResult only calls super, so the result
                // changes nothing here.
                startActivityForResult(new Intent(getActivity(), CompetitionEntranceActivity.class), 100);
                break;

            // Both dati and start_exam run the same startExam checks.
            case R.id.dati:
                startExam();
                break;
            case R.id.activity_rule:
                showDialog();
                break;
            case R.id.customer_service:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.rl_back://返回
                finish();
                break;

            case R.id.start_exam://开始答题
                startExam();
                break;

            case R.id.choujiang://抽奖
                // The zero-chances check applies only after contest data has loaded; while the
                // entity is null this check lets the tap through.
                if (mKnowledgeContestEntity != null && mKnowledgeContestEntity.surplusPrize <= 0) {
                    ToastUtils.show("您的剩余抽奖机会为0");
                    return;
                }
                // The draw page receives the member id and token as query parameters appended to
                // the url saved in onGetActivity.
                String url = sDrawPageUrl + "?memberId=" + LocalModle.getMemberId() + "&token=" + LocalModle.getToken();
                startActivity(new Intent(this, WebviewActivity.class).putExtra("url", url).putExtra("title", "抽奖").putExtra("from", "choujiang"));
                break;


            case R.id.liangongfang: //练功房
                // mContestId stays null until onGetActivity has run; the presenter's answer comes
                // back in onGetPracticeAnswer.
                getPresenter().getPracticeAnswer(mContestId);
                break;

            case R.id.jinsaipaiming://竞赛排名
                startActivity(new Intent(this, CompititionRankActivity.class).putExtra("lev", 1));
                break;

            case R.id.invite://邀请好友
                getPresenter().getShareNews(mContestId);
                break;

            case R.id.detail://详情
                startActivity(new Intent(this, AnswerDetailActivity.class).putExtra("contestId", mContestId));
                break;

            case R.id.packet://红包记录
                startActivity(new Intent(this, RedPacketsDetailsActivity.class).putExtra("data", mContestId));
                break;

            case R.id.mock://模拟考试
                // The remaining mock-exam count is read from the label text, so it reflects the
                // last onGetActivity call, or the layout's default text before any call.
                if ("0".equals(mLeftMock.getText().toString())) {
                    ToastUtils.show("暂无次数");
                    return;
                }
                startActivity(new Intent(this, SelectedExamTypeActivity.class).putExtra("type", "knowledge").putExtra("data", mContestId));
                break;
        }
    }

    /**
     * Loaded data and a positive surplusAnswer are needed before the bank dialog opens. Confirm
     * requests bank "1" and is blocked when contestSurplusWholeAnswer is 0 or less. Cancel
     * requests bank "0" and is blocked when contestSurplusChemAnswer is 0 or less.
     */
    private void startExam() {
        if (null == mKnowledgeContestEntity) {
            ToastUtils.show("数据为空");
            return;
        } else if (mKnowledgeContestEntity.surplusAnswer <= 0) {
            ToastUtils.show("您的剩余答题次数为0");
            return;
        }
        SelectQuestionsBankDialog mSelectQuestionsBankDialog = SelectQuestionsBankDialog.newInstance(mKnowledgeContestEntity.contestSurplusChemAnswer, mKnowledgeContestEntity.contestSurplusWholeAnswer);
        mSelectQuestionsBankDialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... str) {
                // The listeners read mKnowledgeContestEntity when clicked, so they see the latest
                // entity stored by onGetActivity, not the one present when the dialog was built.
                if (mKnowledgeContestEntity.contestSurplusWholeAnswer <= 0) {
                    ToastUtils.show("您的剩余答题次数为0");
                    return;
                }
                getPresenter().getQuestions(mContestId, "1");
            }

            @Override
            public void onClickCancle(Object... str) {
                if (mKnowledgeContestEntity.contestSurplusChemAnswer <= 0) {
                    ToastUtils.show("您的剩余答题次数为0");
                    return;
                }
                getPresenter().getQuestions(mContestId, "0");
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(mSelectQuestionsBankDialog, mSelectQuestionsBankDialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onGetPracticeAnswer(PracticeAnswerEntity data) {
        // Unlike startExam, the counts and contest id come from this response's data captured by
        // the listeners, not from the activity fields.
        SelectQuestionsBankDialog mSelectQuestionsBankDialog = SelectQuestionsBankDialog.newInstance(data.practiceSurplusChemAnswer, data.practiceSurplusWholeAnswer);
        mSelectQuestionsBankDialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... str) {
                if (data.practiceSurplusWholeAnswer <= 0) {
                    ToastUtils.show("您的剩余答题次数为0");
                    return;
                }
                getPresenter().getPracticeQuestions(data.contestId, "1");
            }

            @Override
            public void onClickCancle(Object... str) {
                if (data.practiceSurplusChemAnswer <= 0) {
                    ToastUtils.show("您的剩余答题次数为0");
                    return;
                }
                getPresenter().getPracticeQuestions(data.contestId, "0");
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(mSelectQuestionsBankDialog, mSelectQuestionsBankDialog.getTag());
        transaction.commitAllowingStateLoss();
    }
}
