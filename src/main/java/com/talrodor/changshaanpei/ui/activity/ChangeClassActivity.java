/*
 * Lists the classes for the stored mobile number and lets the user pick one. Each onResume
 * rebuilds the list. With a network connection, it hides the no-data view, sets a new adapter and
 * asks the presenter for the classes. Without one, it shows the no-data view, and tapping its
 * image retries. The presenter's answer arrives in onGetMyClazz, which fills the adapter and sets
 * the item click handling.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ChangeClassAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ChangeClassContact;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.presenters.ChangeClassPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 切换班级
* */
public class ChangeClassActivity extends BaseActivity<ChangeClassContact.presenter> implements ChangeClassContact.view {
    /**
     * 返回按钮
     */
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    /**
     * 切换班级
     */
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ChangeClassAdapter adpter;
    private List<UserInfoEntity.UserBean> myClazzEntities = new ArrayList<>();
    /**
     * Holds the from extra. PublicHomeFragment selects the select-class title, and any other
     * value, or no extra, selects the change-class title.
     */
    private String isFrom;
    @BindView(R.id.no_date_view)
    RelativeLayout no_date_view;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_class;
    }
    
    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        isFrom = mIntent.getStringExtra("from");
        if ("PublicHomeFragment".equals(isFrom)){
            mToolbarTitle.setText("选择班级");
        }else {
            mToolbarTitle.setText("切换班级");
        }
        
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from the photo page reloads the
        // classes.
        initRecycleView();
    }
    
    @Override
    public ChangeClassContact.presenter initPresenter() {
        return new ChangeClassPresenter(this);
    }
    
    private void initRecycleView() {
        if (NetworkUtil.isNetworkAvailable()) {
            no_date_view.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            // The adapter starts from the myClazzEntities field list. The rows the user sees come
            // from setNewData in onGetMyClazz.
            adpter = new ChangeClassAdapter(R.layout.item_change_class, myClazzEntities);
            mRecyclerView.setAdapter(adpter);
            //先获取全部的
            getPresenter().getMyClazz(LocalModle.getMobile());
            
            Log.i("duanxxxxxxxxxxx:",""+LocalModle.getMobile());
        } else {
            no_date_view.setVisibility(View.VISIBLE);
            nodata_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initRecycleView();
                }
            });
        }
        
    }
    
    
    @OnClick(R.id.toolbar_back)
    public void onClick() {
        finish();
    }
    
    @Override
    public void onGetMyClazz(List<UserInfoEntity.UserBean> myClazzEntities) {
        adpter.setNewData(myClazzEntities);
        // The listener reads the list passed to this method, which shadows the field of the same
        // name. That way position indexes the data that was just shown.
        adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A class flagged isLoginPhoto goes to the photo page with its entry as JSON, and
                // this page stays open. Any other class is selected here directly.
                if (myClazzEntities.get(position).isLoginPhoto) {
                    Intent intent = new Intent(ChangeClassActivity.this, TakePhoeoActivity.class);
                    intent.putExtra("bean", GsonUtil.parseTypeToString(myClazzEntities.get(position)));
                    intent.putExtra("from", "ChangeClassActivity");
                    startActivity(intent);
                } else {
                    LocalModle.setUserType(0);

                    //如果当前班级学生id和原来的班级id不同，将原班级所有的任务数据清空
                    if (!myClazzEntities.get(position).classStuId.equals(LocalModle.getClassStuID())){
                        LocalModle.setJobClassName("");
                        LocalModle.setJobClassCode("");
                    }
                    LocalModle.setLoginInfo2Sp(myClazzEntities.get(position));
                    Intent intent = new Intent(ChangeClassActivity.this, HomeActivity.class);
                    intent.putExtra("from", "ChangeClassActivity");
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
