/*
 * Shows the user's courses in a two-column grid and opens the video player for the course that is
 * tapped. Setup waits for a network: when offline it shows an empty-state view whose image retries
 * the whole setup on tap, and only once online does it build the grid and ask the presenter for
 * the course list. The presenter's reply arrives in onGetMyCourseList, which replaces both the
 * list the click handler reads and the adapter's data. Returning from the player posts the video
 * play log.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.SelectCourseAdatper;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.MyCourseContact;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.entity.FindCourseEntity;
import com.talrodor.changshaanpei.presenters.MyCoursePresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.PostDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity<MyCourseContact.presenter> implements MyCourseContact.view {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_date_view)
    RelativeLayout no_date_view;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;
    private SelectCourseAdatper mAdatper;
    /**
     * Replaced as a whole by onGetMyCourseList, and the click listener reads it through this field
     * on each tap, so it sees the latest list.
     */
    private List<FindCourseEntity> mList = new ArrayList<>();

    @Override
    public MyCourseContact.presenter initPresenter() {
        return new MyCoursePresenter(this);
    }

    //无网络时点击按钮重新加载一下
    public void initData(){
        // The course request is sent only from this branch, after the adapter has been created, so
        // onGetMyCourseList finds an adapter to update.
        if (NetworkUtil.isNetworkAvailable()) {
            no_date_view.setVisibility(View.GONE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
            mRecyclerView.addItemDecoration(new RvGvDecoration(Dp2pxUtil.dp2px(10), Dp2pxUtil.dp2px(10), Dp2pxUtil.dp2px(5), 2, Dp2pxUtil.dp2px(10)));
            mAdatper = new SelectCourseAdatper(R.layout.item_select_course, mList);
            mRecyclerView.setAdapter(mAdatper);
            mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                    Intent intent = new Intent(MyCourseActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("from", "MyCourseActivity");
                    // The id passed on is chosen by priority: a non-empty classStuId, else a
                    // non-empty deptEmpId, else memberCourseId as it is, even if empty or null.
                    if (mList.get(position).classStuId != null && !mList.get(position).classStuId.isEmpty())
                        intent.putExtra("classStuId", mList.get(position).classStuId);
                    else if (mList.get(position).deptEmpId != null && !mList.get(position).deptEmpId.isEmpty())
                        intent.putExtra("deptEmpId", mList.get(position).deptEmpId);
                    else
                        intent.putExtra("memberCourseId", mList.get(position).memberCourseId);
                    intent.putExtra("coursePackId", mList.get(position).coursePackId);
                    // The numeric type is sent as a string, e.g. type 3 becomes "3".
                    intent.putExtra("logtype", ""+mList.get(position).type);
                    intent.putExtra("drag_switch", mList.get(position).course_drag_switch);
                    // Request code 110 is what onActivityResult checks before posting the play
                    // log.
                    startActivityForResult(intent, 110);
                }
            });
            //获取我的课程列表
            getPresenter().getMyCourseList();
        }else{
            no_date_view.setVisibility(View.VISIBLE);
            // Retrying runs initData again; if the device is still offline it shows this view
            // again and sets this listener again.
            nodata_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
    }

    @Override
    public void initViewAndData() {
        mToolbarTitle.setText("我的课程");
        mToolbarBack.setVisibility(View.VISIBLE);
        initData();
    }

    @OnClick({R.id.toolbar_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The log is posted whatever result code or data the player returns.
        if (requestCode == 110) {
            //执行上报日志
            PostDataUtils.postVideoPlayLogLog();
        }
    }

    @Override
    public void onGetMyCourseList(List<FindCourseEntity> mList) {
        // Reassigning the field keeps the click handler and the adapter on the same list.
        this.mList = mList;
        mAdatper.setNewData(mList);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_course;
    }
}
