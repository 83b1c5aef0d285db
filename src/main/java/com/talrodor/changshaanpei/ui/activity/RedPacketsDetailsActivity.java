/*
 * Shows the red-packet detail entries for one contest in a list. The contest id arrives as the
 * "data" extra. initViewAndData attaches an adapter over an empty list and asks the presenter for
 * the entries. The presenter returns them through onGetData, which hands them to the adapter.
 * Tapping rl_back closes the screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.RedPacketsDetailsAdatpter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.RedPacketsDetailsContract;
import com.talrodor.changshaanpei.entity.RedPacketsDetailEntity;
import com.talrodor.changshaanpei.presenters.RedPacketsDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class RedPacketsDetailsActivity extends BaseActivity<RedPacketsDetailsContract.p> implements RedPacketsDetailsContract.v {


    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Starts empty so the adapter can be attached before any data arrives.
     */
    private List<RedPacketsDetailEntity> mList = new ArrayList<>();
    private RedPacketsDetailsAdatpter mAdatpter;
    private String mContestId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public RedPacketsDetailsContract.p initPresenter() {
        return new RedPacketsDetailsPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar(); //沉浸式状态栏
        mContestId = mIntent.getStringExtra("data");
        mToolBarTitle.setText("中兑奖明细");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdatpter = new RedPacketsDetailsAdatpter(R.layout.item_red_packet_detail, mList);
        // The adapter is attached before the fetch below, so onGetData always finds a non-null
        // adapter.
        mRv.setAdapter(mAdatpter);

        // 获取数据
        getPresenter().getData(mContestId);
    }

    @Override
    public void onGetData(List<RedPacketsDetailEntity> mList) {
        // The parameter shadows the field; this swaps in the presenter's list instead of copying
        // into the old one.
        this.mList=mList;
        mAdatpter.setNewData(this.mList);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
