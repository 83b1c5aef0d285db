/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: keeps one PolyvDownloader per vid and bitrate */
package com.easefun.polyvsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> DOWNLOADERS = new LinkedHashMap<>();

    private PolyvDownloaderManager() {
    }

    /** The downloader of a vid and bitrate, created on first use. */
    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        String key = vid + "_" + bitrate;
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /**
     * Stops and removes the downloader of a vid and bitrate and returns it, so the caller can delete
     * its file; a fresh one is returned when none was kept (e.g. after a restart of the app).
     */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = DOWNLOADERS.remove(vid + "_" + bitrate);
        if (downloader == null) {
            return new PolyvDownloader(vid, bitrate);
        }
        downloader.stop();
        return downloader;
    }

    public static synchronized void stopAll() {
        for (PolyvDownloader downloader : DOWNLOADERS.values()) {
            downloader.stop();
        }
    }
}
