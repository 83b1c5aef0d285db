/*
 * Resolves, and creates when absent, a "download" folder inside the app's external files
 * directory, returning its absolute path for saving installers.
 */
package com.talrodor.changshaanpei.version.util;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    /** 安装包下载文件夹 */
    private static final String PATH_APP_DOWNLOAD = "download";

    /**
     * 获取应用外部私有存储目录(/sdcard/Android/data/<package name>/files/)
     * 下的download文件路径
     *
     * @param context 上下文
     *
     * @return "download文件路径"
     */
    public static String getDownloadPath(Context context) {
        File file =context.getExternalFilesDir(null);
        File appDownloadDir = new File(file, PATH_APP_DOWNLOAD);
        if (!appDownloadDir.exists()) {
            // mkdir creates only this last level, relying on the parent directory from
            // getExternalFilesDir already existing.
            appDownloadDir.mkdir();
        }
        return appDownloadDir.getAbsolutePath();
    }
}
