/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: an in-video question (the stand-in has no
 * questions, so none is ever created by the SDK) */
package com.easefun.polyvsdk.vo;

public class PolyvQuestionVO {
    private final int type;

    public PolyvQuestionVO(int type) {
        this.type = type;
    }

    /** 0 = question, 1 = audition. */
    public int getType() {
        return type;
    }
}
