/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the task that opens the camera and recorder. The stand-in camera opens at once, so the work runs
 * on the calling (main) thread, which also puts the preview surface in place before the page's
 * posted layout code looks for it; the result still comes back later through onPostExecute, unless
 * the task was cancelled first. */
package com.baidu.idl.face.platform.ui.task;

import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.ui.BaseRecordActivity;

public class MediaPrepareTask {
    private final BaseRecordActivity activity;
    private volatile boolean cancelled;

    public MediaPrepareTask(BaseRecordActivity activity) {
        this.activity = activity;
    }

    public void execute(Boolean... params) {
        boolean isRecording = params != null && params.length > 0 && Boolean.TRUE.equals(params[0]);
        final int result = activity.doInBackground(isRecording);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    activity.onPostExecute(result);
                }
            }
        });
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean wasRunning = !cancelled;
        cancelled = true;
        return wasRunning;
    }
}
