/*
 * Maps the video SDK's play and download error reasons to Chinese messages for the user. Only the
 * cases listed get their own text; every other code, and a null download type, fall back to a
 * general failure message.
 */
package com.talrodor.changshaanpei.polyvPlayer;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/** Chinese texts for the video SDK's play and download error codes. */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
        switch (playErrorReason) {
            case PolyvPlayErrorReason.VID_IS_NULL:
                return "视频id为空";
            default:
                return "视频播放失败";
        }
    }

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType) {
        // Checked first, because a switch on a null enum throws NullPointerException.
        if (errorType == null) {
            return "下载失败";
        }
        switch (errorType) {
            case VID_IS_NULL:
                return "视频id为空";
            case BITRATE_ERROR:
                return "清晰度错误";
            case WRITE_FILE_ERROR:
                return "写入文件失败，请检查存储空间";
            default:
                return "下载失败";
        }
    }
}
