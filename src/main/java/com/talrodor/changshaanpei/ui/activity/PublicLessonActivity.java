/*
 * Shows public lessons in a two-column grid; they arrive as a JSON array in the data_lesson_list
 * extra. Tapping a lesson opens PlayDownloadedVideoActivity for request 210. The play point it
 * returns is posted through the presenter, and the onPostVideoLog callback writes that point into
 * the tapped item and refreshes the grid. mPlayPos and point carry state from the tap to the
 * result and then to the callback.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.PublicCourseAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.PublicLessonContract;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.presenters.PublicLessonPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicLessonActivity extends BaseActivity<PublicLessonContract.p>
        implements PublicLessonContract.v {
    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private List<PublicCourseEntity> mList = new ArrayList<>();
    /**
     * Index of the last tapped lesson; onPostVideoLog reads it to update that item.
     */
    private int mPlayPos;
    private PublicCourseAdapter mAdapter;

    @Override
    public PublicLessonContract.p initPresenter() {
        return new PublicLessonPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public_lesson;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mToolBarTitle.setText("公开课");
        String s = getIntent().getStringExtra("data_lesson_list");
        // Replaces the empty initial list. The adapter below is built on this same list object, so
        // later changes to mList appear after setNewData.
        mList = GsonUtil.parseJsonArrayStringToList(s, PublicCourseEntity.class);
        GridLayoutManager manager = new GridLayoutManager(PublicLessonActivity.this, 2);
        mRv.setLayoutManager(manager);
        RvGvDecoration decoration = new RvGvDecoration(Dp2pxUtil.dp2px(7), Dp2pxUtil.dp2px(7), Dp2pxUtil.dp2px(4), 2, Dp2pxUtil.dp2px(7));
        mRv.addItemDecoration(decoration);

        mAdapter = new PublicCourseAdapter(R.layout.item_public_course, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items parsed as null are ignored.
                PublicCourseEntity entity = mList.get(position);
                if (entity == null) {
                    return;
                }
                mPlayPos = position;
                VideoDownloadEntity entity1 = new VideoDownloadEntity();
                entity1.Vvid = entity.vvid;
                entity1.StuHourDetailId = entity.detailId;
                Intent intent = new Intent(getActivity(), PlayDownloadedVideoActivity.class);
                intent.putExtra("data", GsonUtil.parseTypeToString(entity1));
                intent.putExtra("from", "home");
                // Request code 210 must match the check in onActivityResult.
                startActivityForResult(intent, 210);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The last play point from a result, kept until onPostVideoLog stores it on the item.
     */
    private int point;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data posts a log; a cancelled playback changes nothing.
        if (requestCode==210&&resultCode== Activity.RESULT_OK){
            if (data!=null){
                String pointStr = data.getStringExtra("point");
                // TimeUtils.getIntTime converts the returned point string to an int before it is
                // posted.
                point = TimeUtils.getIntTime(pointStr);
                String detailId = data.getStringExtra("detailId");
                getPresenter().postVideoLog(detailId,point);
            }
        }
    }

    @Override
    public void onPostVideoLog(String msg) {
        // Relies on the position and point saved earlier, so a second playback that finishes
        // before this callback would overwrite both.
        mList.get(mPlayPos).currentPoint = point;
        mAdapter.setNewData(mList);
    }
}
