/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: a subtitle track of a video (title + .srt url) */
package com.easefun.polyvsdk.vo;

public class PolyvSRTItemVO {
    private final String title;
    private final String url;

    public PolyvSRTItemVO(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
