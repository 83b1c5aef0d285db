/*
 * Loads a video's subtitle tracks off the main thread and, while the video plays, sends the lines
 * for the current position to a listener once a second. loadLocalSRT and loadNetSRT reset the
 * state and queue a load on a single-thread executor; the load reads each track, keys it by title,
 * selects the first as current and notifies the prepared listener. start runs a Timer that reads
 * currentSRT in single mode, or builds a position-to-lines map in dual mode. changeSRT switches
 * tracks, and destroy stops the timer and clears the video. Every listener call is posted to the
 * main thread.
 */
package com.easefun.polyvsdk.srt;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.util.PolyvDownloadDirUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.vo.PolyvMatchSRTVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 字幕模块
 */
public class PolyvSRT {
    // <editor-fold defaultstate="collapsed" desc="变量">
    private static final String TAG = PolyvSRT.class.getSimpleName();
    /**
     * Supplies play state and position to the timer; destroy sets it to null.
     */
    private PolyvVideoView videoView;

    /**
     * Starts false, so the timer sends nothing until setOpenSRT(true).
     */
    private boolean openSRT = false;// 是否打开字幕
    private PolyvVideoVO videoVO = null;// 视频信息实体类
    private IPolyvOnVideoSRTListener videoSRTListener = null;// 视频字幕内容监听器
    private IPolyvOnVideoSRTPreparedListener videoSRTPreparedListener = null;// 视频字幕信息监听器

    /**
     * Set by a finished load to the first track read, or by changeSRT; while null each tick sends
     * null.
     */
    private PolyvSRTVO currentSRT = null;// 当前字幕内容

    private Map<String, List<PolyvSRTItemVO>> matchSRTItems = new HashMap<>();// 当前双语字幕内容,key=位置,posiction的值
    private boolean dualSRTMode = false;// 双语字幕模式

    /**
     * Set false by changeSRT for an unknown title, so ticks send null until a later successful
     * change sets it true again.
     */
    private boolean srtAvailable = true;// 字幕是否可用
    /**
     * Null until a load finishes; keys are track titles in the video's list order.
     */
    private Map<String, PolyvSRTItemList> srtItemLists = null;// 字幕信息列表集合

    /**
     * One thread, so loads run one at a time in the order they were queued.
     */
    private ExecutorService executorService;// 线程池
    private Timer timer = null;//定时器
    private Handler handler = new Handler(Looper.getMainLooper());

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="启动/停止字幕计时">

    /**
     * 启动计时
     */
    public void start() {
        // Stopping first means repeated start calls never leave two timers running.
        stop();
        // No timer is made when there is no video, no track, or the player has subtitles turned
        // off.
        if (videoVO == null || videoVO.getVideoSRTList().isEmpty() || !videoVO.getPlayer().isSubtitlesEnabled()) {
            return;
        }

        // The task runs on the Timer's own thread, first at once and then every 1000 ms.
        timer = new Timer();
        // 定时输出字幕
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 未开启字幕或状态不对，本次不处理
                if (!openSRT || !videoView.isInPlaybackState() || !videoView.isPlaying()) {
                    return;
                }

                // Sending null lets the listener clear what it shows when no track is chosen or
                // the chosen one is unavailable.
                if (currentSRT == null || currentSRT.getSRTItemList() == null || !srtAvailable) {
                    notifyVideoSRT(null);
                } else {
                    // Dual mode needs at least two matched tracks; with fewer it falls back to one
                    // language.
                    int srtCount = videoVO.getMatchSRTS().size();

                    if (!dualSRTMode || srtCount < 2 || srtItemLists == null) {
                        // 单语逻辑
                        List<PolyvSRTItemVO> srtItems = PolyvSRTUtil.b(currentSRT.getSRTItemList(), videoView.getCurrentPosition());
                        notifyVideoSRT(srtItems);
                    } else {
                        // 双语逻辑
                        Map<String, List<PolyvSRTItemVO>> items = new HashMap<>(matchSRTItems);
                        for (PolyvMatchSRTVO srt : videoVO.getMatchSRTS()) {
                            // A new map copied from the previous tick is filled and passed on. A
                            // position key is overwritten only when that position appears again.
                            items.put(srt.getPosition(), PolyvSRTUtil.b(srtItemLists.get(srt.getTitle()), videoView.getCurrentPosition()));
                        }
                        matchSRTItems = items;
                        notifyVideoSRTWithDouble(items);
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * 停止计时
     */
    public void stop() {
        // cancel drops later runs; a run already in progress still finishes.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    public PolyvSRT(PolyvVideoView view) {
        this.videoView = view;
        // Created once per instance; destroy shuts it down and sets it to null.
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * 加载本地字幕
     *
     * @param videoVO 视频信息
     */
    public void loadLocalSRT(PolyvVideoVO videoVO) {
        // A null video returns before the reset, so the current state is kept.
        if (videoVO == null) {
            return;
        }

        // Resetting before the empty check drops an earlier video's tracks even when the new video
        // has none.
        resetProperty(videoVO);
        if (videoVO.getVideoSRTList().isEmpty()) {
            return;
        }

        // The runnable keeps this video so it can tell if a later load or reset replaced it.
        executorService.execute(new LoadLocalSRTRunnable(videoVO));
    }

    /**
     * 加载网络字幕
     *
     * @param videoVO 视频信息
     */
    public void loadNetSRT(PolyvVideoVO videoVO) {
        // Same steps as loadLocalSRT, but the tracks are read from their URLs.
        resetProperty(videoVO);
        if (videoVO.getVideoSRTList().isEmpty()) {
            return;
        }

        executorService.execute(new LoadNetSRTRunnable(videoVO));
    }

    /**
     * 切换字幕
     *
     * @param key 字幕标题
     * @return 是否切换成功，true为成功，false为失败
     */
    public boolean changeSRT(String key) {
        // An empty key hides subtitles and reports success, and srtAvailable is left as it was.
        if (TextUtils.isEmpty(key)) {
            currentSRT = null;
            return true;
        }

        // Fails while tracks are still loading, because srtItemLists is null, and also for a title
        // that was not loaded.
        if (srtItemLists == null || srtItemLists.isEmpty() || !srtItemLists.containsKey(key)) {
            srtAvailable = false;
            currentSRT = null;
            return false;
        }

        // update字幕设置
        srtAvailable = true;
        currentSRT = new PolyvSRTVO();
        currentSRT.setKey(key);
        currentSRT.setSRTItemList(srtItemLists.get(key));
        return true;
    }

    /**
     * 获得当前字幕key
     *
     * @return 当前字幕key
     */
    public String getCurrSRTKey() {
        // Returns "" rather than null when no track is selected.
        return currentSRT == null ? "" : currentSRT.getKey();
    }

    /**
     * 重置成员属性
     */
    public void resetProperty(PolyvVideoVO videoVO) {
        // Leaves the timer, openSRT, dualSRTMode and matchSRTItems untouched.
        this.videoVO = videoVO;
        currentSRT = null;
        srtItemLists = null;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="其他设置">

    /**
     * 切换双语/单语
     *
     * @param isSingleMode true为单语，false为双语
     */
    public void changeSRTMode(boolean isSingleMode) {
        this.dualSRTMode = !isSingleMode;
    }

    /**
     * 打开或是关闭字幕
     *
     * @param openSRT true为打开，false为关闭
     */
    public void setOpenSRT(boolean openSRT) {
        this.openSRT = openSRT;
    }

    /**
     * 设置字幕监听器
     */
    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener videoSRTListener) {
        this.videoSRTListener = videoSRTListener;
    }

    /**
     * 设置字幕信息设置监听器
     */
    public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener videoSRTPreparedListener) {
        this.videoSRTPreparedListener = videoSRTPreparedListener;
    }

    /**
     * 销毁集合
     */
    public void destroy() {
        // Stopping first keeps the timer from reading fields as they are cleared.
        stop();
        resetProperty(null);

        if (executorService != null) {
            // shutdown lets queued loads run, but they find videoVO null and return.
            executorService.shutdown();
            executorService = null;
        }
        // Posted callbacks check the listeners again, so clearing them here keeps queued ones from
        // calling out.
        videoView = null;
        videoSRTListener = null;
        videoSRTPreparedListener = null;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="内部类">

    /**
     * 网络读取字幕内容Runnable
     */
    private class LoadNetSRTRunnable implements Runnable {
        /**
         * The video this load started for, compared by vid with the outer field after each read.
         */
        private final PolyvVideoVO videoVO;

        LoadNetSRTRunnable(PolyvVideoVO videoVO) {
            this.videoVO = videoVO;
        }

        @Override
        public void run() {
            // Insertion order makes the first key the first track read without error; for tracks A
            // (empty URL), B and C, B becomes current.
            Map<String, PolyvSRTItemList> itemLists = new LinkedHashMap<>();
            for (com.easefun.polyvsdk.vo.PolyvSRTItemVO item : videoVO.getVideoSRTList()) {
                if (TextUtils.isEmpty(item.getUrl())) {
                    continue;
                }

                // 读取url
                PolyvSRTItemList srt;
                try {
                    // A track that fails to read is logged and skipped, so one bad URL does not
                    // stop the others.
                    srt = PolyvSRTReader.readFromUrl(item.getUrl());
                } catch (Exception e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    continue;
                }

                // The outer video is null after destroy or resetProperty(null), so the load is
                // abandoned.
                if (PolyvSRT.this.videoVO == null) {
                    return;
                }
                // A different vid means another video was loaded meanwhile, so nothing from this
                // load is stored.
                if (!PolyvSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
                    return;
                }
                // A repeated title replaces the track stored earlier under it.
                itemLists.put(item.getTitle(), srt);
            }

            // Checked again after the loop, because the loop may finish without a read reaching
            // the checks above.
            if (PolyvSRT.this.videoVO == null || !PolyvSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
                return;
            }
            // With nothing read, currentSRT stays null and srtItemLists becomes an empty map, so
            // changeSRT fails for any non-empty title.
            if (!itemLists.isEmpty()) {
                String key = itemLists.keySet().toArray()[0].toString();

                currentSRT = new PolyvSRTVO();
                currentSRT.setKey(key);
                currentSRT.setSRTItemList(itemLists.get(key));
            }
            srtItemLists = itemLists;
            // The prepared listener is told even when no track could be read.
            notifyVideoSRTPrepared();
        }
    }

    /**
     * 读取本地字幕内容Runnable
     */
    private class LoadLocalSRTRunnable implements Runnable {
        /**
         * The video this load started for, compared by vid with the outer field.
         */
        private final PolyvVideoVO videoVO;

        LoadLocalSRTRunnable(PolyvVideoVO videoVO) {
            this.videoVO = videoVO;
        }

        @Override
        public void run() {
            Map<String, PolyvSRTItemList> itemLists = new LinkedHashMap<>();
            for (com.easefun.polyvsdk.vo.PolyvSRTItemVO item : videoVO.getVideoSRTList()) {
                String url = item.getUrl();
                if (TextUtils.isEmpty(url)) {
                    continue;
                }

                // 本地路径
                String path = url.substring(url.lastIndexOf("/"));
                // 查找本地文件
                File srtFile = PolyvDownloadDirUtil.getFileFromExtraResourceDir(videoVO.getVid(), path);
                // A track with no local file is skipped rather than ending the load.
                if (srtFile == null) {
                    continue;
                }

                // 本地文件读取
                PolyvSRTItemList srt;
                try {
                    // Read on the executor thread; a failure is logged and the next track is
                    // tried.
                    srt = PolyvSRTReader.readFromFile(srtFile.getAbsolutePath());
                } catch (Exception e) {
                    Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                    continue;
                }

                if (PolyvSRT.this.videoVO == null) {
                    return;
                }
                if (!PolyvSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
                    return;
                }
                itemLists.put(item.getTitle(), srt);
            }

            // Checked again after the loop so a load that read nothing also stops when the video
            // has changed.
            if (PolyvSRT.this.videoVO == null || !PolyvSRT.this.videoVO.getVid().equals(videoVO.getVid())) {
                return;
            }
            if (!itemLists.isEmpty()) {
                String key = itemLists.keySet().toArray()[0].toString();

                currentSRT = new PolyvSRTVO();
                currentSRT.setKey(key);
                currentSRT.setSRTItemList(itemLists.get(key));
            }
            srtItemLists = itemLists;
            notifyVideoSRTPrepared();
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="字幕信息、内容回调">
    private void notifyVideoSRT(final List<PolyvSRTItemVO> srtItems) {
        // The listener is checked again on the main thread because destroy may clear it after
        // posting.
        if (videoSRTListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoSRTListener != null) {
                        // First the single first line (or null when there is none), then the whole
                        // list.
                        videoSRTListener.onVideoSRT(srtItems != null && srtItems.size() != 0 ? srtItems.get(0) : null);
                        videoSRTListener.onVideoSRT(srtItems);
                    }
                }
            });
        }
    }

    /**
     * Posts the position-to-lines map built by the timer, on the main thread.
     */
    private void notifyVideoSRTWithDouble(final Map<String, List<PolyvSRTItemVO>> itemsMap) {
        if (videoSRTListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoSRTListener != null) {
                        videoSRTListener.onVideoSRTWithDouble(itemsMap);
                    }
                }
            });
        }
    }

    private void notifyVideoSRTPrepared() {
        if (videoSRTPreparedListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoSRTPreparedListener != null) {
                        videoSRTPreparedListener.onVideoSRTPrepared();
                        // videoVO here is the outer field read at run time, so it is null if
                        // destroy ran after posting.
                        videoSRTPreparedListener.onVideoSRTPrepared(videoVO);
                    }
                }
            });
        }
    }
    // </editor-fold>
}
