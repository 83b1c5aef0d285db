/*
 * Shows a pull-to-refresh list of safety news items and opens a tapped item's link in
 * WebviewActivity. Pull-to-refresh, and the automatic refresh at start, go through loadNewData to
 * the presenter, which passes the items back through onGetNewsList. The position of the last
 * tapped item is kept, so that when the detail page returns that item can be flagged as read and
 * redrawn.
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
import com.talrodor.changshaanpei.adapters.SafetyConsultMsgAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SafetyConsultContract;
import com.talrodor.changshaanpei.entity.SafetyNewsEntity;
import com.talrodor.changshaanpei.presenters.SafetyConsultPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SafetyConsultActivity extends BaseActivity<SafetyConsultContract.p> implements SafetyConsultContract.v {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private SafetyConsultMsgAdapter mAdapter;


    /**
     * Starts empty so the adapter has a list before the first load, and is replaced outright by
     * each result from onGetNewsList.
     */
    private List<SafetyNewsEntity> mMsgEntities = new ArrayList<>();
    /**
     * Position of the last item that opened a detail page; onActivityResult reads it to mark that
     * item as read.
     */
    private int clickPos;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_safety_consult;
    }

    @Override
    public void onGetNewsList(List<SafetyNewsEntity> newsList) {
        // Keeping the presenter's list as the field means the click handler and onActivityResult
        // index the same list the adapter shows.
        mMsgEntities = newsList;
        mAdapter.setNewData(mMsgEntities);
    }

    @Override
    public SafetyConsultContract.p initPresenter() {
        return new SafetyConsultPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("安全资讯");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new SafetyConsultMsgAdapter(R.layout.item_safety_consult_msg, mMsgEntities);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item with no URL, or an empty list, shows a toast instead of opening
                // anything, and clickPos is left unchanged.
                if (mMsgEntities.size() > 0 && !TextUtils.isEmpty(mMsgEntities.get(position).msgURL)) {
                    clickPos = position;
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mMsgEntities.get(position).msgURL);
                    intent.putExtra("messageId", mMsgEntities.get(position).messageId);
                    intent.putExtra("from", "SafetyConsultActivity");
                    intent.putExtra("title", "资讯详情");
                    // Request code 100 is the value onActivityResult checks for before it marks
                    // the item as read.
                    startActivityForResult(intent, 100);
                } else {
                    ToastUtils.show("未找到相应的链接");
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no paging here; load-more only ends the spinner and never adds items.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });
        // Starts a refresh as soon as the screen opens, which calls onRefresh and so loadNewData,
        // so the first load goes the same way as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for the detail page's result, whatever the result code, and marks the last
        // tapped entry as read if it is still in the list.
        if (requestCode == 100 && clickPos < mMsgEntities.size()) {
            mMsgEntities.get(clickPos).isRead = true;
            mAdapter.setNewData(mMsgEntities);
        }
    }

    public void loadNewData() {
        // If no presenter is attached, the refresh is not requested.
        if (getPresenter() != null) {
            // The refresh layout goes with the request, so the presenter gets the view whose
            // refresh state is tied to this load.
            getPresenter().getNewsList(LocalModle.getdeptEmpId(), mRefreshLayout);
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
