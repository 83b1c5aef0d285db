/*
 * Shows the details of one task in a single RecyclerView, in one of four forms (daily, weekly,
 * monthly or news) picked by mParam. onRefresh maps mParam to a matching adapter, installs it and
 * asks the presenter for that form's data. The presenter answers through the matching onGet…
 * callback or through onNetError. A callback uses the adapter that onRefresh created, so onRefresh
 * must run before any callback. Tapping the empty or error placeholder runs onRefresh again.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.IntegralDetailDailyAdapter;
import com.talrodor.changshaanpei.adapters.IntegralDetailMonthlyAdapter;
import com.talrodor.changshaanpei.adapters.IntegralDetailNewsAdapter;
import com.talrodor.changshaanpei.adapters.IntegralDetailWeeklyAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.IntegralDetailDailyContract;
import com.talrodor.changshaanpei.customView.RvLineDecoration;
import com.talrodor.changshaanpei.entity.IntegralDetailDailyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailMonthlyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailNewsEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailWeeklyEntity;
import com.talrodor.changshaanpei.presenters.IntegralDetailDailyPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailDailyFragment extends BaseFragment<IntegralDetailDailyContract.p> implements IntegralDetailDailyContract.v {
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * onRefresh creates only the adapter that matches mParam; the other three stay null for this
     * fragment.
     */
    private IntegralDetailDailyAdapter mDailyAdapter;
    private IntegralDetailWeeklyAdapter mWeeklyAdapter;
    private IntegralDetailMonthlyAdapter mMonthlyAdapter;
    private IntegralDetailNewsAdapter mNewsAdapter;

    /**
     * These placeholders are inflated once and reused, so every use first detaches them from any
     * earlier parent, because a View can have only one parent.
     */
    private  View notDataView;
    private View errorView;
    /**
     * Backing lists for the adapters. The weekly and monthly lists hold one entity each, because
     * those requests return a single object.
     */
    private List<IntegralDetailDailyEntity> mDailyEntityList = new ArrayList<>();
    private List<IntegralDetailWeeklyEntity> mWeeklyEntityList = new ArrayList<>();
    private List<IntegralDetailMonthlyEntity> mMonthlyEntityList = new ArrayList<>();
    private List<IntegralDetailNewsEntity> mNewsEntityList = new ArrayList<>();
    private String taskId;

    @Override
    protected void initViewAndData(View view) {
        // With no arguments the method returns before the layout manager and placeholders are set
        // up, so mRv has no layout manager and both placeholders stay null.
        if (getArguments() == null) {
            return;
        }

        mParam = getArguments().getString("param");
        taskId = getArguments().getString("taskId");
        LogUtils.e("taskId" ,taskId);

        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

         // Passing the parent with attach=false gives the placeholder the parent's layout params
         // without adding it to the hierarchy; setEmptyView attaches it later.
         notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRv.getParent(), false);
         notDataView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onRefresh();
             }
         });
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRv.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

    }
    /**
     * Maps mParam to an index, installs a new adapter over the matching list, then asks the
     * presenter for data for taskId. For example, "weekly" gives 1, installs the weekly adapter
     * and calls getWeeklyQuestionDetail(taskId). An unknown value leaves i at -1, and neither
     * switch does anything.
     */
    private void onRefresh() {
        int i = -1;
        // A switch on a String compares with equals and throws NullPointerException on null, which
        // is why firstLoad checks mParam first.
        switch (mParam) {
            case "daily":
                i = 0;
                break;
            case "weekly":
                i = 1;
                break;
            case "monthly":
                i = 2;
                break;
            case "news":
                i = 3;
                break;
        }


        switch (i) {
            case 0:
                mDailyAdapter = new IntegralDetailDailyAdapter(R.layout.item_integral_detail_daily , mDailyEntityList);
                mRv.setAdapter(mDailyAdapter);
                getPresenter().getEveryDayQuestionDetail(taskId);
                break;
            case 1:
                mWeeklyAdapter = new IntegralDetailWeeklyAdapter(R.layout.item_integral_detail_weekly , mWeeklyEntityList);
                mRv.setAdapter(mWeeklyAdapter);
                getPresenter().getWeeklyQuestionDetail(taskId);
                break;
            case 2:
                mMonthlyAdapter = new IntegralDetailMonthlyAdapter(R.layout.item_integral_detail_monthly , mMonthlyEntityList);
                mRv.setAdapter(mMonthlyAdapter);
                getPresenter().getMonthlyQuestionDetail(taskId);
                break;
            case 3:
                mNewsAdapter = new IntegralDetailNewsAdapter(R.layout.item_integral_detail_news , mNewsEntityList);
                mRv.setAdapter(mNewsAdapter);
                getPresenter().getNewsDetail(taskId);
                break;
        }


    }
    @Override
    protected void firstLoad() {
        super.firstLoad();
        // With an empty or null mParam no adapter is created and no request is sent.
        if (TextUtils.isEmpty(mParam)) {
            return;
        }

       onRefresh();
    }

    @Override
    public IntegralDetailDailyContract.p initPresenter() {
        return new IntegralDetailDailyPresenter(this);
    }

    /**
     * Detaches errorView from any parent, then makes it the empty view of whichever adapter mParam
     * selects.
     */
    @Override
    public void onNetError() {
        ViewGroup parent = (ViewGroup) errorView.getParent();
        if (parent != null) {
            parent.removeView(errorView);
        }

        int i = -1;
        switch (mParam) {
            case "daily":
                i = 0;
                break;
            case "weekly":
                i = 1;
                break;
            case "monthly":
                i = 2;
                break;
            case "news":
                i = 3;
                break;
        }


        switch (i) {
            case 0:
                mDailyAdapter.setEmptyView(errorView);
                break;
            case 1:
                mWeeklyAdapter.setEmptyView(errorView);
                break;
            case 2:
                mMonthlyAdapter.setEmptyView(errorView);
                break;
            case 3:
                mNewsAdapter.setEmptyView(errorView);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_integral_detail_daily;
    }

    public static IntegralDetailDailyFragment newInstance(String param, String taskId) {
        IntegralDetailDailyFragment fragment = new IntegralDetailDailyFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        args.putString("taskId", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetEveryDayQuestionDetail(List<IntegralDetailDailyEntity> list) {
       // A null or empty result shows the tap-to-reload placeholder in place of rows.
       if (list == null || list.size() == 0) {
           ViewGroup parent = (ViewGroup) notDataView.getParent();
           if (parent != null) {
               parent.removeView(notDataView);

           }
           mDailyAdapter.setEmptyView(notDataView);
           return;
       }

       // A header is added only when there are rows to show under it.
       View headView = getLayoutInflater().inflate(R.layout.head_item_integral_detail_daily, (ViewGroup) mRv.getParent(), false);
       mDailyAdapter.addHeaderView(headView);
       mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(10)));

       // setNewData swaps the presenter's list in as the adapter's data and refreshes the rows.
       mDailyAdapter.setNewData(list);

    }

    @Override
    public void onGetWeeklyQuestionDetail(IntegralDetailWeeklyEntity entity) {
        if (entity == null) {
            ViewGroup parent = (ViewGroup) notDataView.getParent();
            if (parent != null) {
                parent.removeView(notDataView);

            }
            mWeeklyAdapter.setEmptyView(notDataView);
            return;
        }

        // Clearing before adding keeps the list at exactly one entry, so the adapter shows the
        // single weekly entity as one row.
        mWeeklyEntityList.clear();
        mWeeklyEntityList.add(entity);
        View headView = getLayoutInflater().inflate(R.layout.head_item_integral_detail_weekly, (ViewGroup) mRv.getParent(), false);
        mWeeklyAdapter.addHeaderView(headView);
        mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(10)));

        mWeeklyAdapter.setNewData(mWeeklyEntityList);
    }

    @Override
    public void onGetMonthlyQuestionDetail(IntegralDetailMonthlyEntity entity) {
        if (entity == null) {
            ViewGroup parent = (ViewGroup) notDataView.getParent();
            if (parent != null) {
                parent.removeView(notDataView);

            }

            mMonthlyAdapter.setEmptyView(notDataView);
            return;
        }
        // Same single-row wrapping as the weekly case, for the monthly entity.
        mMonthlyEntityList.clear();
        mMonthlyEntityList.add(entity);
        View headView = getLayoutInflater().inflate(R.layout.head_item_integral_detail_monthly, (ViewGroup) mRv.getParent(), false);
        mMonthlyAdapter.addHeaderView(headView);
        mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(10)));

        mMonthlyAdapter.setNewData(mMonthlyEntityList);
    }

    @Override
    public void onGetNewsDetail(List<IntegralDetailNewsEntity> list) {
        // Same empty check as the daily case; a null or empty news list shows the reload
        // placeholder.
        if (list == null || list.size() == 0) {
            ViewGroup parent = (ViewGroup) notDataView.getParent();
            if (parent != null) {
                parent.removeView(notDataView);

            }
            mNewsAdapter.setEmptyView(notDataView);
            return;
        }

        View headView = getLayoutInflater().inflate(R.layout.head_item_integral_detail_news, (ViewGroup) mRv.getParent(), false);
        mNewsAdapter.addHeaderView(headView);
        mRv.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(5), Dp2pxUtil.dp2px(10)));

        mNewsAdapter.setNewData(list);
    }
}
