/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: why a download failed */
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {
    private final ErrorType type;

    public PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }

    /** The failures the stand-in downloader can report. */
    public enum ErrorType {
        VID_IS_NULL(1),
        BITRATE_ERROR(2),
        WRITE_FILE_ERROR(3);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
