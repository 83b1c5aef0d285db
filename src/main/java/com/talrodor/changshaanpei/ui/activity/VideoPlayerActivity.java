/*
 * Runs the course video screen. It plays sections in the player SDK's video view, stops at set
 * seconds to open a photo or quiz activity, and records watching in the local database. Every
 * second a ticker thread posts CONTINUE to mHandler, which reads the position into pos2 and checks
 * it against the current section's interaction list. Play, pause, completion, section switches and
 * back presses each write a log row. Its start point comes from the last stored row for that
 * section or from lastVideoPlayLogEntity, and a per-section resume row is saved alongside it.
 * checkVideoPlayLogLogInDB and its silent twin post stored rows as JSON and delete the rows they
 * read on success. The views and listeners set up in initViewAndData are used without null checks
 * by the lifecycle methods, so it has to run first.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.LessonContentsAdapter;
import com.talrodor.changshaanpei.adapters.LessonContentsAdapter2;
import com.talrodor.changshaanpei.adapters.ViewpagerAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc2;
import com.talrodor.changshaanpei.dao.InteractLogEntityDao;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntity;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntityDao;
import com.talrodor.changshaanpei.dao.PlayStatusEntity;
import com.talrodor.changshaanpei.dao.PlayStatusEntityDao;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntity;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;
import com.talrodor.changshaanpei.dialogFragment.GiveMarkDialog;
import com.talrodor.changshaanpei.dialogFragment.JinggaoDialog;
import com.talrodor.changshaanpei.dialogFragment.LoadingCustom;
import com.talrodor.changshaanpei.entity.PublicCourseEntity;
import com.talrodor.changshaanpei.entity.SectionEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.modles.LoginModle;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.polyvPlayer.PolyvErrorMessageUtils;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerAuditionView;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerAuxiliaryView;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerDanmuFragment;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerLightView;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerMediaController;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerPreviewView;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerProgressView;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerQuestionView;
import com.talrodor.changshaanpei.polyvPlayer.PolyvPlayerVolumeView;
import com.talrodor.changshaanpei.polyvPlayer.PolyvScreenUtils;
import com.talrodor.changshaanpei.ui.fragment.ChapterExeListFragment;
import com.talrodor.changshaanpei.ui.fragment.LessonContentsFragment;
import com.talrodor.changshaanpei.ui.fragment.LessonContentsFragment2;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Most state lives in fields shared by the player listeners, the ticker handler, onActivityResult
 * and the lifecycle methods. The ticker handler and lifecycle callbacks run on the main thread.
 */
public class VideoPlayerActivity extends BaseActivityMvc2 {

    /**
     * Set when a quiz answer is wrong or the photo activity returns noaction. The next onPlay
     * pauses at once and clears it, so playback does not carry on by itself after that
     * interaction.
     */
    private boolean interactFaildNeedPause;

    /**
     * Message code the ticker posts each second. performPause also receives it as a type other
     * than 1, which clears isPauseBeforeChangeSection. onStop drops queued ticks with
     * removeMessages(0), which matches only while this value is 0.
     */
    public static final int CONTINUE = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_play;
    }

    /*******************************************************************播放问题+++start**************************************************************************/

    private boolean isNeedRecord;
    /**
     * Time in ms of the last manual sync through rl_change_rate. A click within 30 seconds of it
     * only shows a wait toast. It starts at 0, so the first click passes the time check.
     */
    private long oldTime;
    /**
     * Filled only when the intent's from extra is MyCourseActivity. getClassStuId prefers it, then
     * deptEmpId, then memberCourseId.
     */
    private String classStuId = "";

    /**
     * Gates both swipe-seek gestures. autoPlay and onPrepared set it together with the seek bar
     * lock, from the section's playRate and the drag switches.
     */
    private boolean isCanDrag = false;

    /**
     * True after a pause the player reported (performPause type 1). setInteractBeanlist then skips
     * its own type 1 row for the section being left, because that pause already wrote a row ending
     * at pos2. Switches, CONTINUE pauses and every onActivityResult clear it.
     */
    private boolean isPauseBeforeChangeSection = false;

    private static final String TAG = "视频播放";
    /**
     * These intent values are read only on the MyCourseActivity path and passed to
     * LessonContentsFragment. On other paths they stay empty strings; getStringExtra can also
     * leave them null, which the TextUtils.isEmpty checks accept.
     */
    private String deptEmpId = "";
    private String memberCourseId = "";
    private String coursePackId = "";


    /**
     * The list the playing section came from: 1 for mSectionEntityList, 2 for mSectionEntityList2.
     * onCompletion takes the next section from that list. setInteractBeanlist stores its pos
     * argument here, and onPlay overwrites it after searching the lists.
     */
    private int mlistPos;

    @BindView(R.id.tv_boda)
    TextView tvBoda;
    @BindView(R.id.tv_guanbi)
    TextView tv_guanbi;
    @BindView(R.id.ll_changjianwenti)
    LinearLayout llChangJian;

    /**
     * The section that is loaded or waiting behind the mobile-data prompt. Its detailId keys the
     * log queries and its vVID is what not_wifi_start_play loads. It is null until autoPlay or
     * setInteractBeanlist sets it, and performPause does nothing while it is null.
     */
    private SectionEntity sectionsBean;

    private ImageView rl_back;

    /**
     * Flat copies of the two course lists, in chapter order and then section order.
     * getCurrentSectionPos and the auto-advance in onCompletion index into them.
     */
    private List<SectionEntity> mSectionEntityList = new ArrayList<>();
    private List<SectionEntity> mSectionEntityList2 = new ArrayList<>();
    private boolean interactFaildNeedRecordPause = true;


    private VideoDownloadEntityDao downloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();


    /**
     * Replaces mSectionEntityList with a new flat copy. A null entity gives an empty list, not
     * null, so later size checks still work.
     */
    public void getSectionEntityList(VideoListEntity videoListEntity) {
        List<SectionEntity> large_list = geneSectionbeanList(videoListEntity);
        mSectionEntityList = large_list;
    }

    /**
     * Fills the second list the same way. onPlay searches it when the playing section is not in
     * the first list.
     */
    public void getSectionEntityList2(VideoListEntity videoListEntity) {
        List<SectionEntity> higher_list = geneSectionbeanList(videoListEntity);
        mSectionEntityList2 = higher_list;
    }

    /**
     * Copies each section of each chapter into a new SectionEntity, in order. Example: chapters
     * with 2 and 3 sections give 5 entries, indexes 0-1 from the first and 2-4 from the second.
     * Only chapters is null-checked, so each sections list must be non-null. interacts is assigned
     * by reference, so the copy shares the list with the source section.
     */
    private List<SectionEntity> geneSectionbeanList(VideoListEntity videoListEntity) {
        List<SectionEntity> list = new ArrayList<>();
        if (videoListEntity != null) {
            if (videoListEntity.chapters != null) {
                for (int i = 0; i < videoListEntity.chapters.size(); i++) {
                    for (int j = 0; j < videoListEntity.chapters.get(i).sections.size(); j++) {
                        SectionEntity sectionsBean = new SectionEntity();
                        sectionsBean.videoTime = videoListEntity.chapters.get(i).sections.get(j).videoTime;
                        sectionsBean.attachmentId = videoListEntity.chapters.get(i).sections.get(j).attachmentId;
                        sectionsBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                        sectionsBean.detailId = videoListEntity.chapters.get(i).sections.get(j).detailId;
                        sectionsBean.sectionSerialno = videoListEntity.chapters.get(i).sections.get(j).sectionSerialno;
                        sectionsBean.sectionName = videoListEntity.chapters.get(i).sections.get(j).sectionName;
                        sectionsBean.vVID = videoListEntity.chapters.get(i).sections.get(j).vVID;
                        sectionsBean.videoPlayDuration = videoListEntity.chapters.get(i).sections.get(j).videoPlayDuration;
                        sectionsBean.sectionContent = videoListEntity.chapters.get(i).sections.get(j).sectionContent;
                        sectionsBean.playRate = videoListEntity.chapters.get(i).sections.get(j).playRate;
                        sectionsBean.videoCurrPoint = videoListEntity.chapters.get(i).sections.get(j).videoCurrPoint;
                        sectionsBean.playCount = videoListEntity.chapters.get(i).sections.get(j).playCount;
                        sectionsBean.fileSize = videoListEntity.chapters.get(i).sections.get(j).fileSize;
                        sectionsBean.teacherName = videoListEntity.chapters.get(i).sections.get(j).teacherName;
                        sectionsBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                        sectionsBean.coursewareName = videoListEntity.chapters.get(i).sections.get(j).coursewareName;
                        sectionsBean.interacts = videoListEntity.chapters.get(i).sections.get(j).interacts;
                        sectionsBean.evalStatus = videoListEntity.chapters.get(i).sections.get(j).evalStatus;
                        sectionsBean.chapterId = videoListEntity.chapters.get(i).sections.get(j).chapterId;
                        sectionsBean.packId = videoListEntity.chapters.get(i).sections.get(j).packId;
                        sectionsBean.chapterSerialno = videoListEntity.chapters.get(i).sections.get(j).chapterSerialno;
                        list.add(sectionsBean);
                    }
                }
            }
        }
        return list;
    }


    /**
     * Returns a copy of the first section of chapter 0, or null when there are no chapters or
     * chapter 0 has no sections. Later chapters are not searched, so an empty first chapter gives
     * null even if others have sections. videoListEntity itself must be non-null.
     */
    public SectionEntity getFirstSectionsBean(VideoListEntity videoListEntity) {
        SectionEntity sectionsBean = new SectionEntity();
        if (videoListEntity.chapters == null || videoListEntity.chapters.size() == 0) {
            return null;
        }
        if (videoListEntity.chapters.get(0).sections == null || videoListEntity.chapters.get(0).sections.size() == 0) {
            return null;
        }
        sectionsBean.videoTime = videoListEntity.chapters.get(0).sections.get(0).videoTime;
        sectionsBean.attachmentId = videoListEntity.chapters.get(0).sections.get(0).attachmentId;
        sectionsBean.coursewareId = videoListEntity.chapters.get(0).sections.get(0).coursewareId;
        sectionsBean.detailId = videoListEntity.chapters.get(0).sections.get(0).detailId;
        sectionsBean.sectionSerialno = videoListEntity.chapters.get(0).sections.get(0).sectionSerialno;
        sectionsBean.sectionName = videoListEntity.chapters.get(0).sections.get(0).sectionName;
        sectionsBean.vVID = videoListEntity.chapters.get(0).sections.get(0).vVID;
        sectionsBean.videoPlayDuration = videoListEntity.chapters.get(0).sections.get(0).videoPlayDuration;
        sectionsBean.sectionContent = videoListEntity.chapters.get(0).sections.get(0).sectionContent;
        sectionsBean.playRate = videoListEntity.chapters.get(0).sections.get(0).playRate;
        sectionsBean.videoCurrPoint = videoListEntity.chapters.get(0).sections.get(0).videoCurrPoint;
        sectionsBean.playCount = videoListEntity.chapters.get(0).sections.get(0).playCount;
        sectionsBean.fileSize = videoListEntity.chapters.get(0).sections.get(0).fileSize;
        sectionsBean.teacherName = videoListEntity.chapters.get(0).sections.get(0).teacherName;
        sectionsBean.coursewareId = videoListEntity.chapters.get(0).sections.get(0).coursewareId;
        sectionsBean.coursewareName = videoListEntity.chapters.get(0).sections.get(0).coursewareName;
        sectionsBean.interacts = videoListEntity.chapters.get(0).sections.get(0).interacts;
        sectionsBean.evalStatus = videoListEntity.chapters.get(0).sections.get(0).evalStatus;
        sectionsBean.chapterId = videoListEntity.chapters.get(0).sections.get(0).chapterId;
        sectionsBean.packId = videoListEntity.chapters.get(0).sections.get(0).packId;
        sectionsBean.chapterSerialno = videoListEntity.chapters.get(0).sections.get(0).chapterSerialno;
        return sectionsBean;
    }


    /**
     * Sync button. Its click handler in findIdAndNew writes a row and uploads, and the pager
     * listener shows it on each page change.
     */
    @BindView(R.id.rl_change_rate)
    ImageView rl_change_rate;

    private ImageView rl_continue_back;

    @BindView(R.id.rl_change_rate2)
    ImageView rl_change_rate2;

    /**
     * 播放界面隐藏的网络状态
     */
    private RelativeLayout rl_continue;
    /**
     * Size label on the mobile-data prompt. showNetStatus fills it in when the video info has
     * loaded.
     */
    private TextView tv_wifi_size;
    private TextView not_wifi_start_play;

    /**
     * Set by onCompletion and cleared by play, pause and section switches. While it is set,
     * insertPlayLog ends its row at the controller's total time, and choosing the same section
     * restarts it with start() instead of reloading.
     */
    private boolean isPlayDown;//判断是否是放完退出页面

    /**
     * The intent's drag_switch, read only on the MyCourseActivity path and false otherwise. It
     * unlocks seeking for sections not yet at playRate 100.
     */
    private boolean isDrag_swicth;

    /**
     * Set from the intent's from extra in initViewAndData. from=SelectCourseActivity sets
     * isFromMyCourseActivity, and from=MyCourseActivity sets isFromSelectCourseActivity.
     * getClassStuId and getLogType branch only on isFromSelectCourseActivity.
     */
    private boolean isFromMyCourseActivity;
    private boolean isFromSelectCourseActivity;
    /**
     * mpos 8 with mtrue set marks a pending return from the photo activity. The next onPlay that
     * gets past its early pause clears mtrue, unlocks the seek bar and seeks to pos2. Nothing in
     * this class sets mpos back, so mtrue alone decides whether the jump runs again.
     */
    private int mpos = 0;
    private boolean mtrue = false;

    /**
     * True while the video counts as paused for logging. performPause sets it; play, completion
     * and switches clear it. The 60-second save and the sync button run only while it is false,
     * and both set it back to false after their own performPause.
     */
    private boolean isPause;


    /**
     * Set by setLessonContentsAdapter when the rating dialog is shown. The next onPlay pauses once
     * and clears it.
     */
    private boolean mEvaluate;

    /**
     * Set at the start of onDestroy, so performPause returns at once from then on.
     */
    private boolean isdestory;

    /**
     * Serial number of the interaction last launched, copied from the item. After a wrong answer,
     * onActivityResult decrements it and uses it as a 1-based index into interactBeanlist to seek
     * back.
     */
    private int playSerialNo;    //播放顺序号

    /**
     * Read from LocalModle in initViewAndData. When true, onPrepared unlocks seeking for every
     * section, before the playRate and intent checks are consulted.
     */
    private boolean course_drag_switch; // 该课程开启拖动状态

    /*底部Fragment*/

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Pages of mVp in order: lessonContentsFragment, then mChapterExeListFragment. Code that
     * reacts to the visible page compares the simple class name of
     * fragments.get(mVp.getCurrentItem()).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private ViewpagerAdapter adapter;
    public LessonContentsFragment lessonContentsFragment;
    public LessonContentsFragment2 lessonContentsFragment2;
    private ChapterExeListFragment mChapterExeListFragment;
    /*顶部父视图*/
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;/* 视频 */
    private PolyvPlayerMediaController mediaController = null;/* 播放器控制栏 */
    private TextView srtTextView = null;/* 字幕提示 */
    private PolyvPlayerQuestionView questionView = null;/* 在播放器中做问答 */
    private PolyvPlayerAuditionView auditionView = null;/* 在播放器中做试听结束的页面 */
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;/* 辅助视频 */
    private ProgressBar auxiliaryLoadingProgress = null;/* 辅助视频缓冲圈 */
    private PolyvPlayerAuxiliaryView auxiliaryView = null;/* 广告和暂停广告的辅助播放视图 */
    private TextView advertCountDown = null;/* 广告四个字和中间那个暂停按钮旁边的倒计时 */
    private PolyvPlayerPreviewView firstStartView = null;/* 播放器初始预览视图 */
    private PolyvPlayerLightView lightView = null;/* 手势滑动的亮度view */
    private PolyvPlayerVolumeView volumeView = null;/* 手势滑动的音量view */
    private PolyvPlayerProgressView progressView = null;/* 手势滑动的进度view */
    private PolyvPlayerDanmuFragment danmuFragment = null;/* 弹幕视图逻辑控制器 */
    /**
     * Pending swipe target in ms, where 0 means no swipe is in progress. The first callback
     * therefore seeds it from the current position. A left step that would reach 0 or below stores
     * -1 instead, so the next step does not reseed. Example: from 25000, steps give 15000, 5000,
     * then -1, and the final callback seeks to 0.
     */
    private int fastForwardPos = 0;
    /**
     * Result of videoView.onActivityStop in onStop. onResume resumes the video and danmaku only
     * while it is true. It starts true for the first resume.
     */
    private boolean isPlay = true; /* 根据此状态判断是否执行生命周期方法 */
    private ProgressBar loadingProgress = null;/* 主视频缓冲圈 */


    /**
     * Interaction points of the playing section, refreshed from sectionsBean.interacts in onPlay.
     * The ticker compares each item's playCurrPoint, in seconds, with pos2. onActivityResult
     * indexes it by playSerialNo - 1, which needs the items in serial-number order starting at 1.
     */
    private List<VideoListEntity.ChaptersBean.SectionsBean.InteractsBean> interactBeanlist = new ArrayList<>();

    /**
     * detailId of the section that log rows are written for. It starts as the intent's
     * lastStuHoursDetailId and follows sectionsBean.detailId on play and on a completed switch.
     * While it is empty, insertPlayLog writes nothing.
     */
    public String stuHourDetailId;

    // 当前播放位置（秒）
    private int pos2;

    /**
     * DB
     */
    public VideoPlayLogEntityDao mVideoPlayLogEntityDao = App.getDaoSession().getVideoPlayLogEntityDao();
    private InteractLogEntityDao mInteractLogEntityDao = App.getDaoSession().getInteractLogEntityDao();
    /**
     * Holds the resume position per section: playPos in whole seconds. Writers update the last row
     * returned for the section or insert one when none exists, and onPrepared seeks to it.
     */
    private PlayStatusEntityDao mPlayStatusEntityDao = App.getDaoSession().getPlayStatusEntityDao();
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession().getInteractPhotoLogEntityDao();
    private VideoDownloadEntityDao mVideoDownloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();

    /**
     * The intent's logtype, read only on the MyCourseActivity path. getLogType returns it as is
     * for that path, even when it is null.
     */
    private String logtype;

    /**
     * Returns "2" for full staff, logtype when isFromSelectCourseActivity is set, and "1" in every
     * other case, isFromMyCourseActivity included.
     */
    public String getLogType() {
        if (LocalModle.isFullStaff()) {
            return "2";
        } else if (isFromSelectCourseActivity) {
            return logtype;
        } else if (isFromMyCourseActivity) {
        }
        return "1";
    }

    /**
     * Stop flag for the ticker loop. onResume sets it, onStop clears it, and mHandler clears it
     * just before starting the photo or quiz activity. That stops ticks and blocks a second launch
     * until onResume starts a new ticker.
     */
    private boolean continueThread = true;
    /**
     * The current ticker. onResume starts a new thread each time, and an older loop exits at its
     * next check once it is no longer tickerThread. Being volatile, the replacement is seen by the
     * old thread.
     */
    private volatile Thread tickerThread;
    /**
     * Background ticker. It sleeps 1000 ms and then posts CONTINUE to mHandler until
     * continueThread is false or a newer ticker has replaced it. The flag is only read after each sleep, so one more tick can arrive
     * after it is cleared. onStop removes pending CONTINUE messages to cover that.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while (continueThread && Thread.currentThread() == tickerThread) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = CONTINUE;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    int mposTime = 0;

    /**
     * Posts inactivityCallback after the user's noLockScreenTime in ms with no touch. It is armed
     * only while LocalModle.getNoLockScreenEnabled() is true.
     */
    private Handler inactivityHandler = new Handler();

    /**
     * Pauses playback and shows the stay-on-page dialog. Confirming the dialog calls
     * resetInactivityTimer, which re-arms the timer and starts the video again.
     */
    private Runnable inactivityCallback = new Runnable() {
        @Override
        public void run() {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }
            showInactivityDialog();
        }
    };


    /**
     * Main-thread side of the ticker. On each CONTINUE it reads the position in whole seconds,
     * then for each interaction item: saves and quietly uploads at a multiple of 60 seconds, and,
     * if the item's second equals pos2, launches the photo or quiz activity when still needed. At
     * most one activity starts per tick, because the method returns right after starting it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONTINUE) {
                // playPracticalOperationVideo clears isNeedLoop, so public-course videos get no
                // interaction checks or minute saves.
                if (!isNeedLoop) {
                    return;
                }
                // Truncates to whole seconds, so 125400 ms gives 125. The checks below compare
                // exact seconds, so they act only on a tick that lands inside the matching second.
                pos2 = videoView.getCurrentPosition() / 1000;
                if (interactBeanlist != null && interactBeanlist.size() > 0) {
                    LogUtils.e("interactBeanlist", GsonUtil.parseTypeToString(interactBeanlist));
                    for (int i = 0; i < interactBeanlist.size(); i++) {
                        //每60秒记录一条日志
                        if (pos2 % 60 == 0) {
                            if (!isPause) {
                                performPause(CONTINUE);
                                checkVideoPlayLogLogInDB2();
                                isPause = false;
                            }

                        }
                        LogUtils.e(TAG, "当前播放点-->   " + pos2 + "      需要暂停的播放点--> " + interactBeanlist.get(i).playCurrPoint + "开关-->" + interactBeanlist.get(i).faceSwitch);
                        // Only an exact second match triggers anything. interactType 1 with
                        // faceSwitch starts TakePhoeoActivity, and interactType 0 starts
                        // InteractActivity when the user's answer_switch is on.
                        if (interactBeanlist.get(i).playCurrPoint == pos2) {
                            if (interactBeanlist.get(i).interactType == 1 && interactBeanlist.get(i).faceSwitch) {
                                // The photo rows stored for this section decide whether this
                                // second is already done. The query runs again on each matching
                                // tick.
                                List<InteractPhotoLogEntity> list1 = mInteractPhotoLogEntityDao.queryBuilder().where(InteractPhotoLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                                if (list1 != null && list1.size() != 0) {
                                    //判断此播放点是否已拍照
                                    if (!(isPhotoed(list1, pos2))) {
                                        if (continueThread) {

                                            isNeedRecord = true;
                                            continueThread = false;
                                            playSerialNo = interactBeanlist.get(i).playSerialNo;
                                            LogUtils.e(TAG, pos2 + "s 弹出拍照 ");
                                            Intent intent1 = new Intent(VideoPlayerActivity.this, TakePhoeoActivity.class);
                                            intent1.putExtra("stuHourDetailId", stuHourDetailId);
                                            // Values travel as string extras, made with + "".
                                            // Request code 120 sends the result to the photo
                                            // branch of onActivityResult.
                                            intent1.putExtra("playSerialNo", playSerialNo + "");
                                            intent1.putExtra("photoPoint", pos2 + "");
                                            intent1.putExtra("from", "VideoPlayer");
                                            startActivityForResult(intent1, 120);
                                            return;
                                        }
                                    }
                                } else {
                                    // With no photo rows at all for this section, the photo
                                    // activity is started at any matching second.
                                    if (continueThread) {
                                        isNeedRecord = true;
                                        continueThread = false;
                                        playSerialNo = interactBeanlist.get(i).playSerialNo;
                                        LogUtils.e(TAG, pos2 + "s 弹出拍照 ");
                                        Intent intent1 = new Intent(VideoPlayerActivity.this, TakePhoeoActivity.class);
                                        intent1.putExtra("stuHourDetailId", stuHourDetailId);
                                        intent1.putExtra("playSerialNo", playSerialNo + "");
                                        intent1.putExtra("photoPoint", pos2 + "");
                                        intent1.putExtra("from", "VideoPlayer");
                                        startActivityForResult(intent1, 120);
                                        return;
                                    }
                                }
                            }
                            if (interactBeanlist.get(i).interactType == 0) {
                                // A quiz is shown only when answer_switch is on and no answer row
                                // exists for this quesId and section, so an answered question is
                                // skipped on replay.
                                if (LocalModle.getLocalEntity().answer_switch) {
                                    List<?> list2 = mInteractLogEntityDao.queryBuilder().where(InteractLogEntityDao.Properties.QuesId.eq(interactBeanlist.get(i).quesId), InteractLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                                    if (list2 == null || list2.size() == 0) {
                                        if (continueThread) {
                                            continueThread = false;
                                            isNeedRecord = true;
                                            playSerialNo = interactBeanlist.get(i).playSerialNo;
                                            LogUtils.e(TAG, pos2 + "s 弹出试题 ");
                                            Intent intent = new Intent(VideoPlayerActivity.this, InteractActivity.class);
                                            intent.putExtra("stuHourDetailId", stuHourDetailId);
                                            // The whole interaction item goes to InteractActivity
                                            // as JSON. Request code 110 sends the answer result
                                            // back to onActivityResult.
                                            intent.putExtra("data", GsonUtil.parseTypeToString(interactBeanlist.get(i)));
                                            startActivityForResult(intent, 110);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Returns true when a stored row's PhotoPoint equals pos, compared in whole seconds, and false
     * for an empty list. Each PhotoPoint must hold a decimal integer, since Integer.parseInt
     * throws NumberFormatException otherwise.
     */
    private boolean isPhotoed(List<InteractPhotoLogEntity> list, int pos) {
        for (int i = 0; i < list.size(); i++) {
            int i1 = Integer.parseInt(list.get(i).PhotoPoint);
            if (i1 == pos) {
                return true;
            }
        }
        return false;
    }

    /**
     * Newest log seen at the last upload. It is the fallback start point once a successful upload
     * has deleted the rows it read.
     */
    private VideoPlayLogEntity lastVideoPlayLogEntity;
    private int lastPlayDuration;

    /**
     * Handles request code 110 from InteractActivity, 120 from TakePhoeoActivity, and 200, whose
     * result carries a detailId for the lesson page. Of these paths, only a wrong quiz answer
     * inserts a log row. isPauseBeforeChangeSection is cleared after every result, so the next
     * setInteractBeanlist writes its switch-time row again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 110) {
            if (resultCode == 100) {
                //答题正确
                LogUtils.e("VideoPlayLogEntity", "答题正确交互-->");
            } else if (resultCode == 200) {
                // Makes the next onPlay pause at once, so the video stays stopped at the rewound
                // point.
                interactFaildNeedPause = true;
                //答题错误
                LogUtils.e("VideoPlayLogEntity", "答题错误交互-->");
                // A type 6 row whose start and end are the same point, with both times set to now.
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                videoPlayLogEntity.playType = 6;
                videoPlayLogEntity.setId(null);
                videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
                videoPlayLogEntity.setClassStuId(getClassStuId());
                videoPlayLogEntity.setLogType(getLogType());
                videoPlayLogEntity.setStuHourDetailId(stuHourDetailId);
                videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                LogUtils.e("VideoPlayLogEntity", "答题互动无响应-->" + videoPlayLogEntity.toString());
                // Steps back one interaction, with playSerialNo 1-based. Example: a wrong answer
                // at serial 3 becomes 2 and seeks to item index 1's playCurrPoint plus one second.
                // The extra second keeps pos2 from equalling that item's point, so that item is
                // not started again. Serial 1 becomes 0 and rewinds to the start.
                playSerialNo--;
                // Rewinding to the start puts playSerialNo back at 1, so it stays a valid 1-based
                // value.
                if (playSerialNo == 0) {
                    videoView.seekTo(0);
                    playSerialNo = 1;
                    videoPlayLogEntity.setPlayStartPoint(0);
                    videoPlayLogEntity.setPlayEndPoint(0);
                } else if (playSerialNo >= 1) {
                    videoPlayLogEntity.setPlayStartPoint(interactBeanlist.get(playSerialNo - 1).playCurrPoint);
                    videoPlayLogEntity.setPlayEndPoint(interactBeanlist.get(playSerialNo - 1).playCurrPoint);
                    videoView.seekTo(interactBeanlist.get(playSerialNo - 1).playCurrPoint * 1000 + 1000);
                }

                Log.e("VideoPlayLogEntity插入数据 错误交互", "------>0 ; ||" +
                        TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + " ; ");

                if (videoPlayLogEntity.getPlayEndPoint() >= videoPlayLogEntity.getPlayStartPoint()) {
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // Only the visible page is told about the comment, found by its class name.
                String fragmentName = fragments.get(mVp.getCurrentItem()).getClass().getSimpleName();
                LogUtils.e("fragmentName", fragmentName);
                if ("LessonContentsFragment".equals(fragmentName)) {
                    lessonContentsFragment.changeCommentStates(data.getStringExtra("detailId"));
                } else if ("LessonContentsFragment2".equals(fragmentName)) {

                }
            }
        } else if (requestCode == 120) {
            // -200 from the photo activity carries data=noaction or data=action. Both step pos2
            // back 2 seconds and set mpos 8 and mtrue for the next onPlay. Example: a prompt at
            // 300 s seeks to 298000 ms. They differ only in whether playback resumes now.
            if (resultCode == -200) {
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                if (data != null) {
                    if ("noaction".equals(data.getStringExtra("data"))) {
                        pos2 = pos2 - 2;
                        mpos = 8;
                        mtrue = true;
                        videoPlayLogEntity.playType = 7;
                        // With noaction the next onPlay pauses again and returns before its mpos
                        // check, so the jump to pos2 waits for the play after that.
                        // interactFaildNeedRecordPause, cleared there, also stops that pause from
                        // writing a row.
                        interactFaildNeedPause = true;
                        videoView.pause();
                        videoView.seekTo(pos2 * 1000);
                        videoPlayLogEntity.setPlayStartPoint(0);
                        videoPlayLogEntity.setPlayEndPoint(0);
                        LogUtils.e("VideoPlayLogEntity", "拍照互动无响应-->" + videoPlayLogEntity.toString());
                    } else if ("action".equals(data.getStringExtra("data"))) {
                        pos2 = pos2 - 2;
                        mpos = 8;
                        mtrue = true;
                        // With action, play resumes here. The next onPlay skips the early pause
                        // and applies the pending jump to pos2.
                        interactFaildNeedPause = false;
                        videoPlayLogEntity.playType = 8;
                        LogUtils.e(TAG, pos2 + "s 播放位置 ");
                        videoView.seekTo(pos2 * 1000);
                        videoView.start();
                        videoPlayLogEntity.setPlayStartPoint(0);
                        videoPlayLogEntity.setPlayEndPoint(0);
                        LogUtils.e("VideoPlayLogEntity", "拍照互动点击返回-->" + videoPlayLogEntity.toString());
                    }
                }
                videoPlayLogEntity.setId(null);
                videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
                videoPlayLogEntity.setClassStuId(getClassStuId());
                videoPlayLogEntity.setLogType(getLogType());
                videoPlayLogEntity.setStuHourDetailId(stuHourDetailId);
                videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                Log.e("VideoPlayLogEntity插入数据 拍照互动点击返回", "------" + "> 0" + "; " + "||" +
                        TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + " ; ");
            } else if (resultCode == RESULT_OK) {
                LogUtils.e("VideoPlayLogEntity", "拍照正确交互-->");
            }
        }
        isPauseBeforeChangeSection = false;
    }


    /**
     * Re-arms the inactivity timer when enabled and starts a new ticker on each resume. The player
     * and danmaku resume only when onStop recorded isPlay, and the media controller resumes in
     * either case.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LocalModle.getNoLockScreenEnabled()) {
            resetInactivityTimer();
        }
        LogUtils.e("lifecycle", "onResume");
        // isNeedRecord gates performPause's log step. It is set here and when an interaction
        // starts, and nothing in this class clears it.
        isNeedRecord = true;
        //重新开启timelooping
        continueThread = true;
        // The old ticker, if still sleeping, sees it is no longer tickerThread and exits, even
        // though continueThread is true again.
        tickerThread = new Thread(mRunnable);
        tickerThread.start();
        BarUtils.setStatusBarAlpha(this, 0);
        // The mobile-data prompt is hidden on each resume, even if a section was waiting behind
        // it.
        hideNetStatus();
        if (isPlay) {
            videoView.onActivityResume();
            danmuFragment.resume();
            if (auxiliaryView.isPauseAdvert()) {
                auxiliaryView.hide();
            }
        }
        mediaController.resume();
    }

    /**
     * Picks the id sent with each row. Full staff get the department employee id. The
     * isFromSelectCourseActivity path takes the first non-empty of classStuId, deptEmpId and
     * memberCourseId, or "" if all are empty; example: classStuId empty and deptEmpId "d1" gives
     * "d1". Any other case uses LocalModle.getClassStuID().
     */
    public String getClassStuId() {
        if (LocalModle.isFullStaff()) {
            return LocalModle.getdeptEmpId();
        } else if (isFromSelectCourseActivity) {
            LogUtils.e("classStuId", memberCourseId);
            if (!TextUtils.isEmpty(classStuId)) {
                return classStuId;
            } else if (!TextUtils.isEmpty(deptEmpId)) {
                return deptEmpId;
            } else if (!TextUtils.isEmpty(memberCourseId)) {
                return memberCourseId;
            }
            return "";
        } else if (isFromMyCourseActivity) {
        }
        return LocalModle.getClassStuID();

    }


    /**
     * addFragment must run before findIdAndNew, which hands danmuFragment to the controller and
     * auxiliary view. findIdAndNew must run before initView, whose listeners use the views it
     * looks up. The from extra then chooses which intent ids are read, and the pager gets its
     * pages and titles.
     */
    @Override
    public void initViewAndData() {
        if (LocalModle.getNoLockScreenEnabled()) {
            resetInactivityTimer();
        }
        Log.e("muesss", "***" + LocalModle.getNoLockScreenEnabled());
        LogUtils.e("lifecycle", "initViewAndData");
        ((App) getApplication()).initPolyvCilent();
        addFragment();
        findIdAndNew();
        initView();
        course_drag_switch = LocalModle.getTheDrag();
        if ("SelectCourseActivity".equals(getIntent().getStringExtra("from"))) {
            isFromMyCourseActivity = true;
            classCourseId = getIntent().getStringExtra("classCourseId");
        }
        if ("MyCourseActivity".equals(getIntent().getStringExtra("from"))) {
            isFromSelectCourseActivity = true;
            classStuId = getIntent().getStringExtra("classStuId");
            deptEmpId = getIntent().getStringExtra("deptEmpId");
            memberCourseId = getIntent().getStringExtra("memberCourseId");
            coursePackId = getIntent().getStringExtra("coursePackId");
            logtype = getIntent().getStringExtra("logtype");
            isDrag_swicth = getIntent().getBooleanExtra("drag_switch", false);
        }
        if ("HomeFragment".equals(getIntent().getStringExtra("from"))) {

        }

        // The section to resume. autoPlay looks it up and plays it, and an empty value makes
        // autoPlay prepare the first section.
        stuHourDetailId = getIntent().getStringExtra("lastStuHoursDetailId");
        // When the couseName extra equals this fixed label, page index 1 is stored in LocalModle.
        if ("实时更新".equals(getIntent().getStringExtra("couseName"))) {
            LocalModle.setVideoPlayPage(1);
        }
        // Each page change stores the selected index and shows the sync button, which both
        // branches do.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                LocalModle.setVideoPlayPage(i);
                if (i == 0) {
                    showRefreshButton();
                } else {
                    showRefreshButton();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The fragments get the ids read above. On other paths these are "" or, for classCourseId,
        // possibly null.
        lessonContentsFragment = LessonContentsFragment.newInstance(classStuId, deptEmpId, memberCourseId, coursePackId);
        lessonContentsFragment2 = LessonContentsFragment2.newInstance(classCourseId);
        mChapterExeListFragment = ChapterExeListFragment.newInstance("");
        fragments.add(lessonContentsFragment);
        UserInfoEntity.UserBean uEntity = LocalModle.getLocalEntity();

        fragments.add(mChapterExeListFragment);
        adapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps both pages alive while switching tabs.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(adapter);
        mTablayout.setupWithViewPager(mVp);
        // For a non-staff user with no stored entity, the method returns here, before any tab
        // titles are added.
        if (!LocalModle.isFullStaff()) {
            if (uEntity == null) {
                return;
            }

            if (uEntity.memberRole == 3) {
                titleList.add("人员类别");
            } else {
                titleList.add("课程目录");
            }
        } else {
            titleList.add("课程目录");
        }

        titleList.add("章节习题");
        // The tabs made by setupWithViewPager are removed and rebuilt from titleList. The first
        // title depends on the role, with memberRole 3 getting its own label, and the exercise tab
        // comes second.
        mTablayout.removeAllTabs();
        for (int i = 0; i < titleList.size(); i++) {
            mTablayout.addTab(mTablayout.newTab().setText(titleList.get(i)));
        }

        LogUtils.e("VideoPlayLogEntity", "initViewAndDatas----》stuHourDetailId-->" + stuHourDetailId);
    }

    private int currentSectionPos = -1;

    /**
     * Linear search by detailId. On a match it also stores the index in currentSectionPos; on no
     * match it returns -1 and leaves currentSectionPos unchanged. videoListEntity.detailId must be
     * non-null.
     */
    private int getCurrentSectionPos(List<SectionEntity> list, SectionEntity videoListEntity) {
        for (int i = 0; i < list.size(); i++) {
            if (videoListEntity.detailId.equals(list.get(i).detailId)) {
                currentSectionPos = i;
                return currentSectionPos;
            }
        }
        return -1;
    }

    /**
     * Starts true, and only playPracticalOperationVideo clears it. Nothing sets it back during
     * this screen's life.
     */
    private boolean isNeedLoop = true;

    public String classCourseId;


    /**
     * Starts the first playback from the course list. A type 0 user whose class status is 0 gets a
     * toast and nothing plays. Only from=HomeFragment or from=SelectCourseActivity does anything
     * here. With a stored stuHourDetailId that section is looked up and loaded, or waits behind
     * the mobile-data prompt. Without one, the first section is prepared.
     */
    public void autoPlay(VideoListEntity videoListEntity, int mpos) {
        LogUtils.e("lifecycle", "autoPlay");
        if (LocalModle.getUserType() == 0) {
            if (LocalModle.getLocalEntity().classStatus == 0) {
                ToastUtils.show("课程到期");
                return;
            }
        }

        if ("HomeFragment".equals(getIntent().getStringExtra("from")) ||
                "SelectCourseActivity".equals(getIntent().getStringExtra("from"))) {


            // A resumed section hides rl_back; only the first-section path shows it.
            if (!TextUtils.isEmpty(stuHourDetailId)) {
                rl_back.setVisibility(View.GONE);

                SectionEntity mSectionEntity = getSectionsBeanByDetailId(stuHourDetailId, videoListEntity);
                if (mSectionEntity != null) {
                    sectionsBean = mSectionEntity;
                    LocalModle.setDetailId(sectionsBean.detailId);
                    LogUtils.e("VideoPlayLogEntity", "autoPlay有播放记录----》stuHourDetailId-->" + sectionsBean.detailId);
                    // A section watched to 100 percent, or the intent drag switch, unlocks
                    // seeking. onPrepared checks again when the video is ready and also applies
                    // course_drag_switch.
                    if (sectionsBean.playRate == 100) {
                        isCanDrag = true;
                        mediaController.setSeekBarStatus(true);
                    } else {
                        if (isDrag_swicth) {
                            isCanDrag = true;
                            mediaController.setSeekBarStatus(true);
                        } else {
                            isCanDrag = false;
                            mediaController.setSeekBarStatus(false);
                        }
                    }
                    // On mobile data the video is not loaded yet. showNetStatus shows the prompt,
                    // and not_wifi_start_play later loads sectionsBean.vVID.
                    if (!NetworkUtil.isWifi(this)) {
                        showNetStatus(sectionsBean.vVID);
                        LogUtils.e(TAG, "有播放记录,非wifi" + sectionsBean.vVID);
                    } else {
                        hideNetStatus();
                        videoView.setVid(sectionsBean.vVID);
                        LogUtils.e(TAG, "有播放记录,有wifi" + sectionsBean.vVID);
                    }
                }

            } else {
                // Only the mobile-data branch sets stuHourDetailId here. On Wi-Fi it stays as it
                // was and this method loads no video.
                currentSectionPos = 0;
                rl_back.setVisibility(View.VISIBLE);
                sectionsBean = getFirstSectionsBean(videoListEntity);
                if (sectionsBean == null) {
                    return;
                }
                LocalModle.setDetailId(sectionsBean.detailId);
                if (!NetworkUtil.isWifi(this)) {
                    stuHourDetailId = sectionsBean.detailId;
                    showNetStatus(sectionsBean.vVID);
                    LogUtils.e(TAG, "没有播放记录,非wifi");
                } else {
                    hideNetStatus();
                    LogUtils.e(TAG, "没有播放记录,有wifi");
                }
            }
        }
    }

    /**
     * Called on a back press before leaving. It does nothing without a section id or while pos2 is
     * 0. It writes a type 3 row that ends at the value from mediaController.getTotalTime() after
     * completion (isPlayDown), or at pos2 otherwise. It then saves pos2 as the resume position and
     * updates the download row's playPoint and highest playRate.
     */
    public void insertPlayLog() {
        if (TextUtils.isEmpty(stuHourDetailId)) {
            return;
        }
        if (isPlayDown) {
            if (pos2 > 0) {
                VideoPlayLogEntity lastSecbeanByDb = getLastSecbeanByDb(stuHourDetailId);
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                videoPlayLogEntity.playType = 3;
                videoPlayLogEntity.setId(null);
                videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
                videoPlayLogEntity.setClassStuId(getClassStuId());
                videoPlayLogEntity.setLogType(getLogType());
                videoPlayLogEntity.setStuHourDetailId(stuHourDetailId);
                if (lastSecbeanByDb != null) {
                    // Start chain: the end of the last stored row for this section with its end
                    // time, else lastVideoPlayLogEntity's end, else the section's videoCurrPoint.
                    // If sectionsBean is null the start stays at its default.
                    videoPlayLogEntity.setPlayStartPoint(lastSecbeanByDb.getPlayEndPoint());
                    videoPlayLogEntity.setPlayEndPoint(TimeUtils.getIntTime(mediaController.getTotalTime()));
                    videoPlayLogEntity.setPlayStartTime(lastSecbeanByDb.playEndTime);
                    videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                } else {
                    if (sectionsBean != null) {
                        if (lastVideoPlayLogEntity == null) {
                            videoPlayLogEntity.setPlayStartPoint(sectionsBean.videoCurrPoint);
                            videoPlayLogEntity.setPlayEndPoint(TimeUtils.getIntTime(mediaController.getTotalTime()));
                            videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                            videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));

                        } else {
                            videoPlayLogEntity.setPlayStartPoint(lastVideoPlayLogEntity.getPlayEndPoint());
                            videoPlayLogEntity.setPlayEndPoint(TimeUtils.getIntTime(mediaController.getTotalTime()));
                            videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                            videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));

                        }

                    }
                }
                Log.e("VideoPlayLogEntity插入数据 播放结束退出也面前", "------" + ">" +
                        TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + " ; ");
                LogUtils.e("VideoPlayLogEntity", "返回-->" + videoPlayLogEntity.toString());
                // A row whose end lies before its start is not stored.
                if (videoPlayLogEntity.getPlayEndPoint() >= videoPlayLogEntity.getPlayStartPoint()) {
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                }

                // The resume row is updated in place if one exists, and playRate is written as 0
                // on this path. The null check only covers a null element in the query result.
                List<PlayStatusEntity> playStatusEntityList = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();

                if (playStatusEntityList.size() > 0) {
                    PlayStatusEntity lastPlayStatusEntity = playStatusEntityList.get(playStatusEntityList.size() - 1);
                    if (lastPlayStatusEntity == null) {
                        PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                        playStatusEntity.setId(null);
                        playStatusEntity.setPlayRate(0);
                        playStatusEntity.setPlayPos(pos2);
                        playStatusEntity.setStuHourDetailId(stuHourDetailId);
                        playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        mPlayStatusEntityDao.insert(playStatusEntity);
                    } else {
                        lastPlayStatusEntity.setPlayRate(0);
                        lastPlayStatusEntity.setPlayPos(pos2);
                        lastPlayStatusEntity.setStuHourDetailId(stuHourDetailId);
                        lastPlayStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        mPlayStatusEntityDao.update(lastPlayStatusEntity);
                    }
                } else {
                    PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                    playStatusEntity.setId(null);
                    playStatusEntity.setPlayRate(0);
                    playStatusEntity.setPlayPos(pos2);
                    playStatusEntity.setStuHourDetailId(stuHourDetailId);
                    playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    mPlayStatusEntityDao.insert(playStatusEntity);
                }

                // Only a section with a download row gets the progress update below, and unique()
                // expects at most one such row.
                VideoDownloadEntity videoDownloadEntity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                if (videoDownloadEntity != null) {
                    videoDownloadEntity.playPoint = pos2;
                    // playRate is a whole percentage that only grows. Example: 90 s of a 120 s
                    // video gives (int)(0.75 * 100) = 75, kept only if above the stored rate. With
                    // videoLength 0 and pos2 above 0, the division gives Infinity, which casts to
                    // Integer.MAX_VALUE.
                    int play_rate = (int) ((videoDownloadEntity.playPoint * 1.0 / videoDownloadEntity.videoLength) * 100.0);
                    if (play_rate > videoDownloadEntity.playRate) {
                        videoDownloadEntity.playRate = play_rate;
                    }
                    mVideoDownloadEntityDao.update(videoDownloadEntity);
                    UserInfoEntity.UserBean userInfoEntity = LocalModle.getLocalEntity();
                    // The position is also cached in the saved login info as lastPlayDuration.
                    if (userInfoEntity != null) {
                        userInfoEntity.lastPlayDuration = pos2;
                        LocalModle.setLoginInfo2Sp(userInfoEntity);
                    }
                }
                // Cleared once used, so a later call takes the pos2 branch.
                isPlayDown = false;
            }
        } else {
            // Same steps as the completed branch, but the row ends at pos2.
            if (pos2 > 0) {
                VideoPlayLogEntity lastSecbeanByDb = getLastSecbeanByDb(stuHourDetailId);
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                videoPlayLogEntity.playType = 3;
                videoPlayLogEntity.setId(null);
                videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
                videoPlayLogEntity.setClassStuId(getClassStuId());
                videoPlayLogEntity.setLogType(getLogType());
                videoPlayLogEntity.setStuHourDetailId(stuHourDetailId);
                if (lastSecbeanByDb != null) {
                    videoPlayLogEntity.setPlayStartPoint(lastSecbeanByDb.getPlayEndPoint());
                    videoPlayLogEntity.setPlayEndPoint(pos2);
                    videoPlayLogEntity.setPlayStartTime(lastSecbeanByDb.getPlayEndTime());
                    videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                } else {
                    if (sectionsBean != null) {
                        if (lastVideoPlayLogEntity == null) {
                            videoPlayLogEntity.setPlayStartPoint(sectionsBean.videoCurrPoint);
                            videoPlayLogEntity.setPlayEndPoint(pos2);
                            videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                            videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        } else {
                            videoPlayLogEntity.setPlayStartPoint(lastVideoPlayLogEntity.getPlayEndPoint());
                            videoPlayLogEntity.setPlayEndPoint(pos2);
                            videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                            videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));

                        }
                    }


                }
                // The try/catch keeps this debug line from failing when lastVideoPlayLogEntity is
                // null.
                try {
                    Log.e("VideoPlayLogEntity插入数据 推出也面前未结束", "------开始" +
                            lastVideoPlayLogEntity.getPlayEndPoint() + " ; " +
                            TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + "||" +
                            TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + " ; " +
                            pos2);
                } catch (Exception e) {

                }

                LogUtils.e("VideoPlayLogEntity", "返回-->" + videoPlayLogEntity.toString());
                if (videoPlayLogEntity.getPlayEndPoint() >= videoPlayLogEntity.getPlayStartPoint()) {
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                }


                List<PlayStatusEntity> playStatusEntityList = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();

                if (playStatusEntityList.size() > 0) {
                    PlayStatusEntity lastPlayStatusEntity = playStatusEntityList.get(playStatusEntityList.size() - 1);
                    if (lastPlayStatusEntity == null) {
                        PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                        playStatusEntity.setId(null);
                        playStatusEntity.setPlayRate(0);
                        playStatusEntity.setPlayPos(pos2);
                        playStatusEntity.setStuHourDetailId(stuHourDetailId);
                        playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        mPlayStatusEntityDao.insert(playStatusEntity);
                    } else {
                        lastPlayStatusEntity.setPlayRate(0);
                        lastPlayStatusEntity.setPlayPos(pos2);
                        lastPlayStatusEntity.setStuHourDetailId(stuHourDetailId);
                        lastPlayStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        mPlayStatusEntityDao.update(lastPlayStatusEntity);
                    }
                } else {
                    PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                    playStatusEntity.setId(null);
                    playStatusEntity.setPlayRate(0);
                    playStatusEntity.setPlayPos(pos2);
                    playStatusEntity.setStuHourDetailId(stuHourDetailId);
                    playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    mPlayStatusEntityDao.insert(playStatusEntity);
                }

                VideoDownloadEntity videoDownloadEntity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                if (videoDownloadEntity != null) {
                    videoDownloadEntity.playPoint = pos2;
                    int play_rate = (int) ((videoDownloadEntity.playPoint * 1.0 / videoDownloadEntity.videoLength) * 100.0);
                    if (play_rate > videoDownloadEntity.playRate) {
                        videoDownloadEntity.playRate = play_rate;
                    }
                    mVideoDownloadEntityDao.update(videoDownloadEntity);
                    UserInfoEntity.UserBean userInfoEntity = LocalModle.getLocalEntity();
                    if (userInfoEntity != null) {
                        userInfoEntity.lastPlayDuration = pos2;
                        LocalModle.setLoginInfo2Sp(userInfoEntity);
                    }
                }
            }
        }
    }

    /**
     * Loads a public-course video by vvid and stops the ticker's interaction and save work for the
     * rest of this screen. sectionsBean must be non-null, because the log line reads its vVID.
     */
    public void playPracticalOperationVideo(PublicCourseEntity publicCourseEntity) {
        videoView.setVid(publicCourseEntity.vvid);
        LogUtils.e(TAG, "有播放记录,111111" + sectionsBean.vVID);
        isNeedLoop = false;
    }

    /**
     * Starts true. After the user taps start on the mobile-data prompt it stays false, so later
     * switches load at once without the prompt.
     */
    private boolean needShowContinueRelativelayout = true;

    /**
     * Switches playback to another section. It returns early for a null or empty detailId, for the
     * section already playing, and for a type 0 user whose class status is 0. Before loading, it
     * closes out the section being left: a type 1 row from its last end point to pos2, unless a
     * player pause already wrote one, and a resume-position save. Then it loads or restarts the
     * new section, or shows the mobile-data prompt.
     */
    public void setInteractBeanlist(SectionEntity videoListEntity, int pos) {
        if (videoListEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(videoListEntity.detailId)) {
            return;
        }
        // Choosing the section that is already playing changes nothing. A paused current section
        // goes on and is reloaded, or restarted after completion.
        if (videoListEntity.detailId.equals(stuHourDetailId) && videoView.isPlaying()) {
            return;
        }

        if (LocalModle.getUserType() == 0) {
            if (LocalModle.getLocalEntity().classStatus == 0) {
                ToastUtils.show("课程到期");
                return;
            }
        }
        isPause = false;
        mlistPos = pos;
        //隐藏返回控件
        rl_back.setVisibility(View.GONE);


        // lastPlayDuration takes the new section's saved resume position, or its videoCurrPoint
        // when none is saved.
        List<PlayStatusEntity> playStatusEntityList = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(videoListEntity.detailId)).build().list();

        if (playStatusEntityList.size() > 0) {
            PlayStatusEntity lastPlayStatusEntity = playStatusEntityList.get(playStatusEntityList.size() - 1);
            if (lastPlayStatusEntity == null) {
                lastPlayDuration = videoListEntity.videoCurrPoint;
            } else {
                lastPlayDuration = lastPlayStatusEntity.playPos;
            }
        } else {
            lastPlayDuration = videoListEntity.videoCurrPoint;
        }

        if (!TextUtils.isEmpty(stuHourDetailId)) {

            // Skipped after a player-reported pause, because performPause already wrote a row for
            // the old section ending at pos2.
            if (!isPauseBeforeChangeSection) {

                if (pos2 > 0) {
                    VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                    videoPlayLogEntity.setId(null);
                    videoPlayLogEntity.playType = 1;
                    videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
                    videoPlayLogEntity.setClassStuId(getClassStuId());
                    videoPlayLogEntity.setLogType(getLogType());
                    videoPlayLogEntity.setStuHourDetailId(stuHourDetailId);
                    // Start chain here: the old section's last stored row, else its saved resume
                    // position, else 0. lastVideoPlayLogEntity is not used on this path.
                    VideoPlayLogEntity videoPlayLogEntity2 = getLastSecbeanByDb(videoPlayLogEntity.getStuHourDetailId());
                    if (videoPlayLogEntity2 != null) {
                        videoPlayLogEntity.setPlayStartPoint(videoPlayLogEntity2.getPlayEndPoint());
                        videoPlayLogEntity.setPlayStartTime(videoPlayLogEntity2.getPlayEndTime());
                    } else {
                        List<PlayStatusEntity> playStatusEntityList3 = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                        if (playStatusEntityList3.size() > 0) {
                            PlayStatusEntity lastPlayStatusEntity = playStatusEntityList3.get(playStatusEntityList3.size() - 1);
                            if (lastPlayStatusEntity == null) {
                                videoPlayLogEntity.setPlayStartPoint(0);
                            } else {
                                videoPlayLogEntity.setPlayStartPoint(lastPlayStatusEntity.playPos);
                            }
                        } else {
                            videoPlayLogEntity.setPlayStartPoint(0);
                        }

                        videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        Log.e("text111", "插入一条:" + playStatusEntityList3.size());
                    }

                    videoPlayLogEntity.setPlayEndPoint(pos2);
                    videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    try {
                        Log.e("VideoPlayLogEntity插入数据 视频切换", "------>0 ; " +
                                TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + "||" +
                                TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + " ; " +
                                pos2);
                    } catch (Exception e) {

                    }
                    LogUtils.e("VideoPlayLogEntity", "切换,上一个视频模拟暂停-->" + videoPlayLogEntity.toString());
                    if (videoPlayLogEntity.getPlayEndPoint() >= videoPlayLogEntity.getPlayStartPoint()) {
                        mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                    }
                }

            }

            // The resume position of the section being left is saved even when the log row above
            // was skipped.
            if (pos2 > 0) {
                List<PlayStatusEntity> playStatusEntityList2 = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                Log.e("text111", "插入一条playStatusEntityList2:" + playStatusEntityList2.size());
                if (playStatusEntityList2.size() > 0) {
                    PlayStatusEntity lastPlayStatusEntity = playStatusEntityList2.get(playStatusEntityList2.size() - 1);
                    if (lastPlayStatusEntity == null) {
                        PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                        playStatusEntity.setId(null);
                        playStatusEntity.setPlayRate(0);
                        playStatusEntity.setPlayPos(pos2);
                        playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        playStatusEntity.setStuHourDetailId(stuHourDetailId);
                        mPlayStatusEntityDao.insert(playStatusEntity);
                    } else {
                        lastPlayStatusEntity.setPlayRate(0);
                        lastPlayStatusEntity.setPlayPos(pos2);
                        lastPlayStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        lastPlayStatusEntity.setStuHourDetailId(stuHourDetailId);
                        mPlayStatusEntityDao.update(lastPlayStatusEntity);
                    }
                } else {
                    PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                    playStatusEntity.setId(null);
                    playStatusEntity.setPlayRate(0);
                    playStatusEntity.setPlayPos(pos2);
                    playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    playStatusEntity.setStuHourDetailId(stuHourDetailId);
                    mPlayStatusEntityDao.insert(playStatusEntity);
                }

                // Same growing-percentage update of the download row as in insertPlayLog.
                VideoDownloadEntity videoDownloadEntity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                if (videoDownloadEntity != null) {
                    videoDownloadEntity.playPoint = pos2;
                    int play_rate = (int) ((videoDownloadEntity.playPoint * 1.0 / videoDownloadEntity.videoLength) * 100.0);
                    if (play_rate > videoDownloadEntity.playRate) {
                        videoDownloadEntity.playRate = play_rate;
                    }
                    mVideoDownloadEntityDao.update(videoDownloadEntity);
                }
            }

        }

        // Set before the mobile-data check, so it changes even when the switch waits behind the
        // prompt.
        LocalModle.setDetailId(videoListEntity.detailId);

        String fragmentName = fragments.get(mVp.getCurrentItem()).getClass().getSimpleName();
        if ("LessonContentsFragment".equals(fragmentName)) {
            if (mLessonContentsAdapter != null) {
                mLessonContentsAdapter.notifyDataSetChanged();
            }
        } else if ("LessonContentsFragment2".equals(fragmentName)) {
            if (mLessonContentsAdapter2 != null) {
                mLessonContentsAdapter2.notifyDataSetChanged();
            }
        }

        // On mobile data with the prompt enabled, the new section becomes sectionsBean and waits
        // for the start button. stuHourDetailId, isPlayDown and isPauseBeforeChangeSection keep
        // their old values in that case.
        if (!NetworkUtil.isWifi(this) && needShowContinueRelativelayout) {
            sectionsBean = videoListEntity;
            showNetStatus(videoListEntity.vVID);
            return;
        } else {
            // After completion, choosing the same section restarts it with start(), while a
            // different section is loaded with setVid.
            if (isPlayDown) {
                if (videoListEntity.detailId.equals(stuHourDetailId)) {
                    videoView.start();
                } else {
                    videoView.setVid(videoListEntity.vVID);
                    LogUtils.e(TAG, "有播放记录,44444" + videoListEntity.vVID);
                }

            } else {
                videoView.setVid(videoListEntity.vVID);
                LogUtils.e(TAG, "有播放记录,66666" + videoListEntity.vVID);
            }

        }
        // These run only after a load or restart, so rows from now on are tied to the new section.
        isPauseBeforeChangeSection = false;
        sectionsBean = videoListEntity;
        stuHourDetailId = sectionsBean.detailId;
        isPlayDown = false;
    }

    /**
     * Returns the last element of this section's query result as the newest row, or null when the
     * section has none. The query sets no explicit order.
     */
    public VideoPlayLogEntity getLastSecbeanByDb(String stuHourDetailId) {
        List<VideoPlayLogEntity> videoPlayLogEntityList = mVideoPlayLogEntityDao.queryBuilder().where(VideoPlayLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).list();
        if (videoPlayLogEntityList.size() > 0) {
            return videoPlayLogEntityList.get(videoPlayLogEntityList.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Turns on the player's optional features and installs the listeners. The play/pause listener
     * holds all play-state logging: onPause goes through performPause, onPlay writes a zero-length
     * type 0 row and applies pending pause requests, and onCompletion writes a type 2 row, uploads
     * and moves to the next section.
     */
    private void initView() {
        // 开启广告
        videoView.setOpenAd(true);
        // 开启片头
        videoView.setOpenTeaser(true);
        // 开启问答
        videoView.setOpenQuestion(true);
        // 开启srt视频字幕
        videoView.setOpenSRT(true);
        // 开启预加载
        videoView.setOpenPreload(true, 2);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        // 设置播放监听
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                performPause(1);
            }

            @Override
            public void onPlay() {
                // Chooses the list the section belongs to. A match in mSectionEntityList sets 1;
                // otherwise it sets 2 and searches mSectionEntityList2. A section in neither list
                // leaves currentSectionPos as it was.
                if (getCurrentSectionPos(mSectionEntityList, sectionsBean) != -1) {
                    mlistPos = 1;
                    getCurrentSectionPos(mSectionEntityList, sectionsBean);
                } else {
                    mlistPos = 2;
                    getCurrentSectionPos(mSectionEntityList2, sectionsBean);
                }


                isPlayDown = false;

                isPause = false;
                // After a failed interaction the video pauses at once.
                // interactFaildNeedRecordPause is cleared, so the pause this causes writes no row.
                if (interactFaildNeedPause) {
                    LogUtils.e("VideoPlayLogEntity", "互动失败自动暂停-->");
                    videoView.pause();
                    interactFaildNeedPause = false;
                    interactFaildNeedRecordPause = false;
                    return;
                }
                // After the rating dialog the video is paused once, but the type 0 row below is
                // still written.
                if (mEvaluate) {
                    videoView.pause();
                    mEvaluate = false;
                }
                // The type 0 row has equal start and end: the end of this section's last stored
                // row, else its saved resume position, else 0. Because it is stored, the next
                // performPause starts its row from this point.
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                videoPlayLogEntity.playType = 0;
                videoPlayLogEntity.setId(null);
                videoPlayLogEntity.setClassStuId(getClassStuId());
                videoPlayLogEntity.setLogType(getLogType());
                videoPlayLogEntity.setStuHourDetailId(sectionsBean.detailId);
                // The current section id comes from sectionsBean here, so rows written from now on
                // use it.
                stuHourDetailId = sectionsBean.detailId;
                LocalModle.setDetailId(sectionsBean.detailId);

                VideoPlayLogEntity videoPlayLogEntity2 = getLastSecbeanByDb(sectionsBean.detailId);

                if (videoPlayLogEntity2 != null) {
                    videoPlayLogEntity.setPlayStartPoint(videoPlayLogEntity2.getPlayEndPoint());
                    videoPlayLogEntity.setPlayEndPoint(videoPlayLogEntity2.getPlayEndPoint());
                } else {
                    List<PlayStatusEntity> playStatusEntityList3 = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(sectionsBean.detailId)).build().list();
                    if (playStatusEntityList3.size() > 0) {
                        PlayStatusEntity lastPlayStatusEntity = playStatusEntityList3.get(playStatusEntityList3.size() - 1);
                        if (lastPlayStatusEntity == null) {
                            videoPlayLogEntity.setPlayStartPoint(0);
                            videoPlayLogEntity.setPlayEndPoint(0);
                        } else {
                            videoPlayLogEntity.setPlayStartPoint(lastPlayStatusEntity.playPos);
                            videoPlayLogEntity.setPlayEndPoint(lastPlayStatusEntity.playPos);
                        }
                    } else {
                        videoPlayLogEntity.setPlayStartPoint(0);
                        videoPlayLogEntity.setPlayEndPoint(0);
                    }
                }

                videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
                videoPlayLogEntity.setPlayStartTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                LogUtils.e("VideoPlayLogEntity", "SDK自动开始-->" + videoPlayLogEntity.toString());

                try {
                    Log.e("VideoPlayLogEntity插入数据 视频播放暂停按键", "type 0------" + ">" + lastVideoPlayLogEntity.playEndPoint +
                            " ; " + TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + "||" +
                            TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + " ; " + lastVideoPlayLogEntity.playEndPoint);
                } catch (Exception e) {

                }

                if (videoPlayLogEntity.getPlayEndPoint() >= videoPlayLogEntity.getPlayStartPoint()) {
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                }
                // Interaction points are refreshed on each play, so the ticker checks those of the
                // section now playing.
                interactBeanlist = sectionsBean.interacts;
                // Pending return from the photo activity: unlock seeking, jump to pos2, already
                // stepped back 2 s, and play.
                if (mpos == 8) {
                    if (mtrue) {
                        mtrue = false;
                        mediaController.setSeekBarStatus(true);
                        videoView.seekTo(pos2 * 1000);
                        videoView.start();
                    }
                }

            }

            // Marks the section done and writes a type 2 row ending at sectionsBean.videoTime. It
            // saves the resume row with playRate 100, uploads with the loading dialog, then moves
            // on in the same list. Example: currentSectionPos 2 in a list of 5 plays index 3, and
            // index 4, the last, stops there.
            @Override
            public void onCompletion() {
                isPlayDown = true;

                isPause = false;

                VideoPlayLogEntity lastSecbeanByDb = getLastSecbeanByDb(sectionsBean.detailId);
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                videoPlayLogEntity.playType = 2;
                videoPlayLogEntity.setId(null);
                videoPlayLogEntity.setClassStuId(getClassStuId());
                videoPlayLogEntity.setLogType(getLogType());
                videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
                videoPlayLogEntity.setStuHourDetailId(stuHourDetailId);
                // Start chain: the last stored row's end point with that row's start time, not its
                // end time, else lastVideoPlayLogEntity's. With neither, the start stays at its
                // default.
                if (lastSecbeanByDb != null) {
                    videoPlayLogEntity.setPlayStartTime(lastSecbeanByDb.playStartTime);
                    videoPlayLogEntity.setPlayStartPoint(lastSecbeanByDb.getPlayEndPoint());
                } else {
                    if (lastVideoPlayLogEntity != null) {
                        videoPlayLogEntity.setPlayStartTime(lastVideoPlayLogEntity.playStartTime);
                        videoPlayLogEntity.setPlayStartPoint(lastVideoPlayLogEntity.getPlayEndPoint());
                    }
                }
                videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                // The end point is the section's videoTime, not pos2.
                videoPlayLogEntity.setPlayEndPoint(sectionsBean.videoTime);
                LogUtils.e("VideoPlayLogEntity", "SDK自动结束-->" + videoPlayLogEntity.toString());

                try {
                    Log.e("VideoPlayLogEntity插入数据 视频播放完成", "type 2------>" + videoPlayLogEntity.getPlayStartPoint() +
                            " ; " + videoPlayLogEntity.getPlayStartTime() + "||" +
                            videoPlayLogEntity.getPlayEndTime() + " ; " + videoPlayLogEntity.getPlayEndPoint());
                } catch (Exception e) {

                }

                if (videoPlayLogEntity.getPlayEndPoint() >= videoPlayLogEntity.getPlayStartPoint()) {
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                }


                List<PlayStatusEntity> playStatusEntityList = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();

                if (playStatusEntityList.size() > 0) {
                    PlayStatusEntity lastPlayStatusEntity = playStatusEntityList.get(playStatusEntityList.size() - 1);
                    if (lastPlayStatusEntity == null) {
                        PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                        playStatusEntity.setId(null);
                        playStatusEntity.setPlayRate(100);
                        playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        playStatusEntity.setPlayPos(pos2);
                        playStatusEntity.setStuHourDetailId(stuHourDetailId);
                        mPlayStatusEntityDao.insert(playStatusEntity);
                    } else {
                        lastPlayStatusEntity.setPlayRate(100);
                        lastPlayStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                        lastPlayStatusEntity.setPlayPos(pos2);
                        lastPlayStatusEntity.setStuHourDetailId(stuHourDetailId);
                        mPlayStatusEntityDao.update(lastPlayStatusEntity);
                    }
                } else {
                    PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                    playStatusEntity.setId(null);
                    playStatusEntity.setPlayRate(100);
                    playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    playStatusEntity.setPlayPos(pos2);
                    playStatusEntity.setStuHourDetailId(stuHourDetailId);
                    mPlayStatusEntityDao.insert(playStatusEntity);
                }

                /**
                 * 结束调用接口
                 */
                checkVideoPlayLogLogInDB();


                // 自动播放下一节
                if (mlistPos == 1) {
                    if (currentSectionPos < mSectionEntityList.size() - 1) {
                        setInteractBeanlist(mSectionEntityList.get(currentSectionPos + 1), 1);
                    }
                } else if (mlistPos == 2) {
                    if (currentSectionPos < mSectionEntityList2.size() - 1) {
                        setInteractBeanlist(mSectionEntityList2.get(currentSectionPos + 1), 2);
                    }

                }


            }
        });
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            // Runs when a video is ready. It sets the seek lock, then seeks to the saved resume
            // position in seconds × 1000, or to videoCurrPoint when none is saved; example:
            // playPos 125 gives seekTo(125000). When the controller reports isChangeRate, the seek
            // is skipped. The flag is then cleared for the next prepare.
            @Override
            public void onPrepared() {
                mediaController.preparedView();
                // Order of checks: course_drag_switch first, then a section at playRate 100, then
                // the intent drag switch. Otherwise swipes and the seek bar are locked.
                if (course_drag_switch) {
                    isCanDrag = true;
                    mediaController.setSeekBarStatus(true);
                } else if (sectionsBean.playRate == 100) {
                    isCanDrag = true;
                    mediaController.setSeekBarStatus(true);
                } else {
                    if (isDrag_swicth) {
                        isCanDrag = true;
                        mediaController.setSeekBarStatus(true);
                    } else {
                        isCanDrag = false;
                        mediaController.setSeekBarStatus(false);
                    }

                }
                if (!mediaController.isChangeRate) {
                    List<PlayStatusEntity> playStatusEntityList = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(sectionsBean.detailId)).build().list();

                    if (playStatusEntityList.size() > 0) {
                        PlayStatusEntity lastPlayStatusEntity = playStatusEntityList.get(playStatusEntityList.size() - 1);
                        if (lastPlayStatusEntity != null) {
                            videoView.seekTo(lastPlayStatusEntity.playPos * 1000);
                        } else {
                            videoView.seekTo(sectionsBean.videoCurrPoint * 1000);
                        }
                    } else {
                        videoView.seekTo(sectionsBean.videoCurrPoint * 1000);
                    }
                }
                mediaController.isChangeRate = false;
            }
        });
        // 设置播放完成监听
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // Only pauses the danmaku layer. Completion logging is in the play/pause listener.
                danmuFragment.pause();
            }
        });

        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
                danmuFragment.start();
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                switch (what) {
                    case 701: // 开始缓冲
                        danmuFragment.pause(false);
                        break;
                    case 702: // 缓冲结束
                        danmuFragment.resume(false);
                        break;
                }
                return true;
            }
        });
        // 设置视频状态数据接口
        videoView.setOnVideoStatusListener(status -> {
            // A status below 60 shows a toast with the number; any other status is only logged.
            if (status < 60)
                Toast.makeText(VideoPlayerActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
            else
                Log.d(TAG, String.format("状态正常 %d", status));
        });
        // 播放错误提醒
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is skipped while the activity is finishing, since showing a dialog on
                // a finishing activity can fail.
                if (!isFinishing())
                    builder.show();
                return true;
            }
        });
        // 视频无法播放或播放意外结束监听
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this);
                builder.setTitle("错误");
                builder.setMessage("当前文件下载出现错误(code 20001),请删除后重新下载。");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

                return true;
            }
        });


        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO polyvADMatterVO) {
                auxiliaryView.show(polyvADMatterVO);
            }
        });

        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                advertCountDown.setText("广告也精彩：" + time + "秒");
                advertCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                advertCountDown.setVisibility(View.GONE);
                auxiliaryView.hide();
            }

            @Override
            public void onSkipButtonShow(boolean isVideoAD, String code) {
            }

            @Override
            public void advertText(String text) {
            }
        });

        // The timer is created here and cancelled in onDestroy.
        timer = new Timer();
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // The ad link is opened in another app only if it parses as a URL. A malformed
                // link is logged and ignored.
                if (!TextUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });


        videoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO polyvQuestionVO) {
                // Question types other than 0 and 1 are ignored.
                switch (polyvQuestionVO.getType()) {
                    case 0: // 弹出问答
                        questionView.show(polyvQuestionVO);
                        break;
                    case 1: // 试听结束
                        auditionView.show(polyvQuestionVO);
                        break;
                }
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String content) {
                auxiliaryView.show(content);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        videoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(String content, int seekPos) {
            }

            @Override
            public void onTips(String content) {
                questionView.showAnswerTips(content);
            }
        });

        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(PolyvSRTItemVO polyvSRTItemVO) {
                // A null subtitle item clears the text, and the view is made visible either way.
                if (polyvSRTItemVO == null)
                    srtTextView.setText("");
                else
                    srtTextView.setText(polyvSRTItemVO.getSubTitle());
                srtTextView.setVisibility(View.VISIBLE);
            }
        });

        // Each left-side up step adds 5 to brightness, capped at 100; example: 98 gives 100. The
        // light view shows the new value.
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean start, boolean slide) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", start, slide, videoView.getBrightness(VideoPlayerActivity.this)));
                int brightness = videoView.getBrightness(VideoPlayerActivity.this);
                brightness += 5;
                if (brightness > 100)
                    brightness = 100;
                videoView.setBrightness(VideoPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, slide);
            }
        });

        // Each left-side down step subtracts 5, floored at 0; example: 3 gives 0.
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean start, boolean slide) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", start, slide, videoView.getBrightness(VideoPlayerActivity.this)));
                int brightness = videoView.getBrightness(VideoPlayerActivity.this);
                brightness -= 5;
                if (brightness < 0)
                    brightness = 0;
                videoView.setBrightness(VideoPlayerActivity.this, brightness);
                lightView.setViewLightValue(brightness, slide);
            }
        });

        // Each right-side up step adds 10 to volume, capped at 100; example: 95 gives 100.
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean start, boolean slide) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", start, slide, videoView.getVolume()));
                int volume = videoView.getVolume();
                volume += 10;
                if (volume > 100)
                    volume = 100;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, slide);
            }
        });

        // Each right-side down step subtracts 10, floored at 0; example: 5 gives 0.
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean start, boolean slide) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", start, slide, videoView.getVolume()));
                int volume = videoView.getVolume();
                volume -= 10;
                if (volume < 0)
                    volume = 0;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, slide);
            }
        });

        // Left swipes subtract 10 s per step from the seeded position. The final callback (slide)
        // clamps -1 to 0, seeks, and resets the target to 0 for the next swipe. Locked swipes only
        // show a toast.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean slide) {
                if (isCanDrag) {
                    Log.d(TAG, String.format("SwipeLeft %b %b", start, slide));
                    if (fastForwardPos == 0)
                        fastForwardPos = videoView.getCurrentPosition();
                    if (slide) {
                        if (fastForwardPos < 0)
                            fastForwardPos = 0;
                        videoView.seekTo(fastForwardPos);
                        danmuFragment.seekTo();
                        // A seek made after the video has completed restarts playback and danmaku.
                        if (videoView.isCompletedState()) {
                            videoView.start();
                            danmuFragment.resume();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos -= 10000;
                        if (fastForwardPos <= 0)
                            fastForwardPos = -1;
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), slide, false);
                } else {
                    ToastUtils.show("首次播放不能拖动!");
                }
            }
        });

        // Right swipes add 10 s per step and cap at the duration. Example: at 50000 ms of 60000,
        // one step gives 60000, two steps still 60000, and the final callback seeks there.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean slide) {
                if (isCanDrag) {
                    Log.d(TAG, String.format("SwipeRight %b %b", start, slide));
                    if (fastForwardPos == 0)
                        fastForwardPos = videoView.getCurrentPosition();
                    if (slide) {
                        if (fastForwardPos > videoView.getDuration())
                            fastForwardPos = videoView.getDuration();
                        videoView.seekTo(fastForwardPos);
                        danmuFragment.seekTo();
                        if (videoView.isCompletedState()) {
                            videoView.start();
                            danmuFragment.resume();
                        }
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos += 10000;
                        if (fastForwardPos > videoView.getDuration())
                            fastForwardPos = videoView.getDuration();
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), slide, true);
                } else {
                    ToastUtils.show("首次播放不能拖动!");
                }
            }
        });

        // Taps toggle the controller only while the player is in a playback state.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean slide) {
                if (videoView.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });
    }

    private Timer timer = null;

    /**
     * 通过detailId匹配视频播放库
     *
     * @param detailId
     * @param videoListEntity
     */
    public SectionEntity getSectionsBeanByDetailId(String detailId, VideoListEntity videoListEntity) {
        // Returns a copy of the first section, in chapter order, whose detailId equals detailId,
        // or null. detailId, chapters and each sections list must be non-null.
        SectionEntity sectionsBean = new SectionEntity();
        for (int i = 0; i < videoListEntity.chapters.size(); i++) {
            for (int j = 0; j < videoListEntity.chapters.get(i).sections.size(); j++) {
                if (detailId.equals(videoListEntity.chapters.get(i).sections.get(j).detailId)) {
                    sectionsBean.videoTime = videoListEntity.chapters.get(i).sections.get(j).videoTime;
                    sectionsBean.attachmentId = videoListEntity.chapters.get(i).sections.get(j).attachmentId;
                    sectionsBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                    sectionsBean.detailId = videoListEntity.chapters.get(i).sections.get(j).detailId;
                    sectionsBean.sectionSerialno = videoListEntity.chapters.get(i).sections.get(j).sectionSerialno;
                    sectionsBean.sectionName = videoListEntity.chapters.get(i).sections.get(j).sectionName;
                    sectionsBean.vVID = videoListEntity.chapters.get(i).sections.get(j).vVID;
                    sectionsBean.videoPlayDuration = videoListEntity.chapters.get(i).sections.get(j).videoPlayDuration;
                    sectionsBean.sectionContent = videoListEntity.chapters.get(i).sections.get(j).sectionContent;
                    sectionsBean.playRate = videoListEntity.chapters.get(i).sections.get(j).playRate;
                    sectionsBean.videoCurrPoint = videoListEntity.chapters.get(i).sections.get(j).videoCurrPoint;
                    sectionsBean.playCount = videoListEntity.chapters.get(i).sections.get(j).playCount;
                    sectionsBean.fileSize = videoListEntity.chapters.get(i).sections.get(j).fileSize;
                    sectionsBean.teacherName = videoListEntity.chapters.get(i).sections.get(j).teacherName;
                    sectionsBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                    sectionsBean.coursewareName = videoListEntity.chapters.get(i).sections.get(j).coursewareName;
                    sectionsBean.interacts = videoListEntity.chapters.get(i).sections.get(j).interacts;
                    sectionsBean.evalStatus = videoListEntity.chapters.get(i).sections.get(j).evalStatus;
                    sectionsBean.chapterId = videoListEntity.chapters.get(i).sections.get(j).chapterId;
                    sectionsBean.packId = videoListEntity.chapters.get(i).sections.get(j).packId;
                    sectionsBean.chapterSerialno = videoListEntity.chapters.get(i).sections.get(j).chapterSerialno;
                    return sectionsBean;
                }
            }
        }
        return null;
    }

    /*课程目录列表适配器*/
    private LessonContentsAdapter mLessonContentsAdapter;
    private LessonContentsAdapter2 mLessonContentsAdapter2;

    /**
     * Keeps the lesson list adapter and expands the chapter of the current section.
     * chapterSerialno is 1-based, so chapter 3 expands group 2; with no section yet, group 0. When
     * mEvaluate is true a rating dialog is added with commitAllowingStateLoss, and the next onPlay
     * pauses once.
     */
    public void setLessonContentsAdapter(LessonContentsAdapter adapter, boolean mEvaluate) {
        if (adapter == null) {
            return;
        }
        if (sectionsBean != null) {
            adapter.expand(sectionsBean.chapterSerialno - 1, false, false);
        } else {
            adapter.expand(0, false, false);
        }
        mLessonContentsAdapter = adapter;
        this.mEvaluate = mEvaluate;
        if (mEvaluate) {

            GiveMarkDialog linkService = GiveMarkDialog.getInstance();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.add(linkService, "1");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Same chapter expansion for the second list adapter, with no rating dialog.
     */
    public void setLessonContentsAdapter2(LessonContentsAdapter2 adapter) {
        if (adapter == null) {
            return;
        }
        if (sectionsBean != null) {
            adapter.expand(sectionsBean.chapterSerialno - 1, false, false);
        } else {
            adapter.expand(0, false, false);
        }
        mLessonContentsAdapter2 = adapter;
    }


    /*******************************************************************播放问题+++end**************************************************************************/

    private void addFragment() {
        // danmuFragment is assigned before the network check, so findIdAndNew and the lifecycle
        // methods get the same instance whether or not the transaction was committed.
        danmuFragment = new PolyvPlayerDanmuFragment();

        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_danmu, danmuFragment, "danmuFragment");
        if (NetworkUtil.isNetworkAvailable()) {
            ft.commit();
        }
    }

    /**
     * Stops the inactivity timer while away, hides the gesture overlays and pauses the controller.
     * The video itself is handed to the player in onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopInactivityTimer();
        clearGestureInfo();
        LogUtils.e("lifecycle", "onPause");

        mediaController.pause();

    }

    /**
     * Stops the ticker loop and lets the player report whether it should resume, kept in isPlay
     * for onResume. It pauses danmaku and drops queued CONTINUE ticks, including one that arrives
     * after the flag is cleared.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.e("lifecycle", "onStop");
        continueThread = false;
        isPlay = videoView.onActivityStop();
        danmuFragment.pause();
        mHandler.removeMessages(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back press only returns to portrait. In portrait the progress row is
        // written before the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (PolyvScreenUtils.isLandscape(this) && (mediaController != null)) {
                mediaController.changeToPortrait();
                return true;
            }

            insertPlayLog();

        }
        return super.onKeyDown(keyCode, event);
    }

    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * isdestory is set before the player is destroyed, so performPause returns at once from then
     * on.
     */
    @Override
    protected void onDestroy() {
        LogUtils.e("lifecycle", "onDestroy");
        isdestory = true;
        videoView.destroy();
        questionView.hide();
        auditionView.hide();
        auxiliaryView.hide();
        mediaController.disable();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the mobile-data prompt at once and fills in the size when the video info loads. The
     * size value is divided by 1024 twice and truncated; example: 52428800 shows 50M. A null video
     * leaves the size text unchanged.
     */
    public void showNetStatus(String vvid) {
        Video.loadVideo(vvid, new PolyvVideoVOLoadedListener() {
            @Override
            public void onloaded(Video video) {
                if (video == null) {
                    return;
                }
                int videoLength = (int) (video.getFileSizeMatchVideoType(2) / 1024L / 1024L);
                tv_wifi_size.setText(videoLength + "M");
            }
        });
        rl_continue.setVisibility(View.VISIBLE);
    }

    public void hideNetStatus() {
        rl_continue.setVisibility(View.GONE);
    }

    /**
     * Looks up the views not bound by annotation, wires the prompt and back buttons, and links the
     * player parts. The question, audition and auxiliary views get the same videoView. The
     * controller and auxiliary view get danmuFragment, so addFragment has to run first.
     */
    private void findIdAndNew() {
        // 继续播放
        rl_continue = findViewById(R.id.rl_continue);
        tv_wifi_size = findViewById(R.id.tv_wifi_size);
        not_wifi_start_play = findViewById(R.id.not_wifi_start_play);
        rl_continue_back = findViewById(R.id.rl_continue_back);
        rl_back = findViewById(R.id.rl_back);


        // Starting on mobile data hides the prompt, turns it off for later switches, and loads the
        // waiting section's video.
        not_wifi_start_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideNetStatus();
                needShowContinueRelativelayout = false;
                videoView.setVid(sectionsBean.vVID);
                LogUtils.e(TAG, "有播放记录,99999" + sectionsBean.vVID);
            }
        });
        rl_continue_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewLayout = findViewById(R.id.view_layout);
        videoView = findViewById(R.id.polyv_video_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        srtTextView = findViewById(R.id.srt);
        questionView = findViewById(R.id.polyv_player_question_view);
        auditionView = findViewById(R.id.polyv_player_audition_view);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);
        advertCountDown = findViewById(R.id.count_down);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        loadingProgress = findViewById(R.id.loading_progress);

        // mediaController的相关配置
        mediaController.initConfig(viewLayout);
        mediaController.setDanmuFragment(danmuFragment);

        // 设置相关视图
        questionView.setPolyvVideoView(videoView);
        auditionView.setPolyvVideoView(videoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        auxiliaryView.setDanmakuFragment(danmuFragment);
        // 更新播放器视图
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingProgress);

        /* 初始化视频比例 */
        videoView.setAspectRatio(3);

        mediaController.setSensorEnable(true);

        // Manual sync. While not paused it writes a type 1 row up to pos2 and uploads with the
        // dialog, at most once per 30 seconds. Example: 12.5 s after the last sync, (12500 / 1000)
        // = 12 and the toast asks to wait 18 seconds. isPause is reset afterwards so the video is
        // not counted as paused.
        rl_change_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isPause) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if ((currentTimeMillis - oldTime) > 30 * 1000) {
                        performPause(CONTINUE);
                        checkVideoPlayLogLogInDB();
                        oldTime = currentTimeMillis;
                    } else {
                        ToastUtils.show("请在" + (30 - (currentTimeMillis - oldTime) / 1000) + "秒后操作");
                    }

                    isPause = false;
                }
            }
        });

        /*常见问题弹框切换*/
        rl_change_rate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llChangJian.setVisibility(View.VISIBLE);
            }
        });

        tv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llChangJian.setVisibility(View.GONE);
            }
        });

        tvBoda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies a fixed text to the clipboard and confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", "13000000000");
                cmb.setPrimaryClip(clip);
                Toast.makeText(VideoPlayerActivity.this, "已复制", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void showRefreshButton() {
        rl_change_rate.setVisibility(View.VISIBLE);
    }

    public void hideRefreshButton() {
        rl_change_rate.setVisibility(View.GONE);
    }


    /**
     * Created by the first upload that shows a dialog, then reused.
     */
    private LoadingCustom mLoadingCustom;


    /**
     * Uploads every stored log for all sections, not only the current one. The newest row is
     * remembered first, as the start point after the uploaded rows are deleted. Rows of type 7 or 8, or
     * with a backwards range, are removed from the upload list only, and stay in the database
     * until a successful upload deletes the rows read for it.
     */
    private void checkVideoPlayLogLogInDB() {
        // Rows missing a section id or either point are never read here, so they are neither
        // uploaded nor deleted by this method.
        List<VideoPlayLogEntity> videoPlayLogEntityList = mVideoPlayLogEntityDao.queryBuilder().where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(), VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(), VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull()).build().list();

        if (videoPlayLogEntityList == null || videoPlayLogEntityList.size() == 0) {
            return;
        }
        lastVideoPlayLogEntity = videoPlayLogEntityList.get(videoPlayLogEntityList.size() - 1);
        final List<VideoPlayLogEntity> readLogs = new ArrayList<>(videoPlayLogEntityList);
        for (int i = 0; i < videoPlayLogEntityList.size(); i++) {
            if (videoPlayLogEntityList.get(i).playType == 8 || videoPlayLogEntityList.get(i).playType == 7
                    || videoPlayLogEntityList.get(i).getPlayEndPoint() < videoPlayLogEntityList.get(i).getPlayStartPoint()) {
                videoPlayLogEntityList.remove(videoPlayLogEntityList.get(i));
            }
        }
        String json = GsonUtil.parseTypeToString(videoPlayLogEntityList);
        LogUtils.e("text111", "观看日志：  " + json);

        // The body is the JSON array of the filtered rows, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (mLoadingCustom == null) {
            mLoadingCustom = new LoadingCustom(this);
        }
        // The loading dialog stays up until the request ends, and both the result and the error
        // path dismiss it.
        mLoadingCustom.showProgress("", false);
        new LoginModle().postCommonVideoPlayLog(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseentity -> {
            if (mLoadingCustom != null) {
                mLoadingCustom.dismiss();
            }
            // Status 20000 counts as success. The rows read for this upload are deleted and the visible list
            // is reloaded. On any other status or an error, the rows are kept for the next upload.
            if (baseentity.status == BaseObserver.SUCCESS) {
                ToastUtils.show("同步数据成功!");
                mVideoPlayLogEntityDao.deleteInTx(readLogs);
                // After success only the visible lesson page reloads, with refresh type 1.
                String fragmentName = fragments.get(mVp.getCurrentItem()).getClass().getSimpleName();
                LogUtils.e("fragmentName", fragmentName);
                if ("LessonContentsFragment".equals(fragmentName)) {
                    lessonContentsFragment.setRefreshType(1);
                    lessonContentsFragment.getData();
                } else if ("LessonContentsFragment2".equals(fragmentName)) {
                    lessonContentsFragment2.setRefreshType(1);
                    lessonContentsFragment2.getData();
                }
            } else {
                ToastUtils.show("同步数据失败，请重新更新!");
            }

        }, throwable -> {

            // An error only dismisses the dialog; it shows no toast and keeps the rows.
            if (mLoadingCustom != null) {
                mLoadingCustom.dismiss();
            }
        });
    }

    /**
     * Does the same read, filter, upload and delete-on-success as checkVideoPlayLogLogInDB, but
     * with no dialog or toasts. It is called only from the 60-second tick, and a failure leaves
     * the rows for the next upload.
     */
    private void checkVideoPlayLogLogInDB2() {
        List<VideoPlayLogEntity> videoPlayLogEntityList = mVideoPlayLogEntityDao.queryBuilder().where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(), VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(), VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull()).build().list();

        if (videoPlayLogEntityList == null || videoPlayLogEntityList.size() == 0) {
            return;
        }
        lastVideoPlayLogEntity = videoPlayLogEntityList.get(videoPlayLogEntityList.size() - 1);
        final List<VideoPlayLogEntity> readLogs = new ArrayList<>(videoPlayLogEntityList);
        for (int i = 0; i < videoPlayLogEntityList.size(); i++) {
            if (videoPlayLogEntityList.get(i).playType == 8 || videoPlayLogEntityList.get(i).playType == 7
                    || videoPlayLogEntityList.get(i).getPlayEndPoint() < videoPlayLogEntityList.get(i).getPlayStartPoint()) {
                videoPlayLogEntityList.remove(videoPlayLogEntityList.get(i));
            }
        }
        String json = GsonUtil.parseTypeToString(videoPlayLogEntityList);
        LogUtils.e("text111", "观看日志：  " + json);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        new LoginModle().postCommonVideoPlayLog(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseentity -> {
            if (baseentity.status == BaseObserver.SUCCESS) {
                mVideoPlayLogEntityDao.deleteInTx(readLogs);

                String fragmentName = fragments.get(mVp.getCurrentItem()).getClass().getSimpleName();
                LogUtils.e("fragmentName", fragmentName);
                if ("LessonContentsFragment".equals(fragmentName)) {
                    lessonContentsFragment.setRefreshType(1);
                    lessonContentsFragment.getData();
                } else if ("LessonContentsFragment2".equals(fragmentName)) {
                    lessonContentsFragment2.setRefreshType(1);
                    lessonContentsFragment2.getData();
                }
            }

        }, throwable -> {

        });
    }

    /**
     * When the no-lock feature is on, each touch re-arms the inactivity timer, which also starts a
     * paused video.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (LocalModle.getNoLockScreenEnabled()) {
            resetInactivityTimer();
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Replaces any pending inactivity callback with one due after noLockScreenTime ms. It also
     * starts the video when it is not playing, so re-arming resumes playback. It does nothing
     * before videoView is found.
     */
    private void resetInactivityTimer() {
        if (videoView != null) {
            inactivityHandler.removeCallbacks(inactivityCallback);
            inactivityHandler.postDelayed(inactivityCallback, LocalModle.getUserInfoEntity().noLockScreenTime);
            if (!videoView.isPlaying()) {
                videoView.start();
            }
        }
    }

    private void stopInactivityTimer() {
        inactivityHandler.removeCallbacks(inactivityCallback);
    }

    /**
     * Confirming calls resetInactivityTimer, which re-arms the timer and resumes play.
     */
    private void showInactivityDialog() {
        JinggaoDialog jDialog = new JinggaoDialog(this, new JinggaoDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                resetInactivityTimer();
            }
        });
        jDialog.setContent("您好，系统检测到您离开了视频播放页面，为避免影响学时观看进度记录，请您继续保持在此页面");
        jDialog.show();
    }

    /**
     * Records a pause. It marks the state paused and notes whether the player reported it (type
     * 1), then writes a type 1 row up to pos2 and saves pos2 as the resume position. A pending
     * skip from a failed interaction uses up this call without writing anything.
     */
    private void performPause(int type) {
        if (isdestory) {
            return;
        }
        if (sectionsBean == null) {
            return;
        }
        isPlayDown = false;
        isPause = true;
        if (type == 1) {
            isPauseBeforeChangeSection = true;
        } else {
            isPauseBeforeChangeSection = false;
        }

        // A one-shot flag: false skips exactly one pause and is then set back to true.
        if (!interactFaildNeedRecordPause) {
            LogUtils.e("VideoPlayLogEntity", "互动失败不记录日志-->");
            interactFaildNeedRecordPause = true;
            return;
        }
        if (isNeedRecord) {
            VideoPlayLogEntity lastSecbeanByDb = getLastSecbeanByDb(sectionsBean.detailId);
            VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
            videoPlayLogEntity.setId(null);
            videoPlayLogEntity.playType = 1;
            videoPlayLogEntity.setClassStuId(getClassStuId());
            videoPlayLogEntity.setLogType(getLogType());
            videoPlayLogEntity.setStuHourDetailId(stuHourDetailId);
            videoPlayLogEntity.setMemberId(LocalModle.getMemberId());
            // The start point is the last stored log for this section. After a successful upload
            // has deleted the rows it read, the newest uploaded log is used instead. If neither exists,
            // nothing is written.
            if (lastSecbeanByDb != null) {
                LogUtils.e("VideoPlayLogEntity", " videoPlayLogEntity!=null");
                videoPlayLogEntity.setPlayStartTime(lastSecbeanByDb.playEndTime);
                videoPlayLogEntity.setPlayStartPoint(lastSecbeanByDb.getPlayEndPoint());
            } else {
                if (lastVideoPlayLogEntity != null) {
                    videoPlayLogEntity.setPlayStartTime(lastVideoPlayLogEntity.getPlayEndTime());
                    videoPlayLogEntity.setPlayStartPoint(lastVideoPlayLogEntity.getPlayEndPoint());
                    LogUtils.e("c", " videoPlayLogEntity==null");
                } else {
                    return;
                }
            }
            videoPlayLogEntity.setPlayEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
            // pos2 comes from the last tick, not from the player at this moment, and ticks stop
            // while an interaction activity is open.
            videoPlayLogEntity.setPlayEndPoint(pos2);
            try {
                LogUtils.e("VideoPlayLogEntity", "SDK自动暂停-->" + videoPlayLogEntity.toString());
                Log.e("VideoPlayLogEntity插入数据 暂停", "------" + ">" + lastVideoPlayLogEntity.playEndPoint +
                        " ; " + lastVideoPlayLogEntity.playEndTime + "||" +
                        TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss") + " ; " + lastVideoPlayLogEntity.playEndPoint);
            } catch (Exception e) {

            }
            if (videoPlayLogEntity.getPlayEndPoint() >= videoPlayLogEntity.getPlayStartPoint()) {
                mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
            }
            // The resume position is saved even when the row above was not stored because its end
            // lay before its start.
            List<PlayStatusEntity> playStatusEntityList1 = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(sectionsBean.detailId)).build().list();

            if (playStatusEntityList1.size() > 0) {
                PlayStatusEntity lastPlayStatusEntity = playStatusEntityList1.get(playStatusEntityList1.size() - 1);
                if (lastPlayStatusEntity == null) {
                    PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                    playStatusEntity.setId(null);
                    playStatusEntity.setPlayRate(0);
                    playStatusEntity.setPlayPos(pos2);
                    playStatusEntity.setStuHourDetailId(stuHourDetailId);
                    playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    mPlayStatusEntityDao.insert(playStatusEntity);
                } else {
                    lastPlayStatusEntity.setPlayRate(0);
                    lastPlayStatusEntity.setPlayPos(pos2);
                    lastPlayStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    lastPlayStatusEntity.setStuHourDetailId(stuHourDetailId);
                    mPlayStatusEntityDao.update(lastPlayStatusEntity);
                }
            } else {
                PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                playStatusEntity.setId(null);
                playStatusEntity.setPlayRate(0);
                playStatusEntity.setPlayPos(pos2);
                playStatusEntity.setStuHourDetailId(stuHourDetailId);
                playStatusEntity.setEndTime(TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                mPlayStatusEntityDao.insert(playStatusEntity);
            }

        }

    }


}
