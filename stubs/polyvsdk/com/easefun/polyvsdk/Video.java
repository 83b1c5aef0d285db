/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: video info lookup.
 * There is no Polyv cloud behind the stand-in: every vid is described as a nominal video of
 * NOMINAL_DURATION_MS, whose file size per bitrate follows a nominal byte rate. The downloader writes
 * files of exactly that size and the player plays for exactly that duration. */
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;

public class Video extends PolyvVideoVO {
    /** Length of every stand-in video: 10 minutes. */
    public static final long NOMINAL_DURATION_MS = 10 * 60 * 1000L;
    /** Bytes per second of bitrate 1 (fluent), 2 (high) and 3 (super). */
    private static final long[] BYTES_PER_SECOND = {4 * 1024, 8 * 1024, 16 * 1024};

    public Video(String vid) {
        super(vid, NOMINAL_DURATION_MS);
    }

    /** Size in bytes of the file of the given bitrate (1..3); 0 for a bitrate the video lacks. */
    public long getFileSizeMatchVideoType(int bitrate) {
        if (bitrate < 1 || bitrate > BYTES_PER_SECOND.length) {
            return 0;
        }
        return getDuration2Millisecond() / 1000 * BYTES_PER_SECOND[bitrate - 1];
    }

    /** Looks the vid up; the listener is called on the main thread, with null for an empty vid. */
    public static void loadVideo(final String vid, final PolyvVideoVOLoadedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onloaded(TextUtils.isEmpty(vid) ? null : new Video(vid));
                }
            }
        });
    }
}
