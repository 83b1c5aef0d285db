/*
 * Shows a list of answer details for one contest. initViewAndData sets up the toolbar and a
 * RecyclerView backed by an adapter, then asks the presenter for answers using the "contestId"
 * intent extra. The presenter delivers results to onGetAnswers, which hands them to the adapter.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.AnswerDetailAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.AnswerDetailContract;
import com.talrodor.changshaanpei.entity.AnswerDetailEntity;
import com.talrodor.changshaanpei.presenters.AnswerDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailActivity extends BaseActivity<AnswerDetailContract.p> implements AnswerDetailContract.v {

    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.tool_bar_right)
    TextView mToolBarRight;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private AnswerDetailAdapter mAnswerDetailAdapter;
    /**
     * Starts as an empty list so the adapter has a list to show before any data arrives.
     */
    private List<AnswerDetailEntity> mEntities = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_answer_detail;
    }

    @Override
    public void onGetAnswers(List<AnswerDetailEntity> entities) {
        // The field is pointed at the presenter's list and then given to the adapter as its new
        // data.
        mEntities = entities;
        mAnswerDetailAdapter.setNewData(mEntities);
    }

    @Override
    public AnswerDetailContract.p initPresenter() {
        return new AnswerDetailPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("答题明细");
        // The toolbar's right side shows the mobile number stored in LocalModle.
        mToolBarRight.setText(LocalModle.getMobile());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAnswerDetailAdapter = new AnswerDetailAdapter(R.layout.item_answer_detail, mEntities);
        mRv.setAdapter(mAnswerDetailAdapter);
        // The request is made only after the adapter exists, because onGetAnswers uses it. The
        // contest id is null if the extra was not passed.
        getPresenter().getAnswers(getIntent().getStringExtra("contestId"));
    }


    @OnClick(R.id.tool_bar_back)
    public void onViewClicked() {
        finish();
    }
}
