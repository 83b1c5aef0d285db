/*
 * Shows the second-level categories under one top-level training category, chosen by an index
 * passed in the launching intent. initViewAndData reads that index and attaches an adapter over an
 * empty list. On every onResume the presenter is asked for the whole classification tree for the
 * current department employee. onGetClassification then takes the entry at the index, fills both
 * titles, remembers its id and gives its subordinate list to the adapter. The add button opens
 * AddSubClassActivity with that title and id, and returning to this screen reloads the data.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.TrainCategoryItemAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.TrainCategoryItemContract;
import com.talrodor.changshaanpei.entity.TrainCategoryEntity;
import com.talrodor.changshaanpei.presenters.TrainCategoryItemPresenter;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainCategoryLev2Activity extends BaseActivity<TrainCategoryItemContract.p> implements TrainCategoryItemContract.v{

    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.search_name)
    EditText mSearchName;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Index of the top-level category in the list the presenter returns; it is 0 when the intent
     * has no "data" extra.
     */
    private int mPos;
    private TrainCategoryItemAdapter mAdapter;
    /**
     * Starts as the empty list given to the adapter; once data arrives it is replaced by the
     * chosen category's subordinate list.
     */
    private List<TrainCategoryEntity.SubordinateBeanX> mList = new ArrayList<>();
    /**
     * Id of the chosen top-level category; it is null until onGetClassification has run, and it is
     * passed on to AddSubClassActivity.
     */
    private String mId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_train_category_item;
    }

    @Override
    public TrainCategoryItemContract.p initPresenter() {
        return new TrainCategoryItemPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        mPos = mIntent.getIntExtra("data", 0);
        LogUtils.e(TAG,mPos+"");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrainCategoryItemAdapter(R.layout.item_traincategory,mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the front, not only at creation, so the list is
        // fetched again after another screen closes.
        getPresenter().getClassification(LocalModle.getdeptEmpId());
    }


    @Override
    public void onGetClassification(List<TrainCategoryEntity> entity) {
        if (entity != null) {
            if (entity.size() > 0) {
                // Requires mPos < entity.size(). For example, with three top-level categories mPos
                // must be 0, 1 or 2.
                mTitle.setText(entity.get(mPos).trainClassName);//1级
                mToolBarTitle.setText(entity.get(mPos).trainClassName);
                mId = entity.get(mPos).id;
                // If the chosen category has no subcategories, the adapter is not touched, so any
                // list shown earlier stays on screen.
                if (!(entity.get(mPos).subordinate==null) && entity.get(mPos).subordinate.size() >0 ){
                    mList = entity.get(mPos).subordinate;
                    // setNewData makes this list the adapter's backing data and redraws the rows.
                    mAdapter.setNewData(mList);
                }
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.to_invite, R.id.add_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.add_sub://添加二级分类
                    // The title comes from the toolbar text, which holds the chosen category's
                    // name once data has loaded. mId is still null if the button is pressed before
                    // that.
                    startActivity(new Intent(this,AddSubClassActivity.class)
                            .putExtra("data",mToolBarTitle.getText().toString().trim())
                            .putExtra("id",mId));
                break;
        }
    }

}
