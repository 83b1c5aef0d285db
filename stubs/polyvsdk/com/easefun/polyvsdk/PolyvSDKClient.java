/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the SDK's global settings (download
 * directory and local play-progress stores) */
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;

public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    private final PolyvProgressService videoProgressService = new PolyvProgressService();
    private final PolyvProgressService pathProgressService = new PolyvProgressService();
    private volatile File downloadDir;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /** Directory the downloader writes to and the player looks in for downloaded files. */
    public void setDownloadDir(File downloadDir) {
        if (!downloadDir.equals(this.downloadDir)) {
            // another app storage (a new install): its progress stores start empty
            videoProgressService.clear();
            pathProgressService.clear();
        }
        this.downloadDir = downloadDir;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    /** The download directory; when none was set, files/polyvdownload of the app is taken. */
    public File getDownloadDir(Context context) {
        if (downloadDir == null) {
            downloadDir = new File(context.getApplicationContext().getFilesDir(), "polyvdownload");
        }
        return downloadDir;
    }

    /** Play progress of videos, keyed by vid. */
    public PolyvProgressService getVideoProgressService() {
        return videoProgressService;
    }

    /** Play progress of local files, keyed by path. */
    public PolyvProgressService getPathProgressService() {
        return pathProgressService;
    }
}
