package com.talrodor.changshaanpei.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

/**
 * Camera output files and their compression. Photos are taken into
 * getExternalFilesDir(Pictures)/1lgbchasha/, the folder the photo screens read back from.
 */
public class TakePhotoUtils {
    private static final String PHOTO_DIR = "/1lgbchasha/";

    /**
     * A content Uri (through the app's FileProvider, authority "<package>.fileprovider") the camera
     * may write the photo fileName into.
     */
    public static Uri getUri(Activity activity, String fileName) {
        File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + PHOTO_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /**
     * Compresses the photo into the app's cache and returns the path of the smaller copy, or ""
     * when the photo is missing or can't be compressed.
     */
    public static String saveBitmapToFile(Activity activity, File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        try {
            File compressed = new Compressor(activity).compressToFile(file);
            return compressed == null ? "" : compressed.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
