/*
 * Shows a course's chapters and sections inside VideoPlayerActivity, under three tabs: all
 * sections, finished ones and unfinished ones. firstLoad reads four ids from the arguments and
 * calls getData, which picks one of three presenter requests and funnels each answer into
 * initVideoList. generateData rebuilds all three lists from that data and overlays download and
 * play status from the local database. The list type kept in LocalModle decides which list the
 * adapter shows. The host must be a VideoPlayerActivity, because it is cast to one and receives
 * both the adapter and the section data.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.LessonContentsAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment2;
import com.talrodor.changshaanpei.contacts.LessonContentsContact;
import com.talrodor.changshaanpei.customView.WrapContentLinearLayoutManager;
import com.talrodor.changshaanpei.dao.PlayStatusEntityDao;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.entity.ChapterEntity;
import com.talrodor.changshaanpei.entity.SectionEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.presenters.LessonContentsFragmentPresenter;
import com.talrodor.changshaanpei.ui.activity.MyDowloadActivity;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.UpdataPlayStatusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录
 */

public class LessonContentsFragment extends BaseFragment2<LessonContentsContact.presenter>
        implements LessonContentsContact.view {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Tab labels: the selected one is coloured main_color and the other two main_text_color.
     */
    @BindView(R.id.video_list_all)
    TextView mVideoListAll;
    @BindView(R.id.video_list_done)
    TextView mVideoListDone;
    @BindView(R.id.video_list_undone)
    TextView mVideoListUndone;
    /**
     * Placeholder shown whenever the list currently selected has no items.
     */
    @BindView(R.id.no_sub)
    RelativeLayout no_sub;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;
    /**
     * Shortcut to MyDowloadActivity, made visible only in the no-network state.
     */
    @BindView(R.id.nodata_go_downloaded)
    ImageView nodata_go_downloaded;
    /**
     * Layout shown when there is no network; getData and initEmptyView null-check it before
     * toggling it.
     */
    @BindView(R.id.no_date_view)
    RelativeLayout net_error;
    /**
     * Only written to the log by getData.
     */
    public String params;


    public static final String PARAM = "param";
    Unbinder unbinder;
    /**
     * Cached in firstLoad; generateData reads the log type and class-student id from it for every
     * section, so firstLoad must run before any list is built.
     */
    private VideoPlayerActivity mActivity;
    // 视频列表数据源
    private VideoListEntity videoListEntity = new VideoListEntity();

    // 适配器
    private LessonContentsAdapter mLessonContentsAdapter;

    // 视频列表
    List<MultiItemEntity> allList = new ArrayList<>();
    /**
     * A section with playRate exactly 100 goes under doneList, every other section under
     * unDoneList; each list holds its own copy of the chapter header.
     */
    List<MultiItemEntity> doneList = new ArrayList<>();
    List<MultiItemEntity> unDoneList = new ArrayList<>();

    /**
     * 课程数据
     */
    // 班级学生id
    private String classStuId;
    // 院系部门id
    private String deptEmpId;
    // 课程id
    private String memberCourseId;
    // 课程包id
    private String coursePackId;

    /**
     * Stays 0 until setRefreshType is called; while it is 0, initVideoList asks the activity to
     * auto-play.
     */
    private int refreshType;

    /**
     * DAOs from the app's session; generateData queries them to overlay locally stored download
     * and play state on each section.
     */
    private VideoDownloadEntityDao videoDownloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();
    private PlayStatusEntityDao playStatusEntityDao = App.getDaoSession().getPlayStatusEntityDao();

    /**
     * Each id is stored under its own key. If all four turn out empty, getData loads by
     * class-student id instead of loading the course list.
     */
    public static LessonContentsFragment newInstance(String param1, String param2, String param3, String param4) {
        LessonContentsFragment fragment = new LessonContentsFragment();
        Bundle args = new Bundle();
        args.putString("classStuId", param1);
        args.putString("deptEmpId", param2);
        args.putString("memberCourseId", param3);
        args.putString("coursePackId", param4);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData(View view) {
        // Only logs; reading arguments and loading data are done in firstLoad instead.
        LogUtils.e("LessonContentsFragment", "initViewAndDatas");
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (VideoPlayerActivity) getActivity();
        if (getArguments() != null) {
            classStuId = getArguments().getString("classStuId");
            deptEmpId = getArguments().getString("deptEmpId");
            memberCourseId = getArguments().getString("memberCourseId");
            coursePackId = getArguments().getString("coursePackId");
        }
        // 视频列表类型赋值 1为全部，2为已上完，3为未上完
        LocalModle.setLoadListType(1);
        // firstLoad has just reset the shared list type to 1, so the all tab gets the highlight
        // colour and the other two the normal text colour.
        mVideoListAll.setTextColor(getResources().getColor(R.color.main_color));
        mVideoListDone.setTextColor(getResources().getColor(R.color.main_text_color));
        mVideoListUndone.setTextColor(getResources().getColor(R.color.main_text_color));
        getData();
    }

    /**
     * With network, a full-staff session loads by LocalModle's department id. Otherwise, when all
     * four ids are empty it loads by class-student id, and when any id is set it loads the
     * member's course list. Without network it shows the offline view instead. If net_error or
     * nodata_go_downloaded is null, a call made with network does nothing.
     */
    public void getData(){
        LogUtils.e("params", "" + params);
        if (NetworkUtil.isNetworkAvailable()) {
            if (net_error != null && nodata_go_downloaded != null) {
                net_error.setVisibility(View.GONE);
                nodata_go_downloaded.setVisibility(View.GONE);
                if (LocalModle.isFullStaff()) {
                    //综合实训
                    getPresenter().getFullStaffVideoList(LocalModle.getdeptEmpId());

                } else {
                    //课程首页
                    if (TextUtils.isEmpty(classStuId) && TextUtils.isEmpty(deptEmpId) && TextUtils.isEmpty(memberCourseId)
                            && TextUtils.isEmpty(coursePackId)) {
                        getPresenter().getVideoList(LocalModle.getClassStuID(), "", "0");
                    } else {
                        //进入课程列表
                        getPresenter().getCourseVideoList(LocalModle.getMemberId(), classStuId, deptEmpId,
                                memberCourseId, coursePackId);
                    }

                }
            }
        } else {
            initEmptyView();
        }
    }

    @Override
    public void onGetCourseVideoList(VideoListEntity data) {
        initVideoList(data);
    }

    // 无网络时显示的界面
    private void initEmptyView() {
        // Offline view: shows the error layout and a link to downloaded videos. The retry listener
        // below is set outside the null check, so nodata_img must already be bound.
        if (net_error != null && nodata_go_downloaded != null) {
            net_error.setVisibility(View.VISIBLE);
            nodata_go_downloaded.setVisibility(View.VISIBLE);

            nodata_go_downloaded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyDowloadActivity.class));
                }
            });
        }
        // A tap re-runs getData, which hides the offline views again once a network is available.
        nodata_img.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                }
        );
    }

    private void clearListData() {
        allList.clear();
        doneList.clear();
        unDoneList.clear();
    }

    /**
     * 根据外部传入数据改变评价状态
     *
     * @param detailId 小节的detailId
     */
    public void changeCommentStates(String detailId) {
        // Marks a section as evaluated locally, rebuilds the three lists, and pushes the one
        // matching the current list type into the existing adapter. It uses
        // mLessonContentsAdapter, so initVideoList must have run first. An empty detailId, or no
        // loaded chapters, leaves the screen unchanged.
        if (TextUtils.isEmpty(detailId)) {
            return;
        }
        // When there are no chapters the field is set to null here, so later calls also return
        // early until initVideoList stores new data.
        videoListEntity = getNewListAfterEvalStatuChanged(detailId);
        if (videoListEntity == null) {
            return;
        }
        generateData(videoListEntity);
        if (LocalModle.getLoadListType() == 1) {
            mLessonContentsAdapter.setNewData(allList);
        } else if (LocalModle.getLoadListType() == 2) {
            mLessonContentsAdapter.setNewData(doneList);
        } else if (LocalModle.getLoadListType() == 3) {
            mLessonContentsAdapter.setNewData(unDoneList);
        }

        ((VideoPlayerActivity)getActivity()).setLessonContentsAdapter(
                mLessonContentsAdapter, videoListEntity.evaluate);
    }

    /**
     * Changes the stored entity in place: every section whose detailId matches gets evalStatus 1.
     * The break leaves only the inner loop, so each chapter is still scanned, and an id repeated
     * across chapters is marked in each. Returns null when nothing is loaded or there are no
     * chapters; an unmatched id still returns the entity unchanged.
     */
    private VideoListEntity getNewListAfterEvalStatuChanged(String detailId) {
        if (videoListEntity == null || videoListEntity.chapters == null ||
                videoListEntity.chapters.size() == 0) {
            return null;
        }
        for (int i = 0; i < videoListEntity.chapters.size(); i++) {
            for (int j = 0; j < videoListEntity.chapters.get(i).sections.size(); j++) {
                if (detailId.equals(videoListEntity.chapters.get(i).sections.get(j).detailId)) {
                    videoListEntity.chapters.get(i).sections.get(j).evalStatus = 1;
                    break;
                }
            }
        }
        return videoListEntity;
    }



    @Override
    public void onGetVideoList(VideoListEntity data) {
        initVideoList(data);
    }

    @Override
    public void onGetFullStaffVideoList(VideoListEntity data) {
        initVideoList(data);
    }

    private void initVideoList(VideoListEntity data) {
        // The field is replaced even when data is null; in that case nothing else runs and the
        // list on screen stays as it was.
        videoListEntity = data;
        if (videoListEntity == null) {
            return;
        }
        generateData(videoListEntity);
        LogUtils.e("multiList", GsonUtil.parseTypeToString(allList));
        LogUtils.e("multiList", GsonUtil.parseTypeToString(doneList));
        LogUtils.e("multiList", GsonUtil.parseTypeToString(unDoneList));

        // The section data goes to the host activity on every load, and autoPlay is called only
        // while refreshType is 0. Then the list type in LocalModle picks which of the three lists
        // the new adapter starts with. A type other than 1 to 3 builds no adapter.
        VideoPlayerActivity activity = (VideoPlayerActivity) getActivity();

        //把视频数据交给播放页
        activity.getSectionEntityList(data);
        //首次加载时自动播放
        if (refreshType == 0) {
            activity.autoPlay(data, 1);
        }
        //设置列表数据
        if (LocalModle.getLoadListType() == 1) {
            initRecycleView(allList, data.evaluate);
        } else if (LocalModle.getLoadListType() == 2) {
            initRecycleView(doneList, data.evaluate);
        } else if (LocalModle.getLoadListType() == 3) {
            initRecycleView(unDoneList, data.evaluate);
        }
    }

    //初始化课程列表RecyclerView的状态和数据
    private void initRecycleView(List<MultiItemEntity> multiList, boolean isEvaluate) {
        // Each call creates a new layout manager and adapter, replacing the previous ones. The
        // activity is then given this same adapter instance together with the evaluate flag.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        mLessonContentsAdapter = new LessonContentsAdapter(getActivity(), multiList);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mLessonContentsAdapter);
        // The placeholder follows only the chosen list: for example, an empty doneList shows it
        // even when allList has chapters.
        if (multiList != null && multiList.size() > 0) {
            no_sub.setVisibility(View.GONE);
        } else {
            no_sub.setVisibility(View.VISIBLE);
        }
        ((VideoPlayerActivity)getActivity()).setLessonContentsAdapter(mLessonContentsAdapter, isEvaluate);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_lesson_contents;
    }

    @Override
    public LessonContentsContact.presenter initPresenter() {
        return new LessonContentsFragmentPresenter(this);
    }

    // 根据视频播放状态，赋值列表的数据值
    private void generateData(VideoListEntity videoData) {
        // Clearing first makes each call rebuild all three lists from scratch instead of
        // appending. For each chapter, three separate ChapterEntity headers are made, so the done
        // and undone lists can hold different sections under the same chapter. Each SectionEntity
        // object is added to the all-list chapter and to exactly one of the other two, so those
        // lists share the same object.
        clearListData();
        if (videoData == null) {
            return;
        }
        List<VideoListEntity.ChaptersBean> chapterBeans = videoData.chapters;
        // No chapters: the three lists stay empty and the placeholder is shown.
        if (chapterBeans == null || chapterBeans.size() == 0) {
            no_sub.setVisibility(View.VISIBLE);
            return;
        }
        no_sub.setVisibility(View.GONE);
        int chaptersNumber = chapterBeans.size();
        Log.e("generateData", "chaptersNumber  " + chaptersNumber);
        for (int i = 0; i < chaptersNumber; i++) {
            Log.e("generateData", "chapter ->" + i);
            ChapterEntity chapterEntity = new ChapterEntity(chapterBeans.get(i).chapterName,
                    chapterBeans.get(i).chapterShouldHour, chapterBeans.get(i).chapterAlreadyHour,
                    chapterBeans.get(i).detailId, chapterBeans.get(i).chapterContent, chapterBeans.get(i).studyRate);
            ChapterEntity doneChapter = new ChapterEntity(chapterBeans.get(i).chapterName, chapterBeans.get(i).chapterShouldHour,
                    chapterBeans.get(i).chapterAlreadyHour, chapterBeans.get(i).detailId, chapterBeans.get(i).chapterContent,
                    chapterBeans.get(i).studyRate);
            ChapterEntity unDoneChapter = new ChapterEntity(chapterBeans.get(i).chapterName, chapterBeans.get(i).chapterShouldHour,
                    chapterBeans.get(i).chapterAlreadyHour, chapterBeans.get(i).detailId, chapterBeans.get(i).chapterContent,
                    chapterBeans.get(i).studyRate);
            Log.e("generateData", "sectionsNumber  " + chapterBeans.get(i).sections.size());
            for (int j = 0; j < chapterBeans.get(i).sections.size(); j++) {
                Log.e("generateData", "sections  ->" + j);
                SectionEntity sectionEntity = new SectionEntity();
                sectionEntity.videoTime = chapterBeans.get(i).sections.get(j).videoTime;
                sectionEntity.attachmentId = chapterBeans.get(i).sections.get(j).attachmentId;
                sectionEntity.coursewareId = chapterBeans.get(i).sections.get(j).coursewareId;
                sectionEntity.detailId = chapterBeans.get(i).sections.get(j).detailId;
                sectionEntity.sectionSerialno = chapterBeans.get(i).sections.get(j).sectionSerialno;
                sectionEntity.sectionName = chapterBeans.get(i).sections.get(j).sectionName;
                sectionEntity.vVID = chapterBeans.get(i).sections.get(j).vVID;
                sectionEntity.videoPlayDuration = chapterBeans.get(i).sections.get(j).videoPlayDuration;
                sectionEntity.sectionContent = chapterBeans.get(i).sections.get(j).sectionContent;
                sectionEntity.playRate = chapterBeans.get(i).sections.get(j).playRate;
                sectionEntity.videoCurrPoint = chapterBeans.get(i).sections.get(j).videoCurrPoint;
                sectionEntity.playCount = chapterBeans.get(i).sections.get(j).playCount;
                sectionEntity.fileSize = chapterBeans.get(i).sections.get(j).fileSize;
                sectionEntity.teacherName = chapterBeans.get(i).sections.get(j).teacherName;
                sectionEntity.coursewareId = chapterBeans.get(i).sections.get(j).coursewareId;
                sectionEntity.coursewareName = chapterBeans.get(i).sections.get(j).coursewareName;
                sectionEntity.interacts = chapterBeans.get(i).sections.get(j).interacts;
                sectionEntity.evalStatus = chapterBeans.get(i).sections.get(j).evalStatus;
                sectionEntity.chapterId = chapterBeans.get(i).sections.get(j).chapterId;
                sectionEntity.packId = chapterBeans.get(i).sections.get(j).packId;
                sectionEntity.chapterSerialno = chapterBeans.get(i).sections.get(j).chapterSerialno;
                // These two values come from the host activity, so mActivity must already be set
                // by firstLoad.
                sectionEntity.logType = mActivity.getLogType();
                sectionEntity.ClassStuId = mActivity.getClassStuId();

                // 根据数据库里的下载记录更新视频下载状态
                if (!TextUtils.isEmpty(sectionEntity.vVID) && !TextUtils.isEmpty(sectionEntity.detailId)) {
                    VideoDownloadEntity vded = videoDownloadEntityDao.queryBuilder()
                            .where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID),
                                    VideoDownloadEntityDao.Properties.StuHourDetailId.eq(sectionEntity.detailId)).unique();
                    if (vded != null) {
                        sectionEntity.DownStatus = vded.DownStatus;
                        sectionEntity.DownRate = vded.DownRate;
                    }
                }
                // 根据数据库里的数据对 视频播放状态信息进行更新
                UpdataPlayStatusUtils.updatePlayStatus(sectionEntity, videoDownloadEntityDao, playStatusEntityDao);

                // playRate is read after updatePlayStatus has had a chance to change it. Only
                // exactly 100 counts as done, so a section at 99 goes to undone.
                if (sectionEntity.playRate == 100) {
                    doneChapter.addSubItem(sectionEntity);
                } else {
                    unDoneChapter.addSubItem(sectionEntity);
                }

                chapterEntity.addSubItem(sectionEntity);
            }
            allList.add(chapterEntity);
            // A chapter header joins doneList or unDoneList only if it received at least one
            // section. For example, a chapter with three unfinished sections appears in allList
            // and unDoneList but not in doneList. allList keeps every chapter, even one with no
            // sections.
            if (doneChapter.getSubItems() != null && doneChapter.getSubItems().size() > 0) {
                doneList.add(doneChapter);
            }
            if (unDoneChapter.getSubItems() != null && unDoneChapter.getSubItems().size() > 0) {
                unDoneList.add(unDoneChapter);
            }
        }
    }

    /**
     * Switching tabs swaps the adapter's data to the prebuilt list, updates the placeholder, and
     * recolours the labels. The choice is recorded in LocalModle, so later reloads and evaluation
     * updates show the same list. Before initVideoList has built an adapter, only the placeholder,
     * the list type and the colours change.
     */
    @OnClick({R.id.video_list_all, R.id.video_list_done, R.id.video_list_undone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_list_all:
                if (mLessonContentsAdapter != null) {
                    mLessonContentsAdapter.setNewData(allList);
                }
                if (allList.size() == 0) {
                    no_sub.setVisibility(View.VISIBLE);
                } else {
                    no_sub.setVisibility(View.GONE);
                }
                LocalModle.setLoadListType(1);
                mVideoListAll.setTextColor(getResources().getColor(R.color.main_color));
                mVideoListDone.setTextColor(getResources().getColor(R.color.main_text_color));
                mVideoListUndone.setTextColor(getResources().getColor(R.color.main_text_color));

                break;
            case R.id.video_list_done:
                if (mLessonContentsAdapter != null) {
                    mLessonContentsAdapter.setNewData(doneList);
                }
                if (doneList.size() == 0) {
                    no_sub.setVisibility(View.VISIBLE);
                } else {
                    no_sub.setVisibility(View.GONE);
                }
                LocalModle.setLoadListType(2);
                mVideoListAll.setTextColor(getResources().getColor(R.color.main_text_color));
                mVideoListDone.setTextColor(getResources().getColor(R.color.main_color));
                mVideoListUndone.setTextColor(getResources().getColor(R.color.main_text_color));

                break;
            case R.id.video_list_undone:
                if (mLessonContentsAdapter != null) {
                    mLessonContentsAdapter.setNewData(unDoneList);
                }
                if (unDoneList.size() == 0) {
                    no_sub.setVisibility(View.VISIBLE);
                } else {
                    no_sub.setVisibility(View.GONE);
                }
                LocalModle.setLoadListType(3);
                mVideoListAll.setTextColor(getResources().getColor(R.color.main_text_color));
                mVideoListDone.setTextColor(getResources().getColor(R.color.main_text_color));
                mVideoListUndone.setTextColor(getResources().getColor(R.color.main_color));

                break;
        }
    }

    /**
     * Sets refreshType to 1, regardless of the value passed in; after that, initVideoList no
     * longer calls autoPlay.
     */
    public void setRefreshType(int refreshType) {
        this.refreshType = 1;
    }
}
