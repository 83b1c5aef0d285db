/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the video player view.
 * It decodes nothing (the real player is native): setVid prepares the vid's nominal Video (see
 * com.easefun.polyvsdk.Video) on the next main-looper turn and then starts; while playing, the
 * position advances with SystemClock.uptimeMillis and a Handler callback due at the duration ends
 * playback.
 * With auto-continue on, a vid resumes where the player last paused it (PLVVideoPlayProgressManager).
 * Brightness is the window's, volume is the music stream's, and touch gestures are reported to the
 * gesture listeners. */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.srt.PolyvSRT;
import com.easefun.polyvsdk.video.progress.PLVVideoPlayProgressManager;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5, ERROR = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PolyvSRT srt = new PolyvSRT(this);
    private final PolyvGestureTracker gestures = new PolyvGestureTracker(this);
    private volatile int state = IDLE;
    private volatile int basePosition;
    private volatile long playStartedAt;
    private int duration;
    private String vid;
    private boolean preloadPlayed;
    private boolean autoContinue;
    private View bufferingIndicator;

    public PolyvVideoView(Context context) {
        super(context);
        init(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(0xFF000000);
        PolyvSDKClient.getInstance().getDownloadDir(context);
    }

    // ---- playback ----

    /** Drops the current video and prepares the vid; an empty vid is reported as VID_IS_NULL. */
    public void setVid(String vid) {
        stopPlayback();
        this.vid = vid;
        basePosition = 0;
        duration = 0;
        preloadPlayed = false;
        if (TextUtils.isEmpty(vid)) {
            state = ERROR;
            boolean handled = onVideoPlayErrorListener != null
                    && onVideoPlayErrorListener.onVideoPlayError(PolyvPlayErrorReason.VID_IS_NULL);
            if (!handled && onErrorListener != null) {
                onErrorListener.onError();
            }
            return;
        }
        state = PREPARING;
        showBuffering(true);
        handler.post(prepare);
    }

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            if (state != PREPARING) {
                return;
            }
            Video video = new Video(vid);
            duration = (int) video.getDuration2Millisecond();
            if (autoContinue) {
                long resume = PLVVideoPlayProgressManager.INSTANCE.getPlayProgress(video, vid, null, null, false, true);
                basePosition = resume > 0 ? (int) resume : 0;
            }
            state = PREPARED;
            showBuffering(false);
            srt.loadNetSRT(video);
            srt.start();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            start();
        }
    };

    public void start() {
        if (!isInPlaybackState() || state == PLAYING) {
            return;
        }
        if (state == COMPLETED && basePosition >= duration) {
            basePosition = 0;
        }
        playStartedAt = SystemClock.uptimeMillis();
        state = PLAYING;
        handler.postDelayed(tick, duration - basePosition);
        if (!preloadPlayed) {
            preloadPlayed = true;
            if (onPreloadPlayListener != null) {
                onPreloadPlayListener.onPlay();
            }
        }
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (state != PLAYING) {
            return;
        }
        basePosition = getCurrentPosition();
        state = PAUSED;
        handler.removeCallbacks(tick);
        PolyvSDKClient.getInstance().getVideoProgressService().saveProgress(vid, basePosition);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYING) {
                return;
            }
            if (getCurrentPosition() < duration) {
                handler.postDelayed(this, duration - getCurrentPosition());
                return;
            }
            basePosition = duration;
            state = COMPLETED;
            PolyvSDKClient.getInstance().getVideoProgressService().removeProgress(vid);
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onCompletion();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    /** Moves to ms (clamped to the video); a completed video stays completed until start(). */
    public void seekTo(int ms) {
        int position = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        basePosition = position;
        if (state == PLAYING) {
            playStartedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, duration - position);
        }
    }

    public int getCurrentPosition() {
        if (state != PLAYING) {
            return basePosition;
        }
        long position = basePosition + SystemClock.uptimeMillis() - playStartedAt;
        return (int) Math.min(position, duration);
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isInPlaybackState() {
        return state == PREPARED || state == PLAYING || state == PAUSED || state == COMPLETED;
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    /** Pauses for an activity going to the background; returns whether it was playing. */
    public boolean onActivityStop() {
        boolean wasPlaying = isPlaying();
        pause();
        return wasPlaying;
    }

    public void onActivityResume() {
        if (state == PAUSED || state == PREPARED) {
            start();
        }
    }

    public void destroy() {
        pause();
        stopPlayback();
        srt.destroy();
        state = IDLE;
    }

    private void stopPlayback() {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(tick);
        srt.stop();
        if (state == PLAYING) {
            basePosition = getCurrentPosition();
        }
        state = IDLE;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    // ---- settings ----

    public void setMediaController(IPolyvMediaController mediaController) {
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
        }
    }

    /** Adverts and teasers would play there; the stand-in has none. */
    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
    }

    public void setPlayerBufferingIndicator(View indicator) {
        this.bufferingIndicator = indicator;
        showBuffering(state == PREPARING);
    }

    /** No frames are drawn, so there is nothing to scale. */
    public void setAspectRatio(int aspectRatio) {
    }

    /** Resume each vid where it was last paused (a caller's seek in onPrepared still wins). */
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    /** The stand-in has no adverts, teasers, questions or preloading; these switches change nothing. */
    public void setOpenAd(boolean openAd) {
    }

    public void setOpenTeaser(boolean openTeaser) {
    }

    public void setOpenQuestion(boolean openQuestion) {
    }

    public void setOpenPreload(boolean openPreload, int bitrate) {
    }

    public void setOpenSRT(boolean openSRT) {
        srt.setOpenSRT(openSRT);
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener listener) {
        srt.setOnVideoSRTListener(listener);
    }

    public void setNeedGestureDetector(boolean need) {
        gestures.setEnabled(need);
    }

    public void clearGestureInfo() {
        gestures.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // ---- brightness (0..100, the activity window's) and volume (0..100, the music stream's) ----

    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
            return Math.round(system * 100f / 255f);
        }
        return Math.round(brightness * 100f);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(params);
    }

    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : Math.round(audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    public void setVolume(int volume) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int index = Math.round(Math.max(0, Math.min(100, volume)) * max / 100f);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }
}
