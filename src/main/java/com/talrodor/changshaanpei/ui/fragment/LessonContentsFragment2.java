/*
 * Shows a course's chapters and sections inside VideoPlayerActivity as a list with three tabs:
 * all, done and undone. firstLoad reads the course id from the arguments, selects the all tab and
 * calls getData. When the network is up, getData asks the presenter for the full-staff list or the
 * class video list; otherwise it shows the offline view. The presenter's callback runs
 * initVideoList, which rebuilds the three lists in generateData, passes the data and a new adapter
 * to the activity, and shows the list matching LocalModle's load type. Tab clicks and
 * changeCommentStates swap the data in that adapter without a new fetch.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.talrodor.changshaanpei.adapters.LessonContentsAdapter2;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment2;
import com.talrodor.changshaanpei.contacts.LessonContentsContact;
import com.talrodor.changshaanpei.dao.PlayStatusEntityDao;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.entity.ChapterEntity;
import com.talrodor.changshaanpei.entity.SectionEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.presenters.LessonContentsFragmentPresenter;
import com.talrodor.changshaanpei.ui.activity.MyDowloadActivity;
import com.talrodor.changshaanpei.ui.activity.VideoPlayerActivity;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.UpdataPlayStatusUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonContentsFragment2 extends BaseFragment2<LessonContentsContact.presenter> implements LessonContentsContact.view {
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    @BindView(R.id.no_date_view)
    RelativeLayout net_error;
    @BindView(R.id.video_list_all)
    TextView mVideoListAll;
    @BindView(R.id.video_list_done)
    TextView mVideoListDone;
    @BindView(R.id.video_list_undone)
    TextView mVideoListUndone;

    /**
     * Last loaded list. changeCommentStates edits it in place and regenerates the three tab lists
     * from it.
     */
    private VideoListEntity videoListEntity = new VideoListEntity();

    public static final String PARAM = "param";
    private String classCourseId;
    /**
     * Stays 0 until setRefreshType is called; while it is 0, every load asks the activity to
     * auto-play.
     */
    private int refreshType;
    /**
     * Set in firstLoad. generateData reads the log type and class student id from it, so list data
     * has to arrive after firstLoad has run.
     */
    private VideoPlayerActivity mActivity;
    private LessonContentsAdapter2 mLessonContentsAdapter;
    /**
     * All sections grouped by chapter. doneList holds only chapters with sections at playRate 100
     * and unDoneList only chapters with the other sections, each built from its own ChapterEntity
     * copies.
     */
    private List<MultiItemEntity> allList = new ArrayList<>();
    private List<MultiItemEntity> doneList = new ArrayList<>();
    private List<MultiItemEntity> unDoneList = new ArrayList<>();

    /**
     * Both DAOs come from App's shared session; generateData uses them to merge local download
     * state and play status into each section.
     */
    private VideoDownloadEntityDao videoDownloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();
    private PlayStatusEntityDao playStatusEntityDao = App.getDaoSession().getPlayStatusEntityDao();


    /**
     * The argument is stored under PARAM and read back in firstLoad as classCourseId.
     */
    public static LessonContentsFragment2 newInstance(String param1) {
        LessonContentsFragment2 fragment = new LessonContentsFragment2();
        Bundle args = new Bundle();
        args.putString(PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_lesson_contents;
    }

    @Override
    protected void initViewAndData(View view) {

    }

    @BindView(R.id.no_sub)
    RelativeLayout no_sub;
    public String params;

    /**
     * Resets the shared load type to 1, so every first load shows the full list with the all tab
     * coloured, whatever tab was chosen before.
     */
    @Override
    protected void firstLoad() {
        super.firstLoad();
        mActivity = (VideoPlayerActivity) getActivity();
        if (getArguments() != null) {
            params = getArguments().getString(PARAM);
            classCourseId = params;
        }
        LogUtils.e("LessonContentsFragment", "initViewAndDatas");
        LocalModle.setLoadListType(1);
        mVideoListAll.setTextColor(getResources().getColor(R.color.main_color));
        mVideoListDone.setTextColor(getResources().getColor(R.color.main_text_color));
        mVideoListUndone.setTextColor(getResources().getColor(R.color.main_text_color));
        getData();
    }

    @BindView(R.id.nodata_go_downloaded)
    ImageView nodata_go_downloaded;
    @BindView(R.id.nodata_img)
    ImageView nodata_img;

    /**
     * Fetches the list, or shows the offline view; the result comes back asynchronously through
     * onGetVideoList or onGetFullStaffVideoList.
     */
    public void getData() {

        LogUtils.e("params", "" + params);
                if (NetworkUtil.isNetworkAvailable()) {
            // If the views are not bound yet, it returns without fetching or showing anything.
            if (net_error == null || nodata_go_downloaded == null) {
                return;
            }

            net_error.setVisibility(View.GONE);
            nodata_go_downloaded.setVisibility(View.GONE);
            // Full-staff users are fetched by department employee id; everyone else by class
            // student id and course id.
            if (LocalModle.isFullStaff()) {
                getPresenter().getFullStaffVideoList(LocalModle.getdeptEmpId());
            } else {
                getPresenter().getVideoList(LocalModle.getClassStuID(), classCourseId, "1");
            }
        } else {
            initEmptyView();
        }
    }

    @Override
    public void onGetCourseVideoList(VideoListEntity videoListEntity) {

    }

    /**
     *拼接好的全员培训列表
     */
    @Override
    public void onGetFullStaffVideoList(VideoListEntity videoListEntity) {
        initVideoList(videoListEntity);
    }

    /**
     * generateData must fill the three lists before initRecycleView picks one. For example, if
     * load type 2 was saved by a tab click, a reload shows doneList. A load type other than 1 to 3
     * leaves the previous adapter on screen.
     */
    private void initVideoList(VideoListEntity videoListEntity) {
        this.videoListEntity = videoListEntity;
        generateData(videoListEntity);
        VideoPlayerActivity activity = (VideoPlayerActivity) getActivity();
        activity.getSectionEntityList2(videoListEntity);
        if (refreshType == 0) {
            activity.autoPlay(videoListEntity, 2);
        }
        if (LocalModle.getLoadListType() == 1) {
            initRecycleView(allList);
        } else if (LocalModle.getLoadListType() == 2) {
            initRecycleView(doneList);
        } else if (LocalModle.getLoadListType() == 3) {
            initRecycleView(unDoneList);
        }
    }

    /**
     * Shows the offline view with a shortcut to MyDowloadActivity. Tapping nodata_img calls
     * getData again, which lands back here while the device is still offline.
     */
    private void initEmptyView() {
        //点击事件
        if (net_error != null && nodata_go_downloaded != null) {
            net_error.setVisibility(View.VISIBLE);
            nodata_go_downloaded.setVisibility(View.VISIBLE);
            nodata_go_downloaded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), MyDowloadActivity.class));
                }
            });
        }

        nodata_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

    }

    private void clearListData() {
        allList.clear();
        doneList.clear();
        unDoneList.clear();
    }

    /**
     * Marks the section with this detailId as evaluated (evalStatus 1), rebuilds the three lists
     * and loads the current tab's list into the existing adapter. initRecycleView must have
     * created mLessonContentsAdapter first. An empty id or an entity with no chapters returns
     * without changing the list.
     */
    public void changeCommentStates(String detailId) {
        if (TextUtils.isEmpty(detailId)) {
            return;
        }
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
        ((VideoPlayerActivity) getActivity()).setLessonContentsAdapter2(mLessonContentsAdapter);
    }

    /**
     * Updates the stored entity in place and returns that same object. The break leaves only the
     * section loop, so every chapter is still scanned, and the first matching section in each
     * chapter is marked.
     */
    private VideoListEntity getNewListAfterEvalStatuChanged(String detailId) {
        if (videoListEntity == null)
            return null;
        // With no chapters it shows no_sub and returns null, which makes changeCommentStates stop.
        if (videoListEntity.chapters == null || videoListEntity.chapters.size() == 0) {
            no_sub.setVisibility(View.VISIBLE);
            return null;
        } else {
            no_sub.setVisibility(View.GONE);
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
    public void onGetVideoList(VideoListEntity videoListEntity) {
        initVideoList(videoListEntity);
    }

    /**
     * A new adapter is made on every load. It is handed to the activity and attached to mRv even
     * when the list is empty, and no_sub is shown for an empty list.
     */
    private void initRecycleView(List<MultiItemEntity> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mLessonContentsAdapter = new LessonContentsAdapter2(getActivity(), list);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mLessonContentsAdapter);
        if (list != null && list.size() > 0) {
            no_sub.setVisibility(View.GONE);
        } else {
            no_sub.setVisibility(View.VISIBLE);
        }
        ((VideoPlayerActivity) getActivity()).setLessonContentsAdapter2(mLessonContentsAdapter);
    }

    @Override
    public LessonContentsContact.presenter initPresenter() {
        return new LessonContentsFragmentPresenter(this);
    }

    /**
     * Clears and refills allList, doneList and unDoneList. Each source chapter yields three
     * ChapterEntity copies, and each section becomes one SectionEntity added to the all copy and
     * to either the done or the undone copy. Example: a chapter whose sections have playRate 100
     * and 40 gives all with both sections, done with the first and undone with the second.
     */
    private void generateData(VideoListEntity videoListEntity) {
        clearListData();
        List<VideoListEntity.ChaptersBean> chapters = videoListEntity.chapters;
        if (chapters == null || chapters.size() == 0) {
            no_sub.setVisibility(View.VISIBLE);
            return;
        } else {
            no_sub.setVisibility(View.GONE);
        }
        int lenght = chapters.size();
        for (int i = 0; i < lenght; i++) {
             ChapterEntity chapterEntity = new ChapterEntity(chapters.get(i).chapterName, chapters.get(i).chapterShouldHour, chapters.get(i).chapterAlreadyHour, chapters.get(i).detailId, chapters.get(i).chapterContent, chapters.get(i).studyRate);
            ChapterEntity chapterEntityDone = new ChapterEntity(chapters.get(i).chapterName, chapters.get(i).chapterShouldHour, chapters.get(i).chapterAlreadyHour, chapters.get(i).detailId, chapters.get(i).chapterContent, chapters.get(i).studyRate);
            ChapterEntity chapterEntityUnDone = new ChapterEntity(chapters.get(i).chapterName, chapters.get(i).chapterShouldHour, chapters.get(i).chapterAlreadyHour, chapters.get(i).detailId, chapters.get(i).chapterContent, chapters.get(i).studyRate);

            for (int j = 0; j < chapters.get(i).sections.size(); j++) {
                SectionEntity sectionEntity = new SectionEntity();
                sectionEntity.videoTime = chapters.get(i).sections.get(j).videoTime;
                sectionEntity.attachmentId = chapters.get(i).sections.get(j).attachmentId;
                sectionEntity.coursewareId = chapters.get(i).sections.get(j).coursewareId;
                sectionEntity.detailId = chapters.get(i).sections.get(j).detailId;
                sectionEntity.sectionSerialno = chapters.get(i).sections.get(j).sectionSerialno;
                sectionEntity.sectionName = chapters.get(i).sections.get(j).sectionName;
                sectionEntity.vVID = chapters.get(i).sections.get(j).vVID;
                sectionEntity.videoPlayDuration = chapters.get(i).sections.get(j).videoPlayDuration;
                sectionEntity.sectionContent = chapters.get(i).sections.get(j).sectionContent;
                sectionEntity.playRate = chapters.get(i).sections.get(j).playRate;
                sectionEntity.videoCurrPoint = chapters.get(i).sections.get(j).videoCurrPoint;
                sectionEntity.playCount = chapters.get(i).sections.get(j).playCount;
                sectionEntity.fileSize = chapters.get(i).sections.get(j).fileSize;
                sectionEntity.teacherName = chapters.get(i).sections.get(j).teacherName;
                sectionEntity.coursewareId = chapters.get(i).sections.get(j).coursewareId;
                sectionEntity.coursewareName = chapters.get(i).sections.get(j).coursewareName;
                sectionEntity.interacts = chapters.get(i).sections.get(j).interacts;
                sectionEntity.evalStatus = chapters.get(i).sections.get(j).evalStatus;
                sectionEntity.chapterId = chapters.get(i).sections.get(j).chapterId;
                sectionEntity.packId = chapters.get(i).sections.get(j).packId;
                sectionEntity.chapterSerialno = chapters.get(i).sections.get(j).chapterSerialno;
                // Log type and class student id come from the hosting activity, not from the
                // server data.
                sectionEntity.logType = mActivity.getLogType();
                sectionEntity.ClassStuId = mActivity.getClassStuId();
                // Looks up the local download record by video id and hour detail id; unique()
                // gives null when nothing matches, and then the section keeps its default download
                // fields.
                VideoDownloadEntity videoDownloadEntity = videoDownloadEntityDao.queryBuilder().
                        where(VideoDownloadEntityDao.Properties.Vvid.eq(sectionEntity.vVID),
                                VideoDownloadEntityDao.Properties.StuHourDetailId.eq(sectionEntity.detailId)).unique();

                if (videoDownloadEntity != null) {
                    sectionEntity.DownStatus = videoDownloadEntity.DownStatus;
                    sectionEntity.DownRate = videoDownloadEntity.DownRate;
                }
                // Runs after the download state has been copied in; the playRate check below reads
                // the section as it is after this call.
                UpdataPlayStatusUtils.updatePlayStatus(sectionEntity, videoDownloadEntityDao, playStatusEntityDao);
                // Only exactly 100 counts as done; any other rate, such as 99, goes to undone.
                if (sectionEntity.playRate == 100) {
                    chapterEntityDone.addSubItem(sectionEntity);
                } else {
                    chapterEntityUnDone.addSubItem(sectionEntity);
                }
                chapterEntity.addSubItem(sectionEntity);
            }
            allList.add(chapterEntity);
            // Done and undone chapters are added only if they received at least one section, while
            // allList keeps even chapters that have no sections.
            if (chapterEntityDone.getSubItems() != null && chapterEntityDone.getSubItems().size() > 0) {
                doneList.add(chapterEntityDone);
            }
            if (chapterEntityUnDone.getSubItems() != null && chapterEntityUnDone.getSubItems().size() > 0) {
                unDoneList.add(chapterEntityUnDone);
            }
        }
    }


    /**
     * Each tab puts its list into the adapter, toggles no_sub, saves its type in LocalModle so
     * later reloads reopen the same tab, and colours only itself. Before the first load the
     * adapter is null, so only the tab state and no_sub change.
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
                } else no_sub.setVisibility(View.GONE);

                LocalModle.setLoadListType(3);
                mVideoListAll.setTextColor(getResources().getColor(R.color.main_text_color));
                mVideoListDone.setTextColor(getResources().getColor(R.color.main_text_color));
                mVideoListUndone.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

    /**
     * Sets refreshType to 1, whatever value is passed; later loads then no longer call the
     * activity's autoPlay.
     */
    public void setRefreshType(int i) {
        this.refreshType = 1;
    }
}
