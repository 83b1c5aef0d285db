/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the video downloader.
 * No Polyv cloud is behind it: it writes the file of one vid and bitrate (zero bytes, of the size
 * Video gives for that bitrate) into the download directory, in STEPS chunks posted on the main
 * looper STEP_DELAY_MS apart, reporting progress after each chunk. A stopped download resumes from
 * the bytes already written. */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PolyvDownloader {
    private static final int STEPS = 20;
    private static final long STEP_DELAY_MS = 100;

    private final String vid;
    private final int bitrate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPolyvDownloaderProgressListener listener;
    private boolean running;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        if (running) {
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            fail(PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL);
            return;
        }
        if (new Video(vid).getFileSizeMatchVideoType(bitrate) <= 0) {
            fail(PolyvDownloaderErrorReason.ErrorType.BITRATE_ERROR);
            return;
        }
        PolyvSDKClient.getInstance().getDownloadDir(context);
        running = true;
        handler.post(step);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(step);
    }

    /** Stops and deletes this downloader's file. */
    public boolean deleteVideo() {
        stop();
        return deleteVideo(vid, bitrate);
    }

    /** Deletes the downloaded file of a vid and bitrate. */
    public boolean deleteVideo(String vid, int bitrate) {
        File file = videoFile(vid, bitrate);
        return file != null && file.delete();
    }

    /** The file of a vid and bitrate in the download directory, or null when no directory is set. */
    static File videoFile(String vid, int bitrate) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        return dir == null || vid == null ? null : new File(dir, vid + "_" + bitrate + ".mp4");
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            File file = videoFile(vid, bitrate);
            long total = new Video(vid).getFileSizeMatchVideoType(bitrate);
            long done;
            try {
                done = writeChunk(file, total);
            } catch (IOException e) {
                running = false;
                fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR);
                return;
            }
            if (listener != null) {
                listener.onDownload(done, total);
            }
            if (!running) {
                return;
            }
            if (done >= total) {
                running = false;
                if (listener != null) {
                    listener.onDownloadSuccess();
                }
            } else {
                handler.postDelayed(this, STEP_DELAY_MS);
            }
        }
    };

    /** Appends one chunk to the file and returns its new length. */
    private static long writeChunk(File file, long total) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        long done = file.length();
        long chunk = Math.min(total - done, (total + STEPS - 1) / STEPS);
        if (chunk <= 0) {
            return done;
        }
        byte[] buffer = new byte[64 * 1024];
        FileOutputStream out = new FileOutputStream(file, true);
        try {
            for (long left = chunk; left > 0; left -= buffer.length) {
                out.write(buffer, 0, (int) Math.min(left, buffer.length));
            }
        } finally {
            out.close();
        }
        return done + chunk;
    }

    private void fail(PolyvDownloaderErrorReason.ErrorType type) {
        if (listener != null) {
            listener.onDownloadFail(new PolyvDownloaderErrorReason(type));
        }
    }
}
