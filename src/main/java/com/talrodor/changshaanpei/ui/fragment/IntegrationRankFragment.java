/*
 * Shows one of two integration rankings as a vertical list with dividers. The ranking is chosen by
 * the string given to newInstance. initViewAndData reads that string back from the arguments and
 * builds the adapter over an empty list. It then asks the presenter for the weekly ranking when
 * the string is "1", and for the total ranking for anything else, including a missing argument.
 * The presenter answers through one of the two view callbacks, and each callback replaces the
 * adapter's data as a whole.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.IntegrationRankAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.IntegrationRankListContact;
import com.talrodor.changshaanpei.entity.IntegrationRankEntity;
import com.talrodor.changshaanpei.presenters.IntegrationRankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分榜单
 */

public class IntegrationRankFragment extends BaseFragment<IntegrationRankListContact.presenter> implements IntegrationRankListContact.view{
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Bundle key under which newInstance stores the ranking selector and initViewAndData reads it
     * back.
     */
    private static final String ARG_PARAM1 = "params";

    /**
     * Starts as an empty string, so with no arguments the comparison against "1" fails and the
     * total ranking is loaded.
     */
    private String mParams = "";

    // 适配器
    private IntegrationRankAdapter adapter;
    // 数据源
    private List<IntegrationRankEntity> mList = new ArrayList<>();

    public IntegrationRankFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param "1"为本周排行榜，其他为积分榜单
     * @return A new instance of fragment IntegrationRankFragment.
     */
    public static IntegrationRankFragment newInstance(String param) {
        // The selector travels in the arguments Bundle rather than a field, so it is still there
        // when the system recreates the fragment through the empty constructor.
        IntegrationRankFragment fragment = new IntegrationRankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_integration_detail;
    }

    @Override
    protected void initViewAndData(View view) {
        if (getArguments() != null) {
            mParams = getArguments().getString(ARG_PARAM1);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is built over mList, which nothing here fills; results arrive later through
        // setNewData in the callbacks.
        adapter = new IntegrationRankAdapter(R.layout.item_integration_rank, mList);
        mRv.setAdapter(adapter);

        // TextUtils.equals accepts null, so a null value from the Bundle also takes the
        // total-ranking branch.
        if (TextUtils.equals(mParams, "1")){
            // 加载本周排行榜
            getPresenter().getIntegrationWeekRank();
        }else{
            // 加载积分榜单
            getPresenter().getExchangeIntegrationTotalRank();
        }
    }

    @Override
    public IntegrationRankListContact.presenter initPresenter() {
        return new IntegrationRankPresenter(this);
    }

    @Override
    public void onGetIntegrationWeekRank(List<IntegrationRankEntity> data) {
        adapter.setNewData(data);
    }

    @Override
    public void onGetExchangeIntegrationTotalRank(List<IntegrationRankEntity> data) {
        adapter.setNewData(data);
    }
}
