/*
 * Plays a downloaded course video in a Polyv video view. Each play, pause, completion and
 * back-press exit is written as a VideoPlayLogEntity row, and the saved resume point and play rate
 * on the matching VideoDownloadEntity are updated. The launching Intent carries that entity as
 * JSON in "data" and an optional "from"; when "from" is "home" no rows are written and the exit
 * point goes back to the caller through setResult instead. A one-second Handler poll compares the
 * playing second with each interaction point and starts a photo screen (request 120) or a question
 * screen (request 110); onActivityResult logs the outcome, may rewind the video, and restarts the
 * poll. The play/pause listener and onActivityResult share the segment points and the
 * interactFaild flags, so a failed interaction pauses the next play without logging that pause.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.easefun.polyvsdk.PolyvSDKUtil;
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
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.dao.InteractLogEntity;
import com.talrodor.changshaanpei.dao.InteractLogEntityDao;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntity;
import com.talrodor.changshaanpei.dao.InteractPhotoLogEntityDao;
import com.talrodor.changshaanpei.dao.VideoDownloadEntity;
import com.talrodor.changshaanpei.dao.VideoDownloadEntityDao;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntity;
import com.talrodor.changshaanpei.dao.VideoPlayLogEntityDao;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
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
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * State lives in fields because the SDK listeners, the Handler poll and the lifecycle callbacks
 * all read and write the same segment points and flags.
 */
public class PlayDownloadedVideoActivity extends BaseActivityMvc {
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;
    private PolyvPlayerMediaController mediaController = null;
    private TextView srtTextView = null;
    private PolyvPlayerQuestionView questionView = null;
    private PolyvPlayerAuditionView auditionView = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private PolyvPlayerAuxiliaryView auxiliaryView = null;
    private TextView advertCountDown = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    /**
     * Holds what videoView.onActivityStop() returned in onStop; onResume resumes the video and
     * danmu only when it is true.
     */
    private boolean isPlay = false;// 是否播放
    private ProgressBar loadingProgress = null;

    /*弹幕Fragment*/
    private PolyvPlayerDanmuFragment danmuFragment;

    private String TAG = "lgb";
    /**
     * 是否是从首页过来的，是->不处理观看日志 否->处理观看日志
     */
    private boolean isFromHome;
    /**
     * Set at the start of onDestroy so the pause listener ignores any pause reported from then on.
     */
    private boolean isdestory;

    private VideoDownloadEntity mDownloadEntity;
    /**
     * 是否能拖放
     */
    private boolean isCanDrag;
    /**
     * 开始播放点
     */
    private int startPlayPoint;
    /**
     * 结束播放点
     */
    private int endPlayPoint;

    /**
     * 快进的时间
     */
    private int fastForwardPos = 0;
    /**
     * Stamped in onPlay and used as the start time of the completion row.
     */
    private String startPauseTime;
    /**
     * Stamped in onPlay and in onCompletion; it becomes the start time of the next pause row and
     * of the exit row written by insertPlayLog.
     */
    private String playEndTime;
    /**
     * 创建该activity时传入的上次播放的时间
     */
    private int lastPlayPoint;
    /**
     * 是否已播放到结尾
     */
    private boolean isPlayDown;
    /**
     * 互动点列表
     */
    private List<VideoListEntity.ChaptersBean.SectionsBean.InteractsBean> interactBeanlist = new ArrayList<>();
    /**
     * Cleared when an interaction screen is launched and set again in onResume; while false,
     * pauses are not written to the log.
     */
    private boolean isNeedRecord;
    /**
     * The launching Intent, reused in insertPlayLog as the result Intent for the home case.
     */
    private Intent intent;

    /**
     * Global drag switch read from LocalModle; when true, every non-home video may be dragged
     * whatever its play rate.
     */
    private boolean course_drag_switch;
    private String stuHourDetailId;
    /**
     * Serial number of the interaction last launched; onActivityResult steps it back by one to
     * find the earlier interaction point to rewind to.
     */
    private int playSerialNo;

    /**
     * DAOs are taken from the application's DAO session when the activity is constructed; every
     * insert, query and update below runs synchronously on the calling thread.
     */
    private InteractLogEntityDao mInteractLogEntityDao = App.getDaoSession().getInteractLogEntityDao();
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession().getInteractPhotoLogEntityDao();
    private VideoPlayLogEntityDao mVideoPlayLogEntityDao = App.getDaoSession().getVideoPlayLogEntityDao();
    private VideoDownloadEntityDao mVideoDownloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();
    private String currentVid;
    /**
     * Length from the download entity, used as the denominator of the play rate and as the end
     * point of rows written after completion.
     */
    private int videoLength;
    private RelativeLayout rl_continue;
    /**
     * True from the moment an interaction screen is launched until onActivityResult; while true
     * the poll does not reschedule itself.
     */
    private boolean continueSendMsg;
    /**
     * Set when an interaction fails; the next onPlay consumes it by pausing at once.
     */
    private boolean interactFaildNeedPause;
    /**
     * Normally true; onPlay clears it when it forces that pause, so the next onPause skips logging
     * once and sets it back to true.
     */
    private boolean interactFaildNeedRecordPause = true;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_play_downloaded_video;
    }

    /**
     * Views and listeners are wired before the Intent is read, so mediaController exists when the
     * drag rule is applied; setVid runs last, after the drag state and resume point that
     * onPrepared reads are set.
     */
    @Override
    protected void initViewAndData() {
        addFragment();
        findIdAndNew();
        initView();
        mediaController.changeToLandscape(0);

        course_drag_switch = LocalModle.getTheDrag();
        intent = getIntent();
        if ("home".equals(intent.getStringExtra("from"))) {
            isFromHome = true;
        } else {
            isFromHome = false;
        }
        mDownloadEntity = GsonUtil.parseJsonStringToType(intent.getStringExtra("data"), VideoDownloadEntity.class);
        LogUtils.e("text", "播放的实体：" + mDownloadEntity.toString());
        // Dragging is allowed from home, when the global switch is on, or when this download's
        // playRate is exactly 100; otherwise the seek bar and the swipe gestures are locked.
        // Example: a non-home video with the switch off and playRate 99 cannot be dragged.
        if (isFromHome) {
            isCanDrag = true;
            mediaController.setSeekBarStatus(true);
        } else {
            if (course_drag_switch) {
                isCanDrag = true;
                mediaController.setSeekBarStatus(true);
            } else {
                if (mDownloadEntity.playRate == 100) {
                    isCanDrag = true;
                    mediaController.setSeekBarStatus(true);
                } else {
                    isCanDrag = false;
                    mediaController.setSeekBarStatus(false);
                }
            }
        }
        LogUtils.e("interacts", "interacts-->" + mDownloadEntity.interacts);
        // Interactions stay an empty list when the stored JSON is null or empty; the poll then
        // never launches anything and does not reschedule.
        if (mDownloadEntity.interacts != null && !TextUtils.isEmpty(mDownloadEntity.interacts)) {
            interactBeanlist = GsonUtil.parseJsonArrayStringToList(mDownloadEntity.interacts, VideoListEntity.ChaptersBean.SectionsBean.InteractsBean.class);
        }
        stuHourDetailId = mDownloadEntity.StuHourDetailId;
        // All three points start at the saved playPoint in seconds, so the first play row starts
        // where the last session ended.
        lastPlayPoint = mDownloadEntity.playPoint;
        startPlayPoint = lastPlayPoint;
        endPlayPoint = startPlayPoint;
        LogUtils.e("text", "开始播放点--》" + lastPlayPoint);
        videoLength = mDownloadEntity.videoLength;
        currentVid = mDownloadEntity.Vvid;
        videoView.setVid(currentVid);
        // From home the poll starts here and again from onResume. In the other case it starts from
        // onPrepared after the resume seek, and from onResume.
        if (isFromHome) {
            mHandler.postDelayed(mRunnable, 1000);
        }

    }

    /**
     * 记录播放日志
     */
    public void insertPlayLog() {
        // From home nothing is stored: the controller's current time and the detail id go back to
        // the caller with RESULT_OK.
        if (isFromHome) {
            intent.putExtra("point", mediaController.getCurrentTime());
            intent.putExtra("detailId", mDownloadEntity.getStuHourDetailId());
            setResult(Activity.RESULT_OK, intent);
            LogUtils.e("tag", TimeUtils.getIntTime(mediaController.getCurrentTime()) + "  " + mDownloadEntity.getStuHourDetailId());
        } else {
            // After completion the exit row and the saved point use the total time, otherwise the
            // current time; both branches then raise the stored play rate but never lower it.
            if (isPlayDown) {
                // The exit row spans from the last logged point to the video length; it is skipped
                // when the total time reads as zero.
                if (TimeUtils.getIntTime(mediaController.getTotalTime()) > 0) {
                    VideoPlayLogEntity entity = new VideoPlayLogEntity();
                    entity.playType = 3;
                    entity.id = null;
                    entity.memberId = LocalModle.getMemberId();
                    entity.classStuId = mDownloadEntity.ClassStuId;
                    entity.logType = mDownloadEntity.logType;
                    entity.stuHourDetailId = stuHourDetailId;
                    entity.playStartTime = playEndTime;
                    entity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    entity.playStartPoint = endPlayPoint;
                    entity.playEndPoint = mDownloadEntity.videoLength;
                    LogUtils.e("VideoPlayLogEntity", "返回-->" + entity.toString());
                    mVideoPlayLogEntityDao.insert(entity);
                }
                // The stored download row is matched by StuHourDetailId; when none matches, only
                // the log row and the user's lastPlayDuration are written.
                VideoDownloadEntity entity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                if (entity != null) {
                    entity.playPoint = TimeUtils.getIntTime(mediaController.getTotalTime());
                    LogUtils.e("text", "结束播放点--》" + entity.playPoint);
                    // Rate is a whole percent of videoLength, truncated and capped at 100.
                    // Example: a total of 610 s for a 600 s video gives 101, stored as 100. With
                    // videoLength 0, a positive time divides to infinity, casts to
                    // Integer.MAX_VALUE and is capped to 100.
                    int rate = (int) (TimeUtils.getIntTime(mediaController.getTotalTime()) * 1.0 / videoLength * 100);
                    if (rate > 100) {
                        rate = 100;
                    }
                    // Only an increase is saved, so rewatching an earlier part never reduces a
                    // rate already reached.
                    if (rate > entity.playRate) {
                        entity.playRate = rate;
                        LogUtils.e("text", "更新进度--》" + entity.playRate);
                    }
                    mVideoDownloadEntityDao.update(entity);
                }
                // The seconds reached are also kept on the locally stored user and written back
                // through LocalModle.
                UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
                if (localEntity != null) {
                    localEntity.lastPlayDuration = TimeUtils.getIntTime(mediaController.getTotalTime());
                    LocalModle.setLoginInfo2Sp(localEntity);
                }
            } else {
                // A current time of zero writes no exit row, but the stored playPoint below is
                // still set to zero.
                if (TimeUtils.getIntTime(mediaController.getCurrentTime()) > 0) {
                    VideoPlayLogEntity entity = new VideoPlayLogEntity();
                    entity.playType = 3;
                    entity.id = null;
                    entity.memberId = LocalModle.getMemberId();
                    entity.classStuId = mDownloadEntity.ClassStuId;
                    entity.logType = mDownloadEntity.logType;
                    entity.stuHourDetailId = stuHourDetailId;
                    entity.playStartTime = playEndTime;
                    entity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    entity.playStartPoint = endPlayPoint;
                    entity.playEndPoint = TimeUtils.getIntTime(mediaController.getCurrentTime());
                    LogUtils.e("VideoPlayLogEntity", "返回-->" + entity.toString());
                    mVideoPlayLogEntityDao.insert(entity);
                }
                VideoDownloadEntity entity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                if (entity != null) {
                    entity.playPoint = TimeUtils.getIntTime(mediaController.getCurrentTime());
                    LogUtils.e("text", "结束播放点--》" + entity.playPoint);
                    // Example: leaving at 450 s of a 600 s video gives (int)(450 / 600.0 * 100) =
                    // 75; with videoLength 0 and time 0 the division gives NaN, which casts to 0.
                    int rate = (int) (TimeUtils.getIntTime(mediaController.getCurrentTime()) * 1.0 / videoLength * 100);
                    if (rate > 100) {
                        rate = 100;
                    }
                    if (rate > entity.playRate) {
                        entity.playRate = rate;
                        LogUtils.e("text", "更新进度--》" + entity.playRate);
                    }
                    mVideoDownloadEntityDao.update(entity);
                }
                UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
                if (localEntity != null) {
                    localEntity.lastPlayDuration = TimeUtils.getIntTime(mediaController.getCurrentTime());
                    LocalModle.setLoginInfo2Sp(localEntity);
                }
            }
        }
    }

    /**
     * Each tick only sends message 0; the check itself runs in handleMessage.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 0;
            mHandler.sendMessage(message);

        }
    };
    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * activity, and every tick runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Position is truncated to whole seconds and compared by equality, so a point
                // fires only if some tick lands within its second. Example: 12,400 ms gives 12 and
                // matches playCurrPoint 12.
                int current = videoView.getCurrentPosition() / 1000;
                // The reschedule sits inside this check, so with an empty list the poll does
                // nothing and stops.
                if (interactBeanlist != null && interactBeanlist.size() > 0) {
                    for (int i = 0; i < interactBeanlist.size(); i++) {
                        LogUtils.e(TAG, "pos-->   " + current + "      current--> " + interactBeanlist.get(i).playCurrPoint);
                        if (interactBeanlist.get(i).playCurrPoint == current) {
                            // Photo points run only when face recognition is switched on for the
                            // user; getLocalEntity must not return null here.
                            if (interactBeanlist.get(i).interactType == 1 && LocalModle.getLocalEntity().faceRecognitionAreaSwitch) {
                                List<InteractPhotoLogEntity> list = mInteractPhotoLogEntityDao.queryBuilder().where(InteractPhotoLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                                // A photo is asked for when no photo log exists yet for this
                                // detail id, or when none of the logged photos was taken at this
                                // second.
                                if (list != null && list.size() != 0) {
                                    if (!isPhotoed(list, current)) {
                                        // Launching stops the poll: pending ticks are removed,
                                        // continueSendMsg blocks the reschedule, and isNeedRecord
                                        // keeps any pause reported while the other screen is shown
                                        // out of the log.
                                        mHandler.removeMessages(0);
                                        continueSendMsg = true;
                                        isNeedRecord = false;
                                        playSerialNo = interactBeanlist.get(i).playSerialNo;
                                        LogUtils.e(TAG, current + "s 弹出拍照 ");
                                        Intent intent1 = new Intent(PlayDownloadedVideoActivity.this, TakePhoeoActivity.class);
                                        intent1.putExtra("stuHourDetailId", stuHourDetailId);
                                        intent1.putExtra("playSerialNo", "" + playSerialNo);
                                        intent1.putExtra("photoPoint", "" + current);
                                        intent1.putExtra("from", "VideoPlayer");
                                        // Request code 120 routes the photo result to the photo
                                        // branch of onActivityResult; break ends the loop, so at
                                        // most one screen opens per tick.
                                        startActivityForResult(intent1, 120);
                                        break;
                                    }
                                } else {
                                    mHandler.removeMessages(0);
                                    playSerialNo = interactBeanlist.get(i).playSerialNo;
                                    LogUtils.e(TAG, current + "s 弹出拍照 ");
                                    Intent intent1 = new Intent(PlayDownloadedVideoActivity.this, TakePhoeoActivity.class);
                                    intent1.putExtra("stuHourDetailId", stuHourDetailId);
                                    intent1.putExtra("playSerialNo", "" + playSerialNo);
                                    intent1.putExtra("photoPoint", "" + current);
                                    intent1.putExtra("from", "VideoPlayer");
                                    continueSendMsg = true;
                                    isNeedRecord = false;
                                    startActivityForResult(intent1, 120);
                                    break;
                                }
                            }

                            // A question point opens only when answering is switched on and no
                            // interact log exists for this detail id and courseware id.
                            if (interactBeanlist.get(i).interactType == 0 && LocalModle.getLocalEntity().answer_switch) {
                                List<InteractLogEntity> list = mInteractLogEntityDao.queryBuilder().where(InteractLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId), InteractLogEntityDao.Properties.CoursewareId.eq(interactBeanlist.get(i).coursewareId)).build().list();
                                // An existing log for this courseware means nothing opens and the
                                // loop moves on.
                                if (list != null && list.size() != 0) {

                                } else {
                                    mHandler.removeMessages(0);
                                    playSerialNo = interactBeanlist.get(i).playSerialNo;
                                    LogUtils.e(TAG, "pos-->   " + current + " 弹出 ");
                                    Intent intent1 = new Intent(PlayDownloadedVideoActivity.this, InteractActivity.class);
                                    intent1.putExtra("data", GsonUtil.parseTypeToString((VideoListEntity.ChaptersBean.SectionsBean.InteractsBean) interactBeanlist.get(i)));
                                    intent1.putExtra("stuHourDetailId", stuHourDetailId);
                                    continueSendMsg = true;
                                    isNeedRecord = false;
                                    // Request code 110 routes the answer result to the question
                                    // branch of onActivityResult.
                                    startActivityForResult(intent1, 110);
                                    break;
                                }
                            }
                        }

                    }
                    // Reschedules only while no interaction screen is pending; onActivityResult
                    // restarts the poll.
                    if (!continueSendMsg) {
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                }
            }
        }
    };
    /**
     * Linear scan for a logged photo whose PhotoPoint parses to this second; a non-numeric
     * PhotoPoint makes Integer.parseInt throw NumberFormatException.
     */
    private boolean isPhotoed(List<InteractPhotoLogEntity> list, int current) {
        boolean isPhotoed = false;
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i).PhotoPoint) == current) {
                isPhotoed = true;
                break;
            }
        }
        return isPhotoed;
    }

    /**
     * Both request codes end by clearing continueSendMsg and scheduling a tick, so the poll
     * resumes whatever the result, including results this method does not handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 110) {
            if (resultCode == 100) {//正确交互

            } else if (resultCode == 200) {//无响应
                // Because of this flag, the next onPlay pauses playback at once.
                interactFaildNeedPause = true;
                VideoPlayLogEntity entity = new VideoPlayLogEntity();
                entity.playType = 6;
                entity.id = null;
                entity.memberId = LocalModle.getMemberId();
                entity.classStuId = mDownloadEntity.ClassStuId;
                entity.logType = mDownloadEntity.logType;
                entity.stuHourDetailId = stuHourDetailId;
                entity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                entity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                LogUtils.e("VideoPlayLogEntity", "互动无响应-->" + entity.toString());
                // The rewind target is the interaction before the one that failed, looked up by
                // list position playSerialNo - 1, so serial numbers are expected to count from 1
                // in list order. Example: a failure at serial 3 becomes 2 and reads index 1; if
                // its playCurrPoint is 120, the video seeks to 125,000 ms.
                playSerialNo = playSerialNo - 1;
                // A failure at the first interaction rewinds to the start and keeps playSerialNo
                // at 1.
                if (playSerialNo == 0) {
                    videoView.seekTo(0);
                    playSerialNo = 1;
                    entity.playStartPoint = 0;
                    entity.playEndPoint = 0;
                    startPlayPoint = 0;
                    endPlayPoint = 0;
                } else if (playSerialNo >= 1) {
                    entity.playStartPoint = interactBeanlist.get(playSerialNo - 1).playCurrPoint;
                    entity.playEndPoint = interactBeanlist.get(playSerialNo - 1).playCurrPoint;
                    startPlayPoint = interactBeanlist.get(playSerialNo - 1).playCurrPoint;
                    endPlayPoint = interactBeanlist.get(playSerialNo - 1).playCurrPoint;
                    // The extra 5,000 ms puts playback past that point's second, so the
                    // exact-second poll does not fire the earlier interaction again at once.
                    videoView.seekTo(interactBeanlist.get(playSerialNo - 1).playCurrPoint * 1000 + 5000);
                }
                // The row is inserted even when playSerialNo drops below 0 and neither branch set
                // its points.
                mVideoPlayLogEntityDao.insert(entity);
            }
        } else if (requestCode == 120) {
            if (resultCode == RESULT_OK) {//正确拍照
                LogUtils.e("VideoPlayLogEntity", "拍照正确交互-->");
            } else if (resultCode == -200) {//拍照无响应
                // The photo failure row starts and ends at the same timestamp; without result data
                // it is inserted with playType and points left at the entity's defaults.
                VideoPlayLogEntity entity = new VideoPlayLogEntity();
                entity.id = null;
                entity.memberId = LocalModle.getMemberId();
                entity.classStuId = mDownloadEntity.ClassStuId;
                entity.logType = mDownloadEntity.logType;
                entity.stuHourDetailId = stuHourDetailId;
                entity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                entity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                if (data != null) {
                    String data1 = data.getStringExtra("data");
                    // Both outcomes pause and rewind to the start; only "noaction" also arms
                    // interactFaildNeedPause, so the next onPlay pauses once more.
                    if ("noaction".equals(data1)) {
                        entity.playType = 7;
                        interactFaildNeedPause = true;
                        videoView.pause();
                        videoView.seekTo(0);
                        entity.playStartPoint = 0;
                        entity.playEndPoint = 0;
                        LogUtils.e("VideoPlayLogEntity", "拍照互动无响应-->" + entity.toString());
                    } else {
                        interactFaildNeedPause = false;
                        entity.playType = 8;
                        videoView.pause();
                        videoView.seekTo(0);
                        entity.playStartPoint = 0;
                        entity.playEndPoint = 0;
                        LogUtils.e("VideoPlayLogEntity", "拍照互动点击返回-->" + entity.toString());
                    }
                }

                mVideoPlayLogEntityDao.insert(entity);
            }
        }
        continueSendMsg = false;
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * 添加作为弹幕显示层的Fragment
     */
    private void addFragment() {
        danmuFragment = new PolyvPlayerDanmuFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_danmu, danmuFragment, "danmuFragment");
        // The danmu fragment is always created and handed to the controller and the auxiliary
        // view, but it is committed into fl_danmu only when NetworkUtil reports a network.
        if (NetworkUtil.isNetworkAvailable())
            transaction.commit();
    }

    /*根据id实例化控件*/
    private void findIdAndNew() {
        // Must run before initView, since the listeners and lifecycle methods below use these
        // fields directly.
        viewLayout = findViewById(R.id.view_layout);
        videoView = findViewById(R.id.polyv_video_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        rl_continue = findViewById(R.id.rl_continue);
        rl_continue.setVisibility(View.GONE);
        srtTextView = findViewById(R.id.srt);
        questionView = findViewById(R.id.polyv_player_question_view);
        auditionView = findViewById(R.id.polyv_player_audition_view);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);
        advertCountDown = findViewById(R.id.count_down);
        firstStartView = findViewById(R.id.polyv_player_first_start_view);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        loadingProgress = findViewById(R.id.loading_progress);

        // The controller, question, audition and auxiliary views all get the same videoView, and
        // the controller and auxiliary view share danmuFragment, so they act on one player.
        mediaController.initConfig(viewLayout);
        mediaController.setDanmuFragment(danmuFragment);
        questionView.setPolyvVideoView(videoView);
        auditionView.setPolyvVideoView(videoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        auxiliaryView.setDanmakuFragment(danmuFragment);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.isHardwareAccelerated();
        LogUtils.e("isHardwareAccelerated", "1-->" + videoView.isHardwareAccelerated());
        videoView.setAspectRatio(3);
    }

    /**
     * 初始化监听器
     */
    private void initView() {
        // 开启片头广告、暂停广告、页贴广告
        videoView.setOpenAd(true);
        // 开启片尾广告
        videoView.setOpenTeaser(true);
        // 开启视频问答
        videoView.setOpenQuestion(true);
        // 开启字幕
        videoView.setOpenSRT(true);
        // 设置开启预加载
        videoView.setOpenPreload(true, 2);

        // 设置自动连播
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        LogUtils.e("isHardwareAccelerated", "2-->" + videoView.isHardwareAccelerated());

        // Logging listener for play, pause and completion; every branch is skipped for home
        // launches, and each row carries the member id, ClassStuId, logType and detail id of the
        // download.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                // Returning first keeps any pause reported after onDestroy has started out of the
                // log.
                if (isdestory)
                    return;
                if (isFromHome) {

                } else {
                    isPlayDown = false;
                    // A pause forced by a failed interaction is skipped once and the flag
                    // restored; otherwise the pause is logged only when isNeedRecord is set and
                    // the current time is above zero.
                    if (interactFaildNeedRecordPause) {
                        if (isNeedRecord && TimeUtils.getIntTime(mediaController.getCurrentTime()) > 0) {
                            VideoPlayLogEntity entity = new VideoPlayLogEntity();
                            entity.id = null;
                            entity.playType = 1;
                            entity.memberId = LocalModle.getMemberId();
                            entity.classStuId = mDownloadEntity.ClassStuId;
                            entity.logType = mDownloadEntity.logType;
                            entity.stuHourDetailId = stuHourDetailId;
                            entity.playStartTime = playEndTime;
                            entity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            // endPlayPoint moves to the pause second, so the next onPlay starts
                            // its segment here. Example: playing from 30 s and pausing at 95 s
                            // writes 30 to 95 and leaves endPlayPoint at 95.
                            endPlayPoint = TimeUtils.getIntTime(mediaController.getCurrentTime());
                            entity.playStartPoint = startPlayPoint;
                            entity.playEndPoint = endPlayPoint;
                            LogUtils.e("VideoPlayLogEntity", "暂停-->" + entity.toString());
                            mVideoPlayLogEntityDao.insert(entity);
                        }
                    } else {
                        LogUtils.e("VideoPlayLogEntity", "互动失败不记录日志-->");
                        interactFaildNeedRecordPause = true;
                    }
                }
            }

            @Override
            public void onPlay() {
                if (isFromHome) {

                } else {
                    isPlayDown = false;
                    // Consumes the failure flag: it pauses right away and clears
                    // interactFaildNeedRecordPause, so the next onPause skips logging once.
                    if (interactFaildNeedPause) {
                        LogUtils.e("VideoPlayLogEntity", "互动失败自动暂停-->");
                        videoView.pause();
                        interactFaildNeedPause = false;
                        interactFaildNeedRecordPause = false;
                    } else {
                        // playEndTime marks when this segment started and is read as the start
                        // time of the next pause row and of insertPlayLog's row; the start row
                        // itself has zero length at endPlayPoint.
                        startPauseTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        startPlayPoint = endPlayPoint;
                        VideoPlayLogEntity entity = new VideoPlayLogEntity();
                        entity.playType = 0;
                        entity.id = null;
                        entity.memberId = LocalModle.getMemberId();
                        entity.classStuId = mDownloadEntity.ClassStuId;
                        entity.logType = mDownloadEntity.logType;
                        entity.stuHourDetailId = stuHourDetailId;
                        entity.playStartTime = startPauseTime;
                        entity.playEndTime = playEndTime;
                        entity.playStartPoint = endPlayPoint;
                        entity.playEndPoint = endPlayPoint;
                        LogUtils.e("VideoPlayLogEntity", "开始-->" + entity.toString());
                        mVideoPlayLogEntityDao.insert(entity);
                    }
                }
            }

            @Override
            public void onCompletion() {
                if (isFromHome) {

                } else {
                    // isPlayDown makes insertPlayLog save the total time instead of the current
                    // time; the next play or pause clears it.
                    isPlayDown = true;
                    if (TimeUtils.getIntTime(mediaController.getTotalTime()) > 0) {
                        VideoPlayLogEntity entity = new VideoPlayLogEntity();
                        entity.playType = 2;
                        entity.id = null;
                        entity.memberId = LocalModle.getMemberId();
                        entity.classStuId = mDownloadEntity.ClassStuId;
                        entity.logType = mDownloadEntity.logType;
                        entity.stuHourDetailId = stuHourDetailId;
                        entity.playStartTime = startPauseTime;
                        entity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        entity.playStartPoint = endPlayPoint;
                        // endPlayPoint becomes the whole length and playEndTime the completion
                        // time, so a later exit row runs from the end to the end.
                        endPlayPoint = mDownloadEntity.videoLength;
                        entity.playEndPoint = endPlayPoint;
                        LogUtils.e("VideoPlayLogEntity", "结束-->" + entity.toString());
                        mVideoPlayLogEntityDao.insert(entity);
                        playEndTime = entity.playEndTime;
                    }
                }
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            public void onPrepared() {
                mediaController.preparedView();
                mediaController.preparedView();
                if(isFromHome){

                } else {
                    if (isCanDrag) {
                        mediaController.setSeekBarStatus(true);
                    } else {
                        mediaController.setSeekBarStatus(false);
                    }
                    // Unless the controller flagged a rate change, each prepare seeks to the saved
                    // point in ms and starts the poll; the flag is then cleared, so the next
                    // prepare seeks again. Example: playPoint 95 seeks to 95,000 ms.
                    if (!mediaController.isChangeRate) {
                        videoView.seekTo(lastPlayPoint * 1000);
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                    mediaController.isChangeRate = false;
                }
            }
        });

        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
                // Starts danmu when a preloaded video begins to play.
                danmuFragment.start();
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            // Danmu follows buffering: it pauses at buffering start and resumes at buffering end;
            // true is returned for every info code.
            public boolean onInfo(int what, int extra) {
                // 开始缓冲
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        danmuFragment.pause(false);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        danmuFragment.resume(false);
                        break;
                }
                return true;
            }
        });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown in an error toast; all others are only logged.
                if (status < 60) {
                    Toast.makeText(PlayDownloadedVideoActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int vodPlayErrorId) {
                // The SDK error id is turned into text by PolyvErrorMessageUtils and shown in a
                // dialog with the raw code appended; returning true marks the error as handled.
                String errorMessage = PolyvErrorMessageUtils.getPlayErrorMessage(vodPlayErrorId) + "(error code " + vodPlayErrorId + ")";

                final AlertDialog.Builder builder = new AlertDialog.Builder(PlayDownloadedVideoActivity.this);
                builder.setTitle("错误");
                builder.setMessage(errorMessage);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return true;
            }
        });

        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // Any other playback error shows a fixed toast and is reported as handled.
                Toast.makeText(PlayDownloadedVideoActivity.this, "当前视频无法播放，请向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
                return true;
            }

        });

        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO adMatter) {
                auxiliaryView.show(adMatter);
            }
        });
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onSkipButtonShow(boolean canSkip, String advertUrl) {
            }

            @Override
            public void advertText(String adTips) {
            }

            @Override
            public void onCountDown(int time) {
                // The countdown text is refreshed and shown on every tick; onEnd hides it together
                // with the auxiliary view.
                String tipStr = "广告也精彩：" + time + "秒";
                advertCountDown.setText(tipStr);
                advertCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                advertCountDown.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO adMatter) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO adMatter) {
                // The link is opened only if java.net.URL accepts it; a MalformedURLException is
                // logged and the click ignored.
                String linkUrl = adMatter.getAddrUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    try {
                        new URL(adMatter.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adMatter.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        // 视频问答
        videoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO polyvQuestionVO) {
                // Type 0 goes to questionView and type 1 to auditionView; any other type shows
                // nothing.
                switch (polyvQuestionVO.getType()) {
                    case 0:
                        questionView.show(polyvQuestionVO);
                        break;
                    case 1:
                        auditionView.show(polyvQuestionVO);
                        break;
                }
            }

        });
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String url) {
                auxiliaryView.show(url);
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
            public void onTips(String tips, int time) {
            }

            @Override
            public void onTips(String tips) {
                // Only the one-argument onTips shows answer tips; the timed variant does nothing.
                questionView.showAnswerTips(tips);
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            public void onCompletion() {
                // A second completion listener that only pauses danmu; the completion row is
                // written by the play/pause listener's onCompletion.
                danmuFragment.pause();
            }
        });
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(PolyvSRTItemVO polyvSRTItemVO) {
                // A null item clears the subtitle, and the view is made visible either way.
                if (polyvSRTItemVO == null)
                    srtTextView.setText("");
                else
                    srtTextView.setText(polyvSRTItemVO.getSubTitle());

                srtTextView.setVisibility(View.VISIBLE);
            }

        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean newTouch, boolean touchFinish) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", newTouch, touchFinish, videoView.getBrightness(PlayDownloadedVideoActivity.this)));
                // Brightness steps by 5 per callback and is clamped to 0..100; the left-down
                // handler mirrors this downward. Example: 98 goes to 100, not 103.
                int brightness = videoView.getBrightness(PlayDownloadedVideoActivity.this) + 5;
                if (brightness > 100)
                    brightness = 100;
                videoView.setBrightness(PlayDownloadedVideoActivity.this, brightness);
                lightView.setViewLightValue(brightness, touchFinish);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean newTouch, boolean touchFinish) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", newTouch, touchFinish, videoView.getBrightness(PlayDownloadedVideoActivity.this)));
                int brightness = videoView.getBrightness(PlayDownloadedVideoActivity.this) - 5;
                if (brightness < 0)
                    brightness = 0;
                videoView.setBrightness(PlayDownloadedVideoActivity.this, brightness);
                lightView.setViewLightValue(brightness, touchFinish);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean newTouch, boolean touchFinish) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", newTouch, touchFinish, videoView.getVolume()));
                // Volume steps by 10 per callback within 0..100, and the volume view receives the
                // new value together with touchFinish.
                int volume = videoView.getVolume() + 10;
                if (volume > 100)
                    volume = 100;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, touchFinish);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean newTouch, boolean touchFinish) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", newTouch, touchFinish, videoView.getVolume()));
                int volume = videoView.getVolume() - 10;
                if (volume < 0)
                    volume = 0;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, touchFinish);
            }
        });
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean newTouch, boolean touchFinish) {
                // Swipes seek only when dragging is allowed; otherwise a toast refuses them.
                if (isCanDrag) {
                    Log.d(TAG, String.format("SwipeLeft %b %b", newTouch, touchFinish));
                    // fastForwardPos == 0 means no swipe is in progress, so the first callback
                    // captures the current position in ms.
                    if (fastForwardPos == 0)
                        fastForwardPos = videoView.getCurrentPosition();
                    if (touchFinish) {
                        if (fastForwardPos < 0)
                            fastForwardPos = 0;
                        videoView.seekTo(fastForwardPos);
                        danmuFragment.seekTo();
                        // A seek made after completion restarts playback and danmu.
                        if (videoView.isCompletedState()) {
                            videoView.start();
                            danmuFragment.resume();
                        }
                        // Reset, so the next swipe starts from the live position.
                        fastForwardPos = 0;
                    } else {
                        fastForwardPos -= 10000;
                        // Reaching zero is stored as -1, so the next callback does not treat it as
                        // unset and recapture the position; the finish clamps it to 0. Example:
                        // 25,000 -> 15,000 -> 5,000 -> -1, then a seek to 0.
                        if (fastForwardPos <= 0)
                            fastForwardPos = -1;
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), touchFinish, false);
                } else {
                    ToastUtils.show("首次播放不能拖动!");
                }

            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean newTouch, boolean touchFinish) {
                if (isCanDrag) {
                    Log.d(TAG, String.format("SwipeRight %b %b", newTouch, touchFinish));
                    if (fastForwardPos == 0)
                        fastForwardPos = videoView.getCurrentPosition();
                    if (touchFinish) {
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
                        // Each callback adds 10 s, capped at the duration. Example: at 33,000 of
                        // 40,000 ms, one step gives 40,000.
                        fastForwardPos += 10000;
                        if (fastForwardPos > videoView.getDuration())
                            fastForwardPos = videoView.getDuration();
                    }
                    progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), touchFinish, true);
                } else {
                    ToastUtils.show("首次播放不能拖动!");
                }

            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean newTouch, boolean touchFinish) {
                // Taps toggle the controller only while the video is in a playback state.
                if (!videoView.isInPlaybackState() || mediaController == null)
                    return;

                if (mediaController.isShowing())
                    mediaController.hide();
                else
                    mediaController.show();
            }
        });
    }

    /**
     * 作用:清空手势操作的提示界面
     * 功能:以下情况之前需要清空手势操作的提示界面
     * 1.暂停视频
     * 2.准备切换视频
     * 3.准备销毁activity
     */
    private void clearGestureInfo() {
        // Called from onPause; it resets the view's gesture state and hides the progress, volume
        // and light overlays.
        this.videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("isHardwareAccelerated", "3-->" + videoView.isHardwareAccelerated());
        // isNeedRecord is re-armed here, after an interaction screen returns or the app comes
        // back, so pauses are logged again.
        BarUtils.hideNavBar(this);
        isNeedRecord = true;

        // isPlay holds the state saved in onStop; a pause advert still showing is hidden when
        // playback resumes.
        if (this.isPlay) {// 如果是播放状态的话
            videoView.onActivityResume();
            danmuFragment.resume();
            if (auxiliaryView.isPauseAdvert()) {
                auxiliaryView.hide();
            }
        }
        // From home, any pending tick is removed before posting, so repeated resumes do not stack
        // polls; the other path only posts.
        if(isFromHome){
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1000);
        }else{
            mHandler.postDelayed(mRunnable, 1000);
        }
        mediaController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearGestureInfo();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.e("isHardwareAccelerated", "4-->" + videoView.isHardwareAccelerated());
        // The result of onActivityStop is kept for onResume; removeMessages(0) also drops pending
        // mRunnable posts, since a posted Runnable's message has what 0, so the poll stops while
        // the activity is stopped.
        isPlay = videoView.onActivityStop();
        danmuFragment.pause();
        mHandler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before videoView.destroy(), so pause callbacks from tearing down are
        // ignored.
        this.isdestory = true;
        videoView.destroy();
        questionView.hide();
        auditionView.hide();
        auxiliaryView.hide();
        firstStartView.hide();
        mediaController.disable();
        super.onDestroy();
    }

    /**
     * 按下设备上Back回退按钮时调用的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape writes the exit log, or the home result, before the default back
        // handling; back in portrait leaves without writing either.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isLandscape()视频是否横屏
            if (PolyvScreenUtils.isLandscape(this)) {
                if (mediaController != null) {
                    insertPlayLog();
                }
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);

            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
