/*
 * Lists the mock exams for the local class student ID and starts the one the user taps.
 * initViewAndData sets up the list and asks the presenter for data. onGetZhuAnMockInfo then fills
 * two summary lines from the first exam and fills the rows from the whole list. A row tap caches
 * that row's entity and asks the presenter to start its exam. onGetExamInfo opens the exercise
 * screen with the cached entity's duration and closes this screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.MockZhuAnInfoAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.MockZhuAnInfoContact;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MockZhuAnInfoEntity;
import com.talrodor.changshaanpei.presenters.MockInfoZhuAnPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MockZhuAnInfoActivity extends BaseActivity<MockZhuAnInfoContact.presenter>
        implements MockZhuAnInfoContact.view {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.activity_testinfo_detail)
    TextView mActivityTestinfoDetail;
    @BindView(R.id.activity_testinfo_detail_2)
    TextView mActivityTestinfoDetail2;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Set by a row tap and read by onGetExamInfo, so it holds the exam most recently tapped.
     */
    private MockZhuAnInfoEntity infoEntity;
    /**
     * Starts as an empty list handed to the adapter. It is replaced by the presenter's list, which
     * setNewData also receives, so row positions stay aligned with its indices.
     */
    private List<MockZhuAnInfoEntity> mEntities = new ArrayList<>();
    private MockZhuAnInfoAdapter mAdapter;

    @Override
    public void onGetZhuAnMockInfo(List<MockZhuAnInfoEntity> list) {
        this.mEntities = list;
        if (list.isEmpty()) {
            mAdapter.setNewData(list);
            return;
        }
        // An empty list only empties the rows. The summary lines come only from the first entry,
        // while the whole list fills the rows.
        MockZhuAnInfoEntity entity = list.get(0);
        mActivityTestinfoDetail.setText(
                "1. 总题数: " +
                        entity.totalNum +
                        "个 " + "判断题: " +
                        entity.judgeNumT +
                        "个 (每题" +
                        entity.judgeMarkTScore +
                        "分) " + "单选题: " +
                        entity.radioNumT +
                        "个 (每题" +
                        entity.radioMarkTScore +
                        "分) " + "多选题: " +
                        entity.multiselectNumT +
                        "个 (每题" +
                        entity.multiselectMarkTScore +
                        "分)");

        mActivityTestinfoDetail2.setText("2. 总分: " +
                entity.totalScore +
                "分; " +
                "及格：" +
                entity.passScore +
                "分; " +
                "考试时长: " +
                (entity.examDuration / 60) +
                "分钟 ");

        mAdapter.setNewData(list);
    }

    @Override
    public void onGetExamInfo(List<ExamInfoEntity> list) {
        Intent intent = new Intent(this, MockExerciseActivity.class);
        // Uses the tapped row's duration and the "zhu_an" type, unlike the single-exam screen's
        // "startinfo".
        intent.putExtra("totalsec", infoEntity.examDuration);
        intent.putExtra("type", "zhu_an");
        intent.putExtra("list", GsonUtil.parseTypeToString(list));
        startActivity(intent);
        finish();
    }

    @Override
    public MockZhuAnInfoContact.presenter initPresenter() {
        return new MockInfoZhuAnPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_testinfo_zhuan;
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("注安师考试");

        // The anonymous manager reports vertical scrolling as always possible, whatever the
        // content.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        mRv.setLayoutManager(manager);
        // Built with the initial empty mEntities. Rows appear only after onGetZhuAnMockInfo calls
        // setNewData.
        mAdapter = new MockZhuAnInfoAdapter(R.layout.item_mock_zhuan, mEntities);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mEntities, which matches the adapter's data once both hold
                // the same list.
                infoEntity = mEntities.get(position);
                getPresenter().startZhuAnExam(infoEntity.ruleId, LocalModle.getClassStuID());
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_decoration_zhuan));
        mRv.addItemDecoration(itemDecoration);

        mRv.setAdapter(mAdapter);
        // Requested last, so mAdapter already exists when onGetZhuAnMockInfo calls setNewData on
        // it.
        getPresenter().getZhuAnMockInfo(LocalModle.getClassStuID());
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
