/*
 * Shows a vertical, divided list of integration detail entries. The "params" argument chooses
 * between two presenter requests: "1" loads the integration details and anything else loads the
 * exchange details. Both callbacks put their result into the same adapter.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.IntegrationDetailAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.IntegrationDetailContact;
import com.talrodor.changshaanpei.entity.IntegrationDetailEntity;
import com.talrodor.changshaanpei.presenters.IntegrationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegrationDetailFragment extends BaseFragment<IntegrationDetailContact.presenter>
        implements IntegrationDetailContact.view {
    private static final String PARAMS = "params";
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The default "" is used when the fragment has no arguments. Like null from a missing key, it
     * leads to the exchange request.
     */
    private String mParams = "";
    private IntegrationDetailAdapter adapter;
    private List<IntegrationDetailEntity> mList = new ArrayList<>();

    public static IntegrationDetailFragment newInstance(String params) {
        IntegrationDetailFragment fragment = new IntegrationDetailFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData(View view) {
        if (getArguments() != null) {
            mParams = getArguments().getString(PARAMS);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is installed over an empty list before the request, so the callbacks only
        // have to swap in data.
        adapter = new IntegrationDetailAdapter(R.layout.item_integration_detail, mList);
        mRv.setAdapter(adapter);

        // Only the exact string "1" picks the integration request; "2", null and "" all pick the
        // exchange request.
        if ("1".equals(mParams)) {
            getPresenter().getIntegrationDetail();
        } else {
            getPresenter().getExchangeIntegrationDetail();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_integration_detail;
    }

    @Override
    public IntegrationDetailContact.presenter initPresenter() {
        return new IntegrationDetailPresenter(this);
    }

    @Override
    public void onGetIntegrationDetail(List<IntegrationDetailEntity> list) {
        // Each callback replaces the list completely instead of appending to it.
        adapter.setNewData(list);
    }

    @Override
    public void onGetExchangeIntegrationDetail(List<IntegrationDetailEntity> list) {
        adapter.setNewData(list);
    }
}
