/*
 * Shows a vertical list of training categories fetched through a TrainCategoryPresenter. Each
 * onResume builds a fresh adapter over the last received list, attaches it, and asks the presenter
 * for categories using LocalModle.getdeptEmpId(). The result arrives in onGetClassification, which
 * replaces both the stored list and the adapter data. Tapping a row opens
 * TrainCategoryLev2Activity with the row position as the "data" extra.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.TrainCategoryAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.TrainCategoryContract;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;
import com.talrodor.changshaanpei.presenters.TrainCategoryPresenter;
import com.talrodor.changshaanpei.ui.activity.TrainCategoryLev2Activity;

import java.util.ArrayList;
import java.util.List;

public class TrainCategoryLev1Fragment extends BaseFragment<TrainCategoryContract.p> implements TrainCategoryContract.v {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Starts empty so the adapter built on the first onResume has a non-null list before any data
     * arrives; after that it holds the presenter's last result and seeds the adapter rebuilt on
     * later resumes.
     */
    private List<TrainCategoryEntity> mBeanXList = new ArrayList<>();
    private TrainCategoryAdapter mAdapter;


    @Override
    public void onGetClassification(List< TrainCategoryEntity > beanXList) {
        // Keeping the list lets the next onResume show it at once while the new request runs;
        // mAdapter is only created in onResume, so this callback relies on onResume having run
        // first.
        mBeanXList = beanXList;
        mAdapter.setNewData(beanXList);
    }

    @Override
    protected void initViewAndData(View rootView) {


    }

    @Override
    public TrainCategoryContract.p initPresenter() {


        return new TrainCategoryPresenter(this);
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();

    }

    /**
     * Factory that stores s in the fragment arguments under the key "param".
     */
    public static TrainCategoryLev1Fragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("param", s);
        TrainCategoryLev1Fragment fragment = new TrainCategoryLev1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All list setup lives here rather than in initViewAndData, so the layout manager, adapter,
     * click listener and the fetch are all redone on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAdapter = new TrainCategoryAdapter(R.layout.item_traincategory, mBeanXList);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked position as an int extra, not the category object itself.
                startActivity(new Intent(getActivity(), TrainCategoryLev2Activity.class).putExtra("data", position));
            }
        });



        getPresenter().getClassification(LocalModle.getdeptEmpId());

    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_traincategory;
    }
}
