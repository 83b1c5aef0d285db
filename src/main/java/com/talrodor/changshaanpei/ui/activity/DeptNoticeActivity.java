/*
 * Lists either notices or study material for the current department employee, chosen by the "type"
 * string extra. "0" and "1" set the title and a matching requestType; any other value leaves the
 * title unchanged and requestType at 0. The presenter's result arrives in onGetNotices and
 * replaces the list. Tapping a row sends that entity as JSON, along with requestType as an int, to
 * DeptNoticeDetailActivity.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.DeptNoticeAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.DeptNoticeContract;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.presenters.DeptNoticePresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class DeptNoticeActivity extends BaseActivity<DeptNoticeContract.p> implements DeptNoticeContract.v {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    private DeptNoticeAdapter mAdapter;

    /**
     * Starts as an empty list so the adapter has non-null data before loading; onGetNotices then
     * replaces it with the same list it passes to the adapter.
     */
    private List<DeptNoticeEntity> mEntityList =new ArrayList<>();
    private int requestType;

    @Override
    public void onGetNotices(List<DeptNoticeEntity> list) {
        mEntityList = list;
        mAdapter.setNewData(mEntityList);

    }

    @Override
    public DeptNoticeContract.p initPresenter() {
        return new DeptNoticePresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mAdapter = new DeptNoticeAdapter(mEntityList);

        // A missing or unexpected "type" value matches neither branch.
        if ("0".equals(mIntent.getStringExtra("type"))) {
            mToolBarTitle.setText("公告");
            requestType = 0;
        } else if ("1".equals(mIntent.getStringExtra("type"))) {
            mToolBarTitle.setText("学习资料");
            requestType = 1;
        }

        // The source is set before the adapter is attached to the RecyclerView.
        mAdapter.setSource(requestType);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mEntityList, which is the list object the adapter shows
                // once onGetNotices has run.
                DeptNoticeEntity entity = mEntityList.get(position);
                // The detail screen parses "data" back with GsonUtil and reads "type" with
                // getIntExtra.
                startActivity(new Intent(DeptNoticeActivity.this,DeptNoticeDetailActivity.class)
                        .putExtra("data", GsonUtil.parseTypeToString(entity))
                        .putExtra("type",requestType)
                );
            }
        });

        getPresenter().getNotices(LocalModle.getdeptEmpId(),requestType);



    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice;
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }


}
