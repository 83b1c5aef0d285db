/*
 * Shows the member's orders as a vertical list. initViewAndData sets up the toolbar and
 * RecyclerView, then asks the presenter for orders keyed by LocalModle's class-student id. The
 * presenter answers through onGetOrders, which either shows the no_sub placeholder or hands the
 * list to the adapter. Fields marked BindView are filled by MyOrdersActivity_ViewBinding.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.MyOrdersAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.MyOrdersContact;
import com.talrodor.changshaanpei.entity.MyOrdersEntity;
import com.talrodor.changshaanpei.presenters.MyOrdersPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrdersActivity extends BaseActivity<MyOrdersContact.presenter> implements MyOrdersContact.view {


    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.no_sub)
    RelativeLayout nosub;
 

    private MyOrdersAdapter mAdapter;
    /**
     * Starts empty and is given to the adapter at construction, so the list first shows no rows;
     * results arrive later through setNewData, not through this list.
     */
    private List<MyOrdersEntity> mList = new ArrayList<>();


    @Override
    public MyOrdersContact.presenter initPresenter() {
        return new MyOrdersPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("我的订单");

        mRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter = new MyOrdersAdapter(R.layout.item_my_orders,mList);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_item_decoration));
        mRv.addItemDecoration(itemDecoration);
        // The adapter is attached before the request below, so mAdapter is already set when
        // onGetOrders runs.
        mRv.setAdapter(mAdapter);

        getPresenter().getOrders(LocalModle.getClassStuID());

    }

    @Override
    public void onGetOrders(List<MyOrdersEntity> entityList) {
        // A null or empty result shows the placeholder and hides the list. The adapter keeps
        // whatever it held before, only hidden.
        if(entityList==null||entityList.size()==0){
            nosub.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }else{
            nosub.setVisibility(View.GONE); 
            mRv.setVisibility(View.VISIBLE);
            // Replaces the adapter's data with the new list rather than appending to it.
            mAdapter.setNewData(entityList);
        }
         
    }

    /**
     * Bound to the toolbar back icon, which initViewAndData makes visible.
     */
    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
