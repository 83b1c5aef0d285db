/*
 * Shows the training courses passed in as JSON in a two-column grid and opens VideoPlayerActivity
 * for a tapped course. When the player returns, the complete play logs saved in the local database
 * are sent to the presenter as a JSON body. If the upload succeeds, exactly those rows are deleted
 * and the course list is reloaded, so the grid shows updated progress. mSentLogs links the upload
 * to its success callback, so it must be set before the post.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.SelectCourseAdatper2;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SelectCourseContact;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntity;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;
import com.talrodor.changshaanpei.presenters.SelectCoursePresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectCourseActivity extends BaseActivity<SelectCourseContact.presenter> implements SelectCourseContact.view {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private SelectCourseAdatper2 mAdatper;
    private List<SelectCourseEntity> mList = new ArrayList<>();
    /**
     * Rows included in the upload in progress; it is null when no upload is pending, and is
     * cleared once those rows are deleted.
     */
    private List<VideoPlayLogEntity> mSentLogs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_course;
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("培训课程");
        // The first list comes from the intent's "json" extra and not from the presenter; later
        // lists arrive through onGetCourses.
        mList = GsonUtil.parseJsonArrayStringToList(mIntent.getStringExtra("json"), SelectCourseEntity.class);
        mRv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mRv.addItemDecoration(new RvGvDecoration(Dp2pxUtil.dp2px(10), Dp2pxUtil.dp2px(10), Dp2pxUtil.dp2px(6), 2, Dp2pxUtil.dp2px(10)));
        mAdatper = new SelectCourseAdatper2(R.layout.item_select_course, mList);
        mRv.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelectCourseActivity.this, VideoPlayerActivity.class);
                intent.putExtra("from", "SelectCourseActivity");
                // The last detail id is sent under the key "lastStuHoursDetailId", so the player
                // must read that key, not the entity's field name.
                intent.putExtra("classCourseId", mList.get(position).classCourseId);
                intent.putExtra("lastStuHoursDetailId", mList.get(position).lastStuHourDetailId);
                // Request code 110 is what onActivityResult checks before it looks for play logs
                // to upload.
                startActivityForResult(intent, 110);
            }
        });
    }

    @Override
    public void onGetCourses(List<SelectCourseEntity> list) {
        // Replaces the list, so later item taps index the new course list.
        mList = list;
        mAdatper.setNewData(list);
    }

    @Override
    public void onPostVideoPlayLog(Integer code) {
        LogUtils.e("text", "观看日志发送成功 ");
        // Deletes only the rows chosen for the last upload, then reloads the course list.
        if (mSentLogs != null) {
            App.getDaoSession().getVideoPlayLogEntityDao().deleteInTx(mSentLogs);
            mSentLogs = null;
        }
        getPresenter().getCourses(LocalModle.getClassStuID());
    }

    @Override
    public SelectCourseContact.presenter initPresenter() {
        return new SelectCoursePresenter(this);
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("text", "HomeFragment-->onActivityResult");
        // Checks for logs whatever the result code, so logs are uploaded even if the player was
        // closed by back.
        if (requestCode == 110) {
            checkVideoPlayLogLogInDB();
        }
    }

    private void checkVideoPlayLogLogInDB() {
        // Only rows with all four fields set are selected; rows with any of them null stay in the
        // database and are never sent from here.
        List<VideoPlayLogEntity> list = App.getDaoSession().getVideoPlayLogEntityDao().queryBuilder().where(
                VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(),
                VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(),
                VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),
                VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull()
        ).build().list();
        // With no complete rows nothing is posted, so onPostVideoPlayLog does not run and the
        // course list is not reloaded.
        if (list != null && list.size() != 0) {
            String videoPlayLogEntities = GsonUtil.parseTypeToString(list);
            LogUtils.e("text", "观看日志：  " + videoPlayLogEntities);
            // The logs are sent as a JSON array built with GsonUtil, with the JSON media type in
            // UTF-8.
            RequestBody sucRequestBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), videoPlayLogEntities);
            // Saved before the post, so a successful upload deletes only these rows, and rows
            // written in the meantime stay for the next upload.
            mSentLogs = list;
            getPresenter().postVideoPlayLog(sucRequestBody);
        }
    }
}
