/*
 * Shows the member's exam results: a pass-rate gauge, counts, a class rank and a list of exams.
 * getData checks connectivity and then asks the presenter for score info. The presenter replies
 * through getMyExemsInfo, which fills the views and list and sets the go-to-test routing. Tapping
 * an item either starts the exam through startExam, whose reply comes back in onGetExamList, or
 * opens the error review. mExamDuration carries the exam length between these two steps.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.MyScoreAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.MyScoreContact;
import com.talrodor.changshaanpei.customView.MyView;
import com.talrodor.changshaanpei.customView.RvLineDecoration;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MyScoreEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.MyAchievementPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成绩
 */
public class MyScoreActivity extends BaseActivity<MyScoreContact.presenter> implements MyScoreContact.view {
    @BindView(R.id.tool_bar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.class_order)
    TextView mClassOrder;
    @BindView(R.id.go_to_test)
    TextView mGoToTest;
    @BindView(R.id.class_order_num)
    TextView class_order_num;
    @BindView(R.id.myView)
    MyView mMyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;
    @BindView(R.id.no_date_view)
    RelativeLayout no_date_view;

    /**
     * Created in getData only on the online path; getMyExemsInfo calls setNewData on it.
     */
    private MyScoreAdapter adapter;
    /**
     * Holds the tapped exam's examDate from the item click until onGetExamList sends it as the
     * totalsec extra, so the click must set it before calling startExam.
     */
    private int mExamDuration;
    /**
     * Item clicks read this list by position. It is replaced with entity.myScore at the same
     * moment the adapter gets that list, so positions match the rows on screen.
     */
    private List<MyScoreEntity.MyScoreBean> myScore = new ArrayList<>();


    @Override
    public void initViewAndData() {
        useIntrudeBar();

        //我的成绩
        mToolbarTitle.setText("我的成绩");

        getData();
    }

    /**
     * Checks connectivity once. If online, it builds the adapter, the click handler and the list,
     * then requests score info. If offline, it shows no_date_view and makes nodata_img retry by
     * calling getData again.
     */
    public void getData() {
        if(NetworkUtil.isNetworkAvailable()){
            no_date_view.setVisibility(View.GONE);
            adapter = new MyScoreAdapter(R.layout.item_online_exam, myScore);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    MyScoreEntity.MyScoreBean myScoreBean = myScore.get(position);
                    // When isPass is 0 the exam is started: an examDate of 3600 is stored,
                    // startExam runs, and onGetExamList later passes totalsec 3600. Any other
                    // value opens the error review for that examId.
                    if (myScoreBean.isPass == 0) {
                        mExamDuration = myScoreBean.examDate;
                        getPresenter().startExam(LocalModle.getClassStuID(), myScoreBean.examId);
                    } else {
                        Intent intent = new Intent(MyScoreActivity.this, LookOverErrorSubjectsActivity.class);
                        intent.putExtra("type", "MyScoreActivity");
                        intent.putExtra("examId", myScoreBean.examId);
                        startActivity(intent);
                    }
                }
            });

            //线性布局
            mRecyclerView.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(6), Dp2pxUtil.dp2px(6)));
            mRecyclerView.setLayoutManager(new LinearLayoutManager(MyScoreActivity.this, RecyclerView.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
            // Sent only after the adapter is attached, so getMyExemsInfo can call setNewData on
            // it.
            getPresenter().getScoreInfo(LocalModle.getClassStuID(), LocalModle.getMemberId());
        }else{
            no_date_view.setVisibility(View.VISIBLE);
            // The retry runs the whole check again, and a successful retry hides the placeholder.
            nodata_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
        } 
    }

    @Override
    public void onGetExamList(List<ExamInfoEntity> beans) {
        // Opens MockExerciseActivity with the exam duration and the questions as a JSON string
        // from GsonUtil. It then finishes this screen, so going back does not return to the score
        // list.
        Intent intent = new Intent(MyScoreActivity.this, MockExerciseActivity.class);
        intent.putExtra("totalsec", mExamDuration);
        intent.putExtra("list", GsonUtil.parseTypeToString(beans));
        intent.putExtra("type", "OnlineExamActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public void getMyExemsInfo(MyScoreEntity entity) {
        // The pass value is shown as a percentage and scaled by 3 for the gauge: pass 80 shows
        // "80%" and calls change(240).
        mMyView.setNeedshowType("");
        mMyView.setTextPaintSize(35);
        mMyView.setScore(entity.pass + "%");
        mMyView.setSesameLevel("合格率");
        mMyView.change(entity.pass * 3);
        // Appending "" turns each value into a String, so setText receives text.
        mTv1.setText(entity.passCount + "");
        mTv2.setText(entity.examCount + "");
        mTv3.setText(entity.avgScore + "");
        class_order_num.setText(entity.passRank + "");

        // The listener is set only once scores have loaded, so taps on the go-to-test view before
        // that do nothing.
        mGoToTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online users and full staff go straight to the public mock exam. Other users are
                // checked in order: memberRole 3 is told to log in, examType 1 is told the exam is
                // not open, examType 2 is told it has expired. Everyone else goes to
                // MockZhuAnInfoActivity if jobType is true, and to the public mock exam otherwise.
                if (LocalModle.isOnlineUser()) {
                    startActivity(new Intent(MyScoreActivity.this, PublicMockExamInfoActivity.class));
                } else if (LocalModle.isFullStaff()) {
                    startActivity(new Intent(MyScoreActivity.this, PublicMockExamInfoActivity.class));
                } else {
                    UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
                    if (localEntity.memberRole == 3) {
                        ToastUtils.show("登录后即可体验该功能!");
                    } else if (localEntity.examType == 1) {
                        ToastUtils.show("模拟考试未开放!");
                    } else if (localEntity.examType == 2) {
                        ToastUtils.show("模拟考试已过期!");
                    } else {
                        if (localEntity.jobType) {
                            startActivity(new Intent(getActivity(), MockZhuAnInfoActivity.class));
                        } else {
                            startActivity(new Intent(MyScoreActivity.this, PublicMockExamInfoActivity.class));
                        }
                    }
                }
            }
        });

        // Both the field and the adapter now hold the same list, which keeps the position lookup
        // in the item click in step with the rows.
        myScore = entity.myScore;
        adapter.setNewData(myScore);
    }

    @Override
    public MyScoreContact.presenter initPresenter() {
        return new MyAchievementPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_achievements;
    }


    /**
     * Bound only to rl_back, so the switch has a single case.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
