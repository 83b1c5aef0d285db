/*
 * Lists the video download tasks not yet marked complete and lets the user pause, resume or delete
 * them. Each resume schedules a query of VideoDownloadEntityDao, scoped to the current class and
 * student unless LocalModle.isFullStaff() is true; the result replaces mList and is pushed to the
 * adapter. Downloads run through PolyvDownloader listeners that write progress, completion and
 * failure back to the stored rows. They do this by copying the matching row's id onto the
 * in-memory entity before dao.update. An edit mode, switched by showCbx, swaps the start/pause bar
 * for a select/delete bar and stores checkbox flags on the list entities themselves, and progress
 * and completion are also forwarded to a static DownCallBack when one is set.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.MyVideoUnDownloadAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragmentMvc;
import com.talrodor.changshaanpei.customView.BGAProgressBar;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.interfc.DownCallBack;
import com.talrodor.changshaanpei.interfc.RvItemCallBack;
import com.talrodor.changshaanpei.polyvPlayer.PolyvErrorMessageUtils;
import com.talrodor.changshaanpei.ui.activity.MyDowloadActivity;
import com.talrodor.changshaanpei.utils.DownloadUtiles;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.SDUtiles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 未下载的课程界面
 */
public class MyUnDownloadFragment extends BaseFragmentMvc implements RvItemCallBack {
    /**
     * Key for the single string argument that newInstance puts in the fragment's Bundle and
     * initViewAndData reads back.
     */
    public static final String PARAM = "param";
    @BindView(R.id.rv)
    RecyclerView mRv;
    private MyVideoUnDownloadAdapter mAdapter;
    /**
     * Taken from the application-wide DAO session when the fragment is constructed; every query
     * and update here goes through it, except deleteAllTask, which fetches its own reference.
     */
    private VideoDownloadEntityDao dao = App.getDaoSession().getVideoDownloadEntityDao();
    /**
     * Starts empty and is replaced, not refilled, by each query in getUnDownloadedVideo; the
     * adapter, the edit-mode flags and the bulk actions all work on whatever list this field holds
     * at the time.
     */
    private List<VideoDownloadEntity> mList = new ArrayList<>();

    @BindView(R.id.bga_progress)
    BGAProgressBar mBgaProgress;
    @BindView(R.id.tv_chucun_size)
    TextView mTvChucunSize;
    @BindView(R.id.all_selected)
    TextView mTextView;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.re_sele_delete)
    LinearLayout mSelectedDelete;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_pause)
    TextView mTvPause;
    @BindView(R.id.start_pause)
    LinearLayout mStartPause;
    /**
     * Static, so one callback is shared by every instance of this fragment and stays set until
     * replaced; the listener code checks it for null before use.
     */
    private static DownCallBack mdownCallBack;
    /**
     * Overwritten by each startToDownload and by each pause click in rvItemClickListener, so it
     * refers to the downloader most recently obtained.
     */
    private PolyvDownloader downloader;

    public static void setDownCallBack(DownCallBack downCallBack) {
        mdownCallBack = downCallBack;
    }


    /**
     * Copied from the arguments in initViewAndData; here it is only written to the log in
     * deleteAllTask.
     */
    public String params;


    public MyUnDownloadFragment() {
        // Required empty public constructor
    }


    /**
     * Passing the value through a Bundle rather than a constructor lets Android restore it when it
     * recreates the fragment.
     */
    public static MyUnDownloadFragment newInstance(String param) {
        MyUnDownloadFragment fragment = new MyUnDownloadFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViewAndData(View view) {
        //初始化传进来的参数
        if (getArguments() != null) {
            params = getArguments().getString(PARAM);

        }

        // Starts outside edit mode: the start/pause bar shows and the select/delete bar is hidden,
        // matching showCbx with a nonzero status.
        mSelectedDelete.setVisibility(View.GONE);
        mStartPause.setVisibility(View.VISIBLE);
        mTvChucunSize.setText("主储存: " + SDUtiles.getSDTotalSize4String() + "/可用: " + SDUtiles.getSDAvailableSize4String());
        // The bar value is free space as a percentage of total; for example, 16 GB free of 64 GB
        // gives 0.25 * 100 = 25. The float cast keeps the division from truncating to 0.
        mBgaProgress.setProgress((int) (((float) SDUtiles.getSDAvailableSize4Long() / SDUtiles.getSDTotalSize4Long()) * 100));
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRv.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the initial empty list; data arrives later through setNewData once
        // the delayed query runs.
        mAdapter = new MyVideoUnDownloadAdapter(getActivity(), mList);
        mAdapter.setRvItemCallBack(this);
        mRv.setAdapter(mAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler posts on the main thread's looper, so the query runs there one second after
        // each resume, and every resume schedules another query.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUnDownloadedVideo();
            }
        }, 1000);
    }

    public void getUnDownloadedVideo() {
        //查询下载的资料
        if (LocalModle.isFullStaff()) {
            // Full staff see every task whose status is not 1, the value onDownloadSuccess writes;
            // others see only tasks matching both the local class id and the class student id.
            mList = dao.queryBuilder()
                    .where(VideoDownloadEntityDao.Properties.DownStatus.notEq("1")
                    )
                    .build().list();
        } else {
            mList = dao.queryBuilder()
                    .where(VideoDownloadEntityDao.Properties.ClassId.eq(LocalModle.getLocalEntity().classId)
                            , VideoDownloadEntityDao.Properties.DownStatus.notEq("1")
                            , VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())
                    )
                    .build().list();
        }
        LogUtils.e("MyUnDownloadFragment", "获取一次未完成的数据！！！" + GsonUtil.parseTypeToString(mList));
        // The adapter is refreshed with every query result, including an empty one.
        if (mList != null) {
            mAdapter.setNewData(mList);
        }
    }

    /**
     * Status 0 enters edit mode, showing the select/delete bar and the checkboxes; any other value
     * leaves it and hides them, keeping each entity's checked flag as it was.
     */
    public void showCbx(int status) {
        if (status == 0) {

            LogUtils.e("tag", "MyUnDownloadFragment 编辑-->取消");
            mSelectedDelete.setVisibility(View.VISIBLE);
            mStartPause.setVisibility(View.GONE);
            setEntitiesShowCbx(0);
        } else {

            LogUtils.e("tag", "MyUnDownloadFragment 取消-->编辑");
            mSelectedDelete.setVisibility(View.GONE);
            mStartPause.setVisibility(View.VISIBLE);
            setEntitiesShowCbx(1);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_undownload;
    }


    @OnClick({R.id.all_selected, R.id.tv_delete, R.id.tv_start, R.id.tv_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_selected:
                //全选多选框内容改变
                TextView tv = (TextView) view;
                // The label text doubles as the toggle state: the select-all label sets mode 2 and
                // relabels, and the other label sets mode 3 and relabels back. With an empty list
                // the click does nothing.
                if (mList.size() > 0) {
                    if ("全选".equals(tv.getText().toString().trim())) {
                        tv.setText("取消全选");
                        //全选
                        setEntitiesShowCbx(2);
                    } else if ("取消全选".equals(tv.getText().toString().trim())) {
                        tv.setText("全选");
                        //取消全选
                        setEntitiesShowCbx(3);
                    }
                }
                break;
            case R.id.tv_delete:
                deleteAllTask();
                break;
            case R.id.tv_pause:
                pauseAllTask();
                break;
            case R.id.tv_start:
                continueAllTask();
                break;
        }
    }

    /**
     * 暂停全部下载任务
     */
    private void pauseAllTask() {
        // After the manager stops every downloader, each listed entity is written back with status
        // 2 so its row reads as paused; the redraw then shows the new in-memory state.
        PolyvDownloaderManager.stopAll();
        for (int a = 0; a < mList.size(); a++) {
            VideoDownloadEntity entity = mList.get(a);
            stopDownload(entity);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Finds the stored row for this task and, when one matches, marks the entity paused and saves
     * it under that row's id; if none matches, neither the entity nor the database changes.
     * Non-staff lookups also require the current class, the student and bitrate "2", and unique()
     * expects at most one match.
     */
    public void stopDownload(VideoDownloadEntity entity) {
        VideoDownloadEntity uniqueEntity = null;
        if (LocalModle.isFullStaff()) {
            uniqueEntity = dao.queryBuilder()
                    .where(VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid))
                    .build().unique();
        } else {
            uniqueEntity = dao.queryBuilder()
                    .where(VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())
                            , VideoDownloadEntityDao.Properties.ClassId.eq(LocalModle.getLocalEntity().classId)
                            , VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid)
                            , VideoDownloadEntityDao.Properties.Bitrate.eq("2")
                    )
                    .build().unique();
        }


        if (uniqueEntity != null) {
            entity.DownStatus = 2;
            // Copying the stored id makes dao.update write to the existing row rather than rely on
            // the id the list object carries.
            entity.id = uniqueEntity.id;
            dao.update(entity);
        }
    }

    /**
     * 开始下载
     */
    public void startToDownload(final VideoDownloadEntity entity) {
        // Asynchronous. The size is in whole MB, e.g. 52428800 bytes / 1024 / 1024 = 50. It is held
        // per task, and progress updates also set it from the reported total.
        final long[] taskFileSize = {0};
        // Because this callback is asynchronous, it and onDownload can write taskFileSize in
        // either order; the last write is the size stored on success.
        Video.loadVideo(entity.Vvid, new PolyvVideoVOLoadedListener() {
            @Override
            public void onloaded(Video video) {
                if (video == null) {
                    return;
                }
                taskFileSize[0] = video.getFileSizeMatchVideoType(2) / 1024 / 1024;
            }
        });

        // Downloads are requested with bitrate 2, the same value used when deleting or clearing a
        // task.
        downloader = PolyvDownloaderManager.getPolyvDownloader(entity.Vvid, 2);
        downloader.setPolyvDownloadProressListener(new IPolyvDownloaderProgressListener() {
            @Override
            public void onDownload(long downloadBytes, long totalBytes) {
                // downloadBytes：文件的当前的下载进度，例如：下载到1M，则为1 * 1024 * 1024
                // totalBytes：文件的总大小，例如：10 * 1024 * 1024

                VideoDownloadEntity entity12 = null;

                // For example, 5242880 of 10485760 bytes gives 524288000 / 10485760 = 50 percent,
                // a total of 10 MB, and a DownloadSize of 50 * 10 / 100 = 5 MB. Multiplying before
                // dividing keeps whole-percent precision in long arithmetic.
                int progress = (int) (downloadBytes * 100 / totalBytes);
                taskFileSize[0] = totalBytes / 1024 / 1024;
                entity.DownloadSize = (int) (progress * taskFileSize[0] / 100);
                entity.DownRate = progress;
                // Status 0 marks the task as running, and rvItemClickListener treats 0 as
                // pausable.
                entity.DownStatus = 0;
                LogUtils.e("onDownload", "" + entity.DownRate);
                if (LocalModle.isFullStaff()) {
                    entity12 = dao.queryBuilder()
                            .where(VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid))
                            .build().unique();
                } else {
                    entity12 = dao.queryBuilder()
                            .where(VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())
                                    , VideoDownloadEntityDao.Properties.ClassId.eq(LocalModle.getLocalEntity().classId)
                                    , VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid))
                            .build().unique();
                }


                // Because it saves only when a stored row matches, a task with no row is tracked
                // in memory and by the callback but not persisted.
                if (entity12 != null) {
                    entity.id = entity12.id;
                    dao.update(entity);
                }
                if (mdownCallBack == null)
                    return;

                mdownCallBack.update(entity.StuHourDetailId, 0);
            }

            @Override
            public void onDownloadSuccess() {
                // Writing status 1 is what excludes this task from the next getUnDownloadedVideo
                // query.
                entity.DownStatus = 1;
                entity.DownRate = 100;
                // A file under 1 MB, such as 900000 bytes, gives 900000 / 1024 / 1024 = 0 here.
                entity.DownloadSize = taskFileSize[0];
                entity.FileSize = taskFileSize[0];
                LogUtils.e("onDownloadSuccess", "" + entity.DownRate);
                VideoDownloadEntity entity1 = null;
                if (LocalModle.isFullStaff()) {
                    entity1 = dao.queryBuilder()
                            .where(VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid))
                            .build().unique();
                } else {
                    entity1 = dao.queryBuilder()
                            .where(VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())
                                    , VideoDownloadEntityDao.Properties.ClassId.eq(LocalModle.getLocalEntity().classId)
                                    , VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid)
                            )
                            .build().unique();
                }


                if (entity1 != null) {
                    entity.id = entity1.id;
                    dao.update(entity);
                }
                entity.DownRate = 100;

                // Removal relies on the entity being equal to the object held in mList, and the
                // list is then pushed to the adapter again.
                mList.remove(entity);
                mAdapter.setNewData(mList);
                // Both the callback update and postDownloadVideoInfo run only when a DownCallBack
                // is set.
                if (mdownCallBack == null)
                    return;

                mdownCallBack.update(entity.StuHourDetailId, 1);
                DownloadUtiles.postDownloadVideoInfo(entity);

            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason reason) {
                LogUtils.e("onDownloadFail", PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType()) +
                        "(error code " + reason.getType().getCode() + ")");
                // The failed task is first shown as paused; then its stored row and its bitrate 2
                // video data are deleted, so it disappears on the next query.
                entity.DownStatus = 2;
                mAdapter.setNewData(mList);
                if (entity.Vvid != null) {
                    //根据列表item中的信息从数据库中查询数据
                    VideoDownloadEntity entity2 = null;
                    if (LocalModle.isFullStaff()) {
                        entity2 = dao.queryBuilder()
                                .where(VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid))
                                .build().unique();
                    } else {
                        entity2 = dao.queryBuilder()
                                .where(VideoDownloadEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())
                                        , VideoDownloadEntityDao.Properties.ClassId.eq(LocalModle.getLocalEntity().classId)
                                        , VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid))
                                .build().unique();
                    }

                    //找到数据库中是否存在该下载数据
                    if (entity2 != null) {
                        //若数据库中有 则删除
                        dao.delete(entity2);
                        //删除保利威之前下载的视频
                        downloader.deleteVideo(entity.Vvid, 2);
                    }
                }

            }
        });
        downloader.start(getActivity());
    }

    /**
     * 继续下载全部任务
     */
    private void continueAllTask() {
        // Starts every listed task, including any that is already running.
        for (int a = 0; a < mList.size(); a++) {
            VideoDownloadEntity entity = mList.get(a);
            startToDownload(entity);
        }
    }

    /**
     * 删除全部任务
     */
    private void deleteAllTask() {
        // This local DAO hides the field but comes from the same session getter.
        VideoDownloadEntityDao dao = App.getDaoSession().getVideoDownloadEntityDao();
        LogUtils.e("list***", this.params + "-->" + GsonUtil.parseTypeToString(mList));
        // An explicit iterator allows checked entries to be removed while walking the list, which
        // a for-each loop would reject with ConcurrentModificationException.
        for (Iterator<VideoDownloadEntity> iterator = mList.iterator(); iterator.hasNext(); ) {
            VideoDownloadEntity entity = iterator.next();
            if (entity.isShowCheckbox && entity.ischecked) {
                iterator.remove();
                // Deletes every stored row with this Vvid, with no class or student filter, so the
                // rows of every scope for that video are removed.
                List<VideoDownloadEntity> videoDownloadEntities = dao.queryBuilder()
                        .where(VideoDownloadEntityDao.Properties.Vvid.eq(entity.Vvid))
                        .build().list();
                if (videoDownloadEntities != null && videoDownloadEntities.size() > 0) {
                    for (int a = 0; a < videoDownloadEntities.size(); a++) {
                        dao.delete(videoDownloadEntities.get(a));

                    }
                }


                //移除保利威的下载器
                PolyvDownloader polyvDownloader = PolyvDownloaderManager.clearPolyvDownload(entity.Vvid, 2);
                if (polyvDownloader != null) {
                    //删除Vvid以及比特率相同的视频下载数据
                    polyvDownloader.deleteVideo();
                }

            }
        }
        if (mAdapter != null) {
            mAdapter.setNewData(mList);
        }
        // Mode 4 resets the flags without another setNewData call. The label then returns to
        // select-all, and the hosting activity updates its title; it must be a MyDowloadActivity
        // or the cast throws.
        setEntitiesShowCbx(4);
        mTextView.setText("全选");
        ((MyDowloadActivity) getActivity()).changeTitleStatus();
    }


    /**
     * 设置实体类是否显示多选框
     *
     * @param i 0--》显示
     *          1--》隐藏
     *          2--》显示并全部选中
     *          3--》显示并全部取消选中
     *          4--》隐藏并取消选中（不刷新列表）
     */
    private void setEntitiesShowCbx(int i) {
        // Each mode sets the flags on every entity in mList; modes 0 to 3 then hand the list to
        // the adapter, and mode 4 does not. With a null list nothing happens.
        if (mList != null) {
            if (i == 0) {
                for (int a = 0; a < mList.size(); a++) {
                    mList.get(a).isShowCheckbox = true;

                }
                if (mAdapter != null) {
                    mAdapter.setNewData(mList);
                }
            }
            if (i == 1) {
                for (int a = 0; a < mList.size(); a++) {
                    mList.get(a).isShowCheckbox = false;
                }
                if (mAdapter != null) {
                    mAdapter.setNewData(mList);
                }
            }
            if (i == 2) {
                for (int a = 0; a < mList.size(); a++) {
                    mList.get(a).isShowCheckbox = true;
                    mList.get(a).ischecked = true;
                }
                if (mAdapter != null) {
                    mAdapter.setNewData(mList);
                }
            }
            if (i == 3) {
                for (int a = 0; a < mList.size(); a++) {
                    mList.get(a).isShowCheckbox = true;
                    mList.get(a).ischecked = false;
                }
                if (mAdapter != null) {
                    mAdapter.setNewData(mList);
                }
            }
            if (i == 4) {
                for (int a = 0; a < mList.size(); a++) {
                    mList.get(a).isShowCheckbox = false;
                    mList.get(a).ischecked = false;
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Clears the edit-mode flags on the current entities before the view is torn down; mode 4
        // touches no views and no adapter.
        setEntitiesShowCbx(4);
        super.onDestroyView();
    }

    @Override
    public void rvItemClickListener(VideoDownloadEntity entity, int position) {
        // Status 0 (running) pauses the task and status 2 (paused or failed) restarts it; any
        // other status, such as 1, reaches only the adapter update below.
        if (entity.DownStatus == 0) {
            downloader = PolyvDownloaderManager.getPolyvDownloader(entity.Vvid, 2);
            downloader.stop();
            stopDownload(entity);

            LogUtils.e("rvItemClickListener", "暂停   " + entity.StuHourDetailId);
        } else if (entity.DownStatus == 2) {
            startToDownload(entity);
            LogUtils.e("rvItemClickListener", "开始   " + entity.StuHourDetailId);
        }
        // Runs on every click, whichever branch was taken.
        mAdapter.update(entity.StuHourDetailId, 0);

    }
}
