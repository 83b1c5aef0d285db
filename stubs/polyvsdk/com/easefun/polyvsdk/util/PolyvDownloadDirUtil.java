/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: lookup of downloaded side files (e.g.
 * subtitles) */
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.PolyvSDKClient;

import java.io.File;

public class PolyvDownloadDirUtil {
    private PolyvDownloadDirUtil() {
    }

    /** The file at path inside the vid's folder of the download directory, or null if it is not there. */
    public static File getFileFromExtraResourceDir(String vid, String path) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (dir == null || vid == null || path == null) {
            return null;
        }
        File file = new File(new File(dir, vid), path);
        return file.isFile() ? file : null;
    }
}
