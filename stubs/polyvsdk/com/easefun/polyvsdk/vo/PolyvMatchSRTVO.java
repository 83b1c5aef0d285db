/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: one subtitle of a dual-language pair */
package com.easefun.polyvsdk.vo;

public class PolyvMatchSRTVO {
    private final String title;
    private final String position;

    public PolyvMatchSRTVO(String title, String position) {
        this.title = title;
        this.position = position;
    }

    /** Title of the subtitle track (key of the loaded track lists). */
    public String getTitle() {
        return title;
    }

    /** Where the line is shown, e.g. "top" / "bottom". */
    public String getPosition() {
        return position;
    }
}
