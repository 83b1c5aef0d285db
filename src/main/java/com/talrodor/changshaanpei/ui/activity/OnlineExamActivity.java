/*
 * Shows the online exam screen: the remaining attempts, the last score with a pass or fail badge,
 * and a list of exams that can be started or reviewed. The data arrives in one of two ways: as
 * JSON in the launching intent when the extra "from" is "ThreePostsFragment", or through the
 * presenter callback onGetOnlineExamInfo. Both paths fill mInfoEntity, mExamDuration and mList.
 * Starting an exam, from the confirm dialog or from a list row, goes through the presenter's
 * startExam, and onGetExamList then passes the questions to MockExerciseActivity and closes this
 * screen. Rows whose exam is already taken open LookOverErrorSubjectsActivity instead.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.OnlineExamAdatper;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.OnlineExamContract;
import com.talrodor.changshaanpei.customView.RvLineDecoration;
import com.talrodor.changshaanpei.dialogFragment.MockExamInfoDialog;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.OnlineExamInfoEntity;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.OnlineExamPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
* 在线考试界面
*/
public class OnlineExamActivity extends BaseActivity<OnlineExamContract.p> implements OnlineExamContract.v {
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.left_count)
    TextView mLeftCount;
    @BindView(R.id.finally_count)
    TextView mFinallyCount;
    @BindView(R.id.no_result)
    TextView mNoResult;
    @BindView(R.id.finally_result)
    ImageView mFinallyResult;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Created in initViewAndData, and onGetOnlineExamInfo calls setNewData on it, so that callback
     * can only work once initViewAndData has run.
     */
    private OnlineExamAdatper mOnlineExamAdatper;
    /**
     * Starts as an empty list so the adapter always gets a non-null list when the intent carries
     * no data. The row click handler reads rows from this field, so it must be the same list
     * object the adapter shows.
     */
    private List<OnlineExamInfoEntity.ExamBean> mList = new ArrayList<>();
    private OnlineExamInfoEntity mInfoEntity;
    /**
     * Exam time limit, copied from examDuration and narrowed to int by a cast. It is passed to the
     * info dialog and to MockExerciseActivity as the "totalsec" extra.
     */
    private int mExamDuration;

    /**
    * 点击事件的分发
    */
    @OnClick({R.id.rl_back, R.id.goto_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.goto_exam:
                // The counts and scores come from mInfoEntity. That field is assigned in
                // initViewAndData when the screen was opened from ThreePostsFragment, and
                // by onGetOnlineExamInfo; until then there is nothing to show.
                if (mInfoEntity == null) {
                    break;
                }
                // Builds the dialog from the question counts and scores in mInfoEntity plus the
                // stored duration; the three empty strings and the source tag fill its remaining
                // parameters.
                MockExamInfoDialog dialog = MockExamInfoDialog.newInstance(mInfoEntity.totalNum, mInfoEntity.judgeNum, mInfoEntity.radioNum, mInfoEntity.multiselectNum, mInfoEntity.totalScore, mInfoEntity.passScore, mExamDuration, "", "", "", "OnlineExamActivity");
                dialog.setListener(new DialogfragmentClickListener() {
                    @Override
                    public void onClickConfirm(Object... obj) {
                        // Confirming starts an exam with an empty exam ID, whereas a row click
                        // passes that row's examId.
                        getPresenter().startExam(LocalModle.getClassStuID(), "");
                    }

                    @Override
                    public void onClickCancle(Object... obj) {

                    }
                });
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(dialog, dialog.getTag());
                // commitAllowingStateLoss shows the dialog even after the activity state has been
                // saved, where commit would throw IllegalStateException; the cost is that the
                // dialog may not come back after the activity is recreated.
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
    * 初始化presenter
    */
    @Override
    public OnlineExamContract.p initPresenter() {
        return new OnlineExamPresenter(this);
    }

    /**
    * 进入考试页面
    */
    @Override
    public void onGetExamList(List<ExamInfoEntity> examInfoEntities) {
        // The question list is turned into a JSON string with GsonUtil so it fits in an Intent
        // extra; the "type" extra tells MockExerciseActivity which screen launched it.
        Intent intent = new Intent(OnlineExamActivity.this, MockExerciseActivity.class);
        intent.putExtra("totalsec", mExamDuration);
        intent.putExtra("list", GsonUtil.parseTypeToString(examInfoEntities));
        intent.putExtra("type", "OnlineExamActivity");
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving the exam does not return
        // here.
        finish();
    }

    /**
    * 考试次数的响应
    */
    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity entity) {
        mInfoEntity = entity;
        mExamDuration = (int) entity.examDuration;
        mLeftCount.setText(entity.surplusNum + "");
        // The cast drops any fraction before display, so a score of 87.5 would show as 87.
        mFinallyCount.setText((int) entity.lastScore + "");
        // An examStatus of 2 shows the fail badge and 1 shows the pass badge. Any other value
        // hides both the badge and the score and shows the no-result text instead.
        if(entity.examStatus == 2){
            mFinallyResult.setImageResource(R.drawable.online_buhege);
        }else if (entity.examStatus == 1) {
            mFinallyResult.setImageResource(R.drawable.online_hege);
        } else {
            mFinallyResult.setVisibility(View.GONE);
            mFinallyCount.setVisibility(View.GONE);
            mNoResult.setVisibility(View.VISIBLE);
        }
        // The adapter gets the same list object as mList, so the positions the row click handler
        // receives match the rows on screen.
        mList = entity.exam;
        mOnlineExamAdatper.setNewData(mList);
    }

    /**
    * 获取布局
    */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_online_exam;
    }

    /**
    * 初始化页面和数据
    */
    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("在线考试");
        // The info is read from the "data" extra only when the screen was opened from
        // ThreePostsFragment. Otherwise mList stays empty and nothing in this method fills the
        // labels.
        if ("ThreePostsFragment".equals(mIntent.getStringExtra("from"))) {
            // These are the same steps as onGetOnlineExamInfo, except that the adapter does not
            // exist yet, so mList is handed over when the adapter is created below.
            mInfoEntity = GsonUtil.parseJsonStringToType(mIntent.getStringExtra("data"), OnlineExamInfoEntity.class);
            mExamDuration = (int) mInfoEntity.examDuration;
            mLeftCount.setText(mInfoEntity.surplusNum + "");
            mFinallyCount.setText((int) (mInfoEntity.lastScore) + "");
            if(mInfoEntity.examStatus == 2){
                mFinallyResult.setImageResource(R.drawable.online_buhege);
            }else if (mInfoEntity.examStatus == 1) {
                mFinallyResult.setImageResource(R.drawable.online_hege);
            } else {
                mFinallyResult.setVisibility(View.GONE);
                mFinallyCount.setVisibility(View.GONE);
                mNoResult.setVisibility(View.VISIBLE);
            }
            mList = mInfoEntity.exam;
        }

        SpannableString spannableString = new SpannableString("注意: 如果第一次考试不合格可进行一次补考，总共2次考试机会!");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // The span covers index 24 up to 25, which is the character "2" in the notice, so only the
        // attempt count is drawn red. Editing the notice text shifts this index.
        spannableString.setSpan(colorSpan, 24, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvNotice.setText(spannableString);
        mOnlineExamAdatper = new OnlineExamAdatper(R.layout.item_online_exam, mList);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Dp2pxUtil converts 5 dp to pixels before the value is given to the row decoration.
        mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), 0));
        mRv.setAdapter(mOnlineExamAdatper);
        mOnlineExamAdatper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.e("onItemChildClick", "position-->" + position);
                // This reads from mList rather than from the adapter argument; both refer to the
                // same list.
                OnlineExamInfoEntity.ExamBean examBean = mList.get(position);
                // A status of 0 means the row's exam can still be started with its examId. Any
                // other status opens that exam's paper for review, with the "type" extra set to
                // "MyScoreActivity".
                if (examBean.status == 0) {
                    getPresenter().startExam(LocalModle.getClassStuID(), examBean.examId);
                } else {//跳转到查看考试试卷页面
                    Intent intent = new Intent(OnlineExamActivity.this, LookOverErrorSubjectsActivity.class);
                    intent.putExtra("type", "MyScoreActivity");
                    intent.putExtra("examId", examBean.examId);
                    startActivity(intent);
                }
            }
        });

    }
}
