/*
 * Shows a pull-to-refresh list of safety news items and opens a tapped item's link in
 * WebviewActivity. initViewAndData gives the adapter the shared mMsgEntities list and calls
 * autoRefresh. autoRefresh triggers onRefresh, which calls loadNewData, which asks the presenter
 * for news using the employee id. The presenter reports back through onGetNewsList, which replaces
 * mMsgEntities and hands the new list to the adapter. The click handler indexes mMsgEntities by
 * adapter position, so that field must stay the same list the adapter is showing.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.talrodor.changshaanpei.adapters.PublicSafetyConsultMsgAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.PublicSafetyConsultContract;
import com.talrodor.changshaanpei.entity.ConslutMsgEntity;
import com.talrodor.changshaanpei.presenters.PublicSafetyConsultPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PublicSafetyConsultActivity extends BaseActivity<PublicSafetyConsultContract.p> implements PublicSafetyConsultContract.v {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;

    private PublicSafetyConsultMsgAdapter mAdapter;
    /**
     * Starts as an empty list so the adapter has a list before any data arrives; onGetNewsList
     * replaces it by reference.
     */
    private List<ConslutMsgEntity.NewsBean> mMsgEntities = new ArrayList<>();
    private int clickPos;

    @Override
    public void onGetNewsList(ConslutMsgEntity conslutMsgEntity) {
        // The field is reassigned rather than filled in place, so the item click handler and
        // onActivityResult both see the new list.
        mMsgEntities = conslutMsgEntity.news;
        mAdapter.setNewData(mMsgEntities);
    }

    @Override
    public PublicSafetyConsultPresenter initPresenter() {
        return new PublicSafetyConsultPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_safety_consult;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("安全资讯");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new PublicSafetyConsultMsgAdapter(R.layout.item_safety_consult_msg, mMsgEntities);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check covers the empty list, and TextUtils.isEmpty treats a null msgURL
                // as empty. For example, tapping an item whose msgURL is "" shows the "not found"
                // toast instead of opening the web view.
                if (mMsgEntities.size() > 0 && !TextUtils.isEmpty(mMsgEntities.get(position).msgURL)) {
                    clickPos = position;
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mMsgEntities.get(position).msgURL);
                    intent.putExtra("from", "SafetyConsultActivity");
                    intent.putExtra("title", "资讯详情");
                    // Request code 100 is sent, but onActivityResult does not check the code or
                    // the result.
                    startActivityForResult(intent, 100);
                } else ToastUtils.show("未找到相应的链接");
            }
        });


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing and only ends the footer's loading state, so the list
                // is a single page that changes only on refresh.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });

        // autoRefresh fires onRefresh, which performs the first load, so no separate initial
        // request is made.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebinds the current list on every return from any started activity, whatever the request
        // or result code.
        mAdapter.setNewData(mMsgEntities);
    }

    public void loadNewData() {
        // When no presenter is attached, nothing is requested and this method does not end the
        // refresh that autoRefresh started.
        if (getPresenter() != null) getPresenter().getNewsList(LocalModle.getdeptEmpId(), mRefreshLayout);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
