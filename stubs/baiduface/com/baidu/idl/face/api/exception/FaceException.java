/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the error its cloud calls and parsers report, with a numeric code. */
package com.baidu.idl.face.api.exception;

public class FaceException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public FaceException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public FaceException(int errorCode, String errorMessage, Throwable cause) {
        super(errorCode + ": " + errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
