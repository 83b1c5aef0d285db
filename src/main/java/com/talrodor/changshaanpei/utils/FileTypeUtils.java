/*
 * Classifies files by extension. getFileExtension extracts a lowercase suffix, which the is*File
 * checks compare and getMimeType passes to Android's MimeTypeMap.
 */
package com.talrodor.changshaanpei.utils;

import android.webkit.MimeTypeMap;

import java.io.File;

/*
 *描述：文件类型判断工具类
 */
public class FileTypeUtils {

    /**
     * @return 后缀名
     */
    public static String getFileExtension(String filename) {
        // Returns "" for null, for a name without a dot, or for one whose last dot is its first
        // character, such as ".nomedia". Otherwise it returns the text after the last dot in
        // lowercase, e.g. "Report.Final.PDF" gives "pdf".
        if (filename == null || filename.lastIndexOf(".") == -1 || filename.lastIndexOf(".") == 0) {
            return "";
        }
        return filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();
    }

    public static boolean isZipFile(String filename) {
        String fileType = getFileExtension(filename);
        return fileType.equals("zip");
    }

    public static boolean isWordFile(String filename) {
        String fileType = getFileExtension(filename);
        return fileType.equals("doc") || fileType.equals("docx");
    }

    public static boolean isPptFile(String filename) {
        String fileType = getFileExtension(filename);
        return fileType.equals("ppt") || fileType.equals("pptx");
    }

    public static boolean isPdfFile(String filename) {
        String fileType = getFileExtension(filename);
        return fileType.equals("pdf");
    }

    public static String getMimeType(File mFile) {
        String mf1 = getFileExtension(mFile.getName());
        if (mf1 != null) {
            // MimeTypeMap returns null for an unknown or empty extension, so callers may receive
            // null.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(mf1);
        }
        return null;
    }

    /**
     * Unlike getFileExtension, this keeps the original case, returns null instead of "" when there
     * is no dot, and returns "" for a trailing dot, e.g. "a." gives "".
     */
    public static String getFileExtensionType(String name) {
        int dotIndex = name.lastIndexOf('.');

        //点不存在则视为无后缀名类型
        if (dotIndex < 0) {
            return null;
        }
        return name.substring(dotIndex + 1);
    }
}
