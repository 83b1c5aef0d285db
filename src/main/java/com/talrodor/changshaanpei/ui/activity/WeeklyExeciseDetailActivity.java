/*
 * Lists the weekly practice weeks, starting from the JSON in the "data" extra. Tapping a week that
 * has started and has questions opens ChapterExeActivity with that week's questions, and marks
 * that a week was opened. When the user comes back, onRestart asks the presenter for the weeks
 * again using LocalModle.getdeptEmpId(), and onGetWeeklyQuestion swaps in the new list. mList is
 * shared by the adapter and the click listener, so both always change together.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.WeeklyExeciseDetailAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.WeeklyExeciseDetailContract;
import com.talrodor.changshaanpei.entity.WeeklyQuestionBean;
import com.talrodor.changshaanpei.presenters.WeeklyExeciseDetailPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 每周一练: the weeks the caller passes ("data" = JSON list of WeeklyQuestionBean). A week that
 * has started opens its questions in ChapterExeActivity; the list is reloaded on return, so the
 * counts show the answers just given.
 */
public class WeeklyExeciseDetailActivity extends BaseActivity<WeeklyExeciseDetailContract.p> implements WeeklyExeciseDetailContract.v {
    /** timeOut value of a week that has not started yet (the adapter hides its details). */
    private static final int NOT_STARTED = 2;

    private WeeklyExeciseDetailAdapter mAdapter;
    /**
     * Starts empty so the adapter has a non-null list when the extra is missing or doesn't parse.
     * It is replaced by reference, never copied, so the listener's positions index the same list
     * the adapter shows.
     */
    private List<WeeklyQuestionBean> mList = new ArrayList<>();
    /**
     * Makes onRestart reload only after a week was opened, not after other trips away such as the
     * home screen.
     */
    private boolean mOpened;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_weekly_execise_detail;
    }

    @Override
    public WeeklyExeciseDetailContract.p initPresenter() {
        return new WeeklyExeciseDetailPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        // No view binding exists for this screen: views are looked up by id.
        ((TextView) findViewById(R.id.toolbar_title)).setText("每周一练");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<WeeklyQuestionBean> data = GsonUtil.parseJsonArrayStringToList(mIntent.getStringExtra("data"), WeeklyQuestionBean.class);
        // A null parse result keeps the empty list from the field initializer.
        if (data != null) {
            mList = data;
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WeeklyExeciseDetailAdapter(R.layout.item_weekly_execise_detail, mList);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the current mList, which is the same list the adapter holds, so position
                // picks the tapped row even after a reload.
                WeeklyQuestionBean bean = mList.get(position);
                // A week that hasn't started is refused. Any other timeOut value is passed on to
                // ChapterExeActivity as "status".
                if (bean.timeOut == NOT_STARTED) {
                    ToastUtils.show("本周答题尚未开始");
                    return;
                }
                if (bean.questions == null || bean.questions.isEmpty()) {
                    ToastUtils.show("暂无题目");
                    return;
                }
                // Set before the new screen starts, so the next onRestart knows to reload.
                mOpened = true;
                startActivity(new Intent(WeeklyExeciseDetailActivity.this, ChapterExeActivity.class)
                        .putExtra("from", "fullstaff_weeklyquestion")
                        .putExtra("data", GsonUtil.parseTypeToString(bean.questions))
                        .putExtra("pos", position)
                        .putExtra("status", bean.timeOut));
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mOpened) {
            // Cleared before the request, so each opened week causes exactly one reload.
            mOpened = false;
            getPresenter().getWeeklyQuestion(LocalModle.getdeptEmpId(), false);
        }
    }

    @Override
    public void onGetWeeklyQuestion(List<WeeklyQuestionBean> data) {
        // A null answer keeps the current list and rows unchanged.
        if (data != null) {
            mList = data;
            mAdapter.setNewData(mList);
        }
    }
}
