/*
 * Shows a list of classes passed in as JSON through the "list" extra. On a tap, it saves the
 * chosen entry's user record, head teacher name and phone through LocalModle. It then calls
 * ActivityManager's finishAllActivity and opens HomeActivity when checkStatus is 1, or
 * InforCheckActivity otherwise. The "userType" extra is read only when "from" equals
 * FullStaffFragment, and it is saved only on the HomeActivity path.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.SelectedClazzAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.List;

public class SelectedClazzActivity extends BaseActivityMvc {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<UserInfoEntity.UserBean> mBeanList;
    /**
     * Stays 0 unless the launch came from FullStaffFragment; it is only stored when that is the
     * case.
     */
    private int userType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_selected_clazz;
    }


    @Override
    protected void initViewAndData() {
        mToolbarTitle.setText("选择班级");
        if ("FullStaffFragment".equals(getIntent().getStringExtra("from"))) {
            // Integer.parseInt throws NumberFormatException if this extra is absent or not an
            // integer, so FullStaffFragment launches must supply it.
            userType = Integer.parseInt(getIntent().getStringExtra("userType"));
        }
        // The same list backs the adapter, so the position passed to the click handler indexes the
        // entry that was shown.
        mBeanList = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("list"),UserInfoEntity.UserBean.class);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        SelectedClazzAdapter adapter = new SelectedClazzAdapter(R.layout.item_selected_clazz, mBeanList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These three values are saved before checkStatus is tested, so the chosen class
                // is stored whichever screen comes next.
                LocalModle.setLoginInfo2Sp(mBeanList.get(position));
                LocalModle.setTeacherName(mBeanList.get(position).getClassHeadName());
                LocalModle.setTeacherPhone(mBeanList.get(position).classHeadPhone);
                // For example, checkStatus 1 leads to HomeActivity, while 0 or any other value
                // opens InforCheckActivity.
                if (mBeanList.get(position).checkStatus == 1) {
                    Intent intent = new Intent(SelectedClazzActivity.this, HomeActivity.class);
                    LogUtils.e("888",GsonUtil.parseTypeToString(mBeanList.get(position)));
                    // Checked again against the intent rather than stored, so userType is saved
                    // only for FullStaffFragment launches and never as the default 0 from other
                    // callers.
                    if ("FullStaffFragment".equals(getIntent().getStringExtra("from"))) {
                        LocalModle.setUserType(userType);
                    }
                    ActivityManager.getAppInstance().finishAllActivity();
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SelectedClazzActivity.this, InforCheckActivity.class));
                    ActivityManager.getAppInstance().finishAllActivity();
                }
            }
        });
    }
}
