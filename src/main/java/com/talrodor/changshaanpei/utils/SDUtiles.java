package com.talrodor.changshaanpei.utils;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * Size of the shared (external) storage, in bytes or as text such as "12.50GB".
 */
public class SDUtiles {

    public static long getSDTotalSize4Long() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getSDAvailableSize4Long() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static String getSDTotalSize4String() {
        return formatSize(getSDTotalSize4Long());
    }

    public static String getSDAvailableSize4String() {
        return formatSize(getSDAvailableSize4Long());
    }

    private static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
