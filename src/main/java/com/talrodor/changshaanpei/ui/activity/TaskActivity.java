/*
 * Shows the points (integral) screen from a TaskEntity passed as JSON in the "data" extra: the
 * total score and a list of tasks behind a header row. Tapping a task picks an action by taskType.
 * Types 0 to 2 ask the presenter for daily, weekly or monthly questions, and type 3 opens
 * SafetyConsultActivity. The presenter answers through the onGet* callbacks, which show a dialog
 * or start an exercise screen. The monthly flow needs this order: onGetMonthlyQuestion stores the
 * entity, its dialog's confirm calls getMonthlyExam, and onGetMonthlyExam then reads the stored
 * entity's examDuration.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.TaskAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.TaskContacts;
import com.talrodor.changshaanpei.dialogFragment.DailyStudyDialog_2;
import com.talrodor.changshaanpei.dialogFragment.MockExamInfoDialog;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MonthlyQuestionInfoEntity;
import com.talrodor.changshaanpei.entity.TaskEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.TaskPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */
public class TaskActivity extends BaseActivity<TaskContacts.p> implements TaskContacts.v {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Replaced in initViewAndData by the list inside the parsed TaskEntity. The adapter and the
     * click handler both read that same list.
     */
    private List<TaskEntity.TaskBean> mTaskEntityList =new ArrayList<>();
    private TaskAdapter mAdapter;
    private TaskEntity mTaskEntity;
    @BindView(R.id.score)
    TextView mScore;

    /**
     * Filled from the first four tasks at start-up and passed on unchanged to
     * IntegralDetailActivity.
     */
    private String everydayTaskId;
    private String weeklyTaskId;
    private String monthlyTaksId;
    private String noticeTaskId;

    @Override
    public TaskContacts.p initPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_activity;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mTitle.setText("积分");
        // The "data" extra must hold TaskEntity JSON. If it is absent or its task list is null,
        // the next lines throw.
        mTaskEntity= GsonUtil.parseJsonStringToType(mIntent.getStringExtra("data"),TaskEntity.class);
        mTaskEntityList = mTaskEntity.task;

        // Takes the list as positional. Entries 0 to 3 are read as the daily, weekly, monthly and
        // notice tasks, and a list with fewer than four entries throws IndexOutOfBoundsException.
        everydayTaskId = mTaskEntityList.get(0).taskId;
        weeklyTaskId = mTaskEntityList.get(1).taskId;
        monthlyTaksId = mTaskEntityList.get(2).taskId;
        noticeTaskId = mTaskEntityList.get(3).taskId;
        // Concatenating with "" passes a String, so setText never takes the total as a string
        // resource id.
        mScore.setText(""+mTaskEntity.totalIntegral);
        mAdapter = new TaskAdapter(R.layout.item_task, mTaskEntityList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap does nothing unless LocalModle.isFullStaff() is true and getEmpEntity()
                // returns an employee.
                if (!LocalModle.isFullStaff()){
                    return;
                }
                TaskEntity.TaskBean bean = mTaskEntityList.get(position);
                UserInfoEntity.EmpBean emp = LocalModle.getEmpEntity();
                if (emp == null){
                    return;
                }
                // Only taskType values 0 to 3 act. Any other value leaves the tap without effect.
                switch (bean.taskType){
                    case 0:
                        getPresenter().getEveryDayQuestion(emp.deptEmpId);
                        break;
                    case 1:
                        getPresenter().getWeeklyQuestion(emp.deptEmpId, false);
                        break;
                    case 2:
                        getPresenter().getMonthlyQuestion(emp.deptEmpId);
                        break;
                    case 3:
                        startActivity(new Intent(TaskActivity.this, SafetyConsultActivity.class));
                        break;
                }
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The header is inflated with the RecyclerView's parent only to resolve its layout params.
        // Passing false for attachToRoot keeps it out of that parent, so the adapter can own it.
        mAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.item_task_header, (ViewGroup) mRv.getParent(), false));
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onGetEveryDayQuestion(final EveryDayQuestionEntity entity) {
        // The entity is handed to the dialog as a JSON string built by GsonUtil.
        DailyStudyDialog_2 dialog = DailyStudyDialog_2.newInstance(GsonUtil.parseTypeToString(entity));
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog,dialog.getTag());
        // commitAllowingStateLoss does not throw when the activity's state has already been saved.
        // In that case the dialog is not restored afterwards.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onGetWeeklyQuestion(List<WeeklyQuestionBean> result) {
        // A null or empty result shows the "暂无题目" (no questions yet) toast and opens nothing.
        if (result == null || result.size() == 0){
            ToastUtils.show("暂无题目");
            return;
        }
        String json = GsonUtil.parseTypeToString(result);
        LogUtils.e("json",json);
        startActivity(new Intent(getActivity(),WeeklyExeciseDetailActivity.class).putExtra("data",json));
    }

    /**
     * Written by onGetMonthlyQuestion and read by onGetMonthlyExam. onGetMonthlyExam therefore
     * must not run before a monthly question has been received.
     */
    private MonthlyQuestionInfoEntity mMonthlyQuestionInfoEntity;
    @Override
    public void onGetMonthlyQuestion(final MonthlyQuestionInfoEntity item) {
        mMonthlyQuestionInfoEntity = item;
        // The (int) casts drop any fractional part. For example, a totalScore of 99.5 is shown as
        // 99.
        MockExamInfoDialog dialog = MockExamInfoDialog.newInstance(item.totalNum,item.judgeNumT,item.radioNumT,item.multiselectNumT,
                (int)item.totalScore,(int)item.passScore,(int)item.examDuration,"",item.ruleId,item.empTaskId,"monthly");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... data) {
                // The exam is requested only on confirm. Cancel does nothing and leaves the
                // dialog's dismissal to the dialog.
                getPresenter().getMonthlyExam(item.empTaskId,item.ruleId,LocalModle.getdeptEmpId());
            }

            @Override
            public void onClickCancle(Object... data) {

            }
        });
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.add(dialog,dialog.getTag());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onGetMonthlyExam(List<ExamInfoEntity> result) {
        if (result != null && result.size() != 0){
            Intent intent = new Intent(getActivity(),MockExerciseActivity.class);
            intent.putExtra("type","MonthlyExam");
            // Reads the duration stored by onGetMonthlyQuestion, so a non-empty exam list arriving
            // first would throw NullPointerException here.
            intent.putExtra("totalsec",(int)mMonthlyQuestionInfoEntity.examDuration);
            intent.putExtra("list",GsonUtil.parseTypeToString(result));
            startActivity(intent);
        }else {
            ToastUtils.show("暂无题目");
        }
    }

    @OnClick({R.id.back, R.id.detail, R.id.img_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail://任务详情
                // Sends the four task ids captured in initViewAndData. The key spelling
                // "monthlyTaksId" must match what IntegralDetailActivity reads.
                startActivity(new Intent(this, IntegralDetailActivity.class).
                        putExtra("everydayTaskId",everydayTaskId)
                        .putExtra("weeklyTaskId",weeklyTaskId)
                        .putExtra("monthlyTaksId",monthlyTaksId)
                        .putExtra("noticeTaskId",noticeTaskId)
                );
                break;
            case R.id.img_rule://积分规则
                // The "from" extra tells BigPicActitity that TaskActivity opened it.
                Intent intent2 = new Intent(this, BigPicActitity.class);
                intent2.putExtra("from","TaskActivity");
                startActivity(intent2);
                break;
        }
    }
}
