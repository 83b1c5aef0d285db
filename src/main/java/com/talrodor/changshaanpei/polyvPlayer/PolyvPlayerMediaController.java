/*
 * Builds the whole bar in code in the constructor and drives it with two Runnables posted on this
 * view: one refreshes the position in a loop, the other hides the bar. The host calls
 * setMediaPlayer and initConfig before use, then resume, pause and disable in step with the
 * activity. Together with setSensorEnable, these calls decide whether the orientation listener
 * runs. A drag on the seek bar stops both the position refresh and the auto-hide until release,
 * when the seek happens and the hide timer starts again. Play, pause and seek are passed on to the
 * danmu fragment, so its user-pause state follows the video.
 */
package com.talrodor.changshaanpei.polyvPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.IPolyvMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

import java.util.Locale;

/**
 * The control bar at the bottom of the video: play/pause, position, seek bar, duration and the
 * fullscreen switch. It reads the video view every UPDATE_MS while shown, and hides itself
 * HIDE_DELAY_MS after the last use. Fullscreen is landscape with the parent layout (initConfig)
 * stretched to the screen; portrait gives the parent its size back. With the sensor enabled,
 * turning the device sideways or upright switches the same way.
 */
public class PolyvPlayerMediaController extends FrameLayout implements IPolyvMediaController {
    private static final long HIDE_DELAY_MS = 5000;
    private static final long UPDATE_MS = 500;
    /**
     * A marker for portrait in sensorOrientation, kept apart from the ActivityInfo landscape codes
     * stored in the same field; -1 there means no reading yet.
     */
    private static final int SENSOR_PORTRAIT = 1;

    /**
     * Set by whoever changes the playback speed, so that the re-preparation keeps its position;
     * this bar offers no speed choice, so only the callers change it.
     */
    public boolean isChangeRate;

    private final LinearLayout bar;
    private final ImageButton playButton;
    private final TextView currentText;
    private final SeekBar seekBar;
    private final TextView totalText;
    private final TextView screenButton;
    private final OrientationEventListener orientationListener;
    private PolyvVideoView videoView;
    private PolyvPlayerDanmuFragment danmuFragment;
    private ViewGroup parentLayout;
    /**
     * Taken from the parent's layout params in initConfig and put back by changeToPortrait; either
     * value may be a MATCH_PARENT or WRAP_CONTENT code instead of pixels.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * True while the user drags the seek bar. updateProgress then leaves the thumb and the
     * position text alone, and scheduleHide posts no hide.
     */
    private boolean tracking;
    /**
     * Starts true so the refresh loop runs before the first resume() call.
     */
    private boolean resumed = true;
    private boolean disabled;
    private boolean sensorEnable;
    /**
     * Last coarse orientation read from the sensor; it is reset to -1 whenever the listener is
     * turned off.
     */
    private int sensorOrientation = -1;

    /**
     * Re-posts itself only while the bar shows and the activity is resumed. hide() and pause()
     * remove it, so the loop stops there.
     */
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isShowing() && resumed) {
                postDelayed(this, UPDATE_MS);
            }
        }
    };

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels for this screen's density.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        bar.setPadding(padding, 0, padding, 0);
        // Clickable, so taps on the bar are consumed and do not reach the views beneath it.
        bar.setClickable(true);
        playButton = new ImageButton(context);
        playButton.setBackgroundColor(Color.TRANSPARENT);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        bar.addView(playButton);
        currentText = timeText(context);
        bar.addView(currentText);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags change the text here; updateProgress sets it itself when it moves the
                // thumb.
                if (fromUser) {
                    currentText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                // The bar must not vanish under the user's finger during a drag.
                removeCallbacks(autoHide);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // The video seeks once, on release, not at every step of the drag.
                seekTo(seekBar.getProgress());
                scheduleHide();
            }
        });
        // Width 0 with weight 1 gives the seek bar all the space the other views leave.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        totalText = timeText(context);
        bar.addView(totalText);
        screenButton = timeText(context);
        screenButton.setText("全屏");
        screenButton.setPadding(padding, padding, 0, padding);
        screenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chosen by the screen's actual orientation, not by the button's label.
                if (PolyvScreenUtils.isLandscape(getContext())) {
                    changeToPortrait();
                } else {
                    changeToLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                scheduleHide();
            }
        });
        bar.addView(screenButton);
        // Starts hidden; preparedView() shows it once the video is ready.
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Created here, but it only runs after updateSensor() enables it.
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                onSensorOrientation(degrees);
            }
        };
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        text.setText(formatTime(0));
        return text;
    }

    /** ms as "mm:ss", or "HH:mm:ss" from an hour on. */
    static String formatTime(int ms) {
        // Negative input counts as 0. For example, 125000 ms is 125 s, giving "02:05"; 3725000 ms
        // is 3725 s with hours 1, giving "01:02:05".
        int seconds = Math.max(0, ms) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device's locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void setMediaPlayer(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /** The layout that holds the video; fullscreen stretches it, portrait gives its size back. */
    public void initConfig(ViewGroup parentLayout) {
        this.parentLayout = parentLayout;
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        if (params != null) {
            parentWidth = params.width;
            parentHeight = params.height;
        }
    }

    public void setDanmuFragment(PolyvPlayerDanmuFragment danmuFragment) {
        this.danmuFragment = danmuFragment;
    }

    /** The video is ready: the bar shows its duration. */
    public void preparedView() {
        // Updated before showing, so the bar appears with the real duration and not 00:00.
        updateProgress();
        show();
    }

    public void setSeekBarStatus(boolean canSeek) {
        seekBar.setEnabled(canSeek);
    }

    public String getCurrentTime() {
        return formatTime(videoView == null ? 0 : videoView.getCurrentPosition());
    }

    public String getTotalTime() {
        return formatTime(videoView == null ? 0 : videoView.getDuration());
    }

    public boolean isShowing() {
        return bar.getVisibility() == VISIBLE;
    }

    public void show() {
        // After disable(), the bar cannot be shown again.
        if (disabled) {
            return;
        }
        bar.setVisibility(VISIBLE);
        // Removed before posting, so only one refresh loop runs.
        removeCallbacks(update);
        post(update);
        scheduleHide();
    }

    public void hide() {
        // Both Runnables are cleared, so nothing refreshes or re-hides a hidden bar.
        removeCallbacks(autoHide);
        removeCallbacks(update);
        bar.setVisibility(GONE);
    }

    /** With the activity's onResume. */
    public void resume() {
        resumed = true;
        // The loop stopped at pause(), so it is restarted if the bar is still showing.
        if (isShowing()) {
            removeCallbacks(update);
            post(update);
        }
        updateSensor();
    }

    /** With the activity's onPause. */
    public void pause() {
        resumed = false;
        removeCallbacks(update);
        updateSensor();
    }

    /** With the activity's onDestroy: the bar stays hidden and the sensor off from now on. */
    public void disable() {
        disabled = true;
        hide();
        updateSensor();
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        updateSensor();
    }

    /** orientation: an ActivityInfo landscape constant, e.g. 0 = SCREEN_ORIENTATION_LANDSCAPE. */
    public void changeToLandscape(int orientation) {
        // Without an activity nothing changes, not even the button label.
        Activity activity = PolyvScreenUtils.getActivity(getContext());
        if (activity == null) {
            return;
        }
        PolyvScreenUtils.setLandscape(activity, orientation);
        resizeParent(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenButton.setText("竖屏");
    }

    public void changeToPortrait() {
        Activity activity = PolyvScreenUtils.getActivity(getContext());
        if (activity == null) {
            return;
        }
        PolyvScreenUtils.setPortrait(activity);
        // Restores the size recorded by initConfig.
        resizeParent(parentWidth, parentHeight);
        screenButton.setText("全屏");
    }

    private void resizeParent(int width, int height) {
        if (parentLayout == null || parentLayout.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        // Setting the params again makes the parent lay out at its new size.
        parentLayout.setLayoutParams(params);
    }

    private void playOrPause() {
        // Does nothing unless the video view reports a playback state.
        if (videoView == null || !videoView.isInPlaybackState()) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            if (danmuFragment != null) {
                // The no-argument call marks the pause as the user's, so the end of buffering
                // (resume(false)) does not restart the danmu.
                danmuFragment.pause();
            }
        } else {
            videoView.start();
            if (danmuFragment != null) {
                danmuFragment.resume();
            }
        }
        // Refreshed at once, so the play/pause icon changes without waiting for the next tick.
        updateProgress();
        scheduleHide();
    }

    /** A finished video starts again from the new position, as the swipe seek does. */
    private void seekTo(int position) {
        if (videoView == null || !videoView.isInPlaybackState()) {
            return;
        }
        videoView.seekTo(position);
        if (danmuFragment != null) {
            danmuFragment.seekTo();
        }
        // After a seek on a completed video, playback starts again from the new position instead
        // of staying at the end.
        if (videoView.isCompletedState()) {
            videoView.start();
            if (danmuFragment != null) {
                danmuFragment.resume();
            }
        }
        updateProgress();
    }

    private void scheduleHide() {
        removeCallbacks(autoHide);
        // During a drag no hide is posted. onStopTrackingTouch clears tracking before calling
        // this, so a release does post one.
        if (!tracking) {
            postDelayed(autoHide, HIDE_DELAY_MS);
        }
    }

    private void updateProgress() {
        if (videoView == null) {
            return;
        }
        int duration = videoView.getDuration();
        int position = videoView.getCurrentPosition();
        if (!tracking) {
            // A negative duration gives a maximum of 0.
            seekBar.setMax(Math.max(0, duration));
            seekBar.setProgress(position);
            currentText.setText(formatTime(position));
        }
        totalText.setText(formatTime(duration));
        playButton.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateSensor() {
        // All four conditions must hold. Otherwise the listener stops and the last reading is
        // dropped, so the next reading counts as a first one.
        if (sensorEnable && resumed && !disabled && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
            sensorOrientation = -1;
        }
    }

    /**
     * Acts only when the device's coarse orientation changes after the first reading, so that a
     * tap on the fullscreen switch is not undone while the device is held still.
     */
    private void onSensorOrientation(int degrees) {
        int orientation;
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        } else if (degrees >= 330 || degrees <= 30) {
            orientation = SENSOR_PORTRAIT;
        } else if (degrees >= 60 && degrees <= 120) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees >= 240 && degrees <= 300) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        int previous = sensorOrientation;
        sensorOrientation = orientation;
        // The first reading is only recorded. For example, held upright, the first reading of 10
        // records portrait; after a tap on fullscreen, further readings of 10 change nothing, and
        // turning to 270 switches to landscape.
        if (previous == -1 || previous == orientation) {
            return;
        }
        if (orientation == SENSOR_PORTRAIT) {
            changeToPortrait();
        } else {
            // The exact landscape constant is passed on, so a reverse-landscape turn gives reverse
            // landscape.
            changeToLandscape(orientation);
        }
    }
}
