/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the description of one video.
 * There is no Polyv cloud behind the stand-in, so videos carry no subtitle tracks and no server progress. */
package com.easefun.polyvsdk.vo;

import java.util.ArrayList;
import java.util.List;

public class PolyvVideoVO {
    private final String vid;
    private final long durationMillis;
    private boolean keepPlay;
    private final Player player = new Player();
    private final List<PolyvSRTItemVO> videoSRTList = new ArrayList<>();
    private final List<PolyvMatchSRTVO> matchSRTS = new ArrayList<>();

    public PolyvVideoVO(String vid, long durationMillis) {
        this.vid = vid;
        this.durationMillis = durationMillis;
    }

    public String getVid() {
        return vid;
    }

    public long getDuration2Millisecond() {
        return durationMillis;
    }

    /** Whether the player may continue from the server-side play progress (not set up for stand-in videos). */
    public boolean isKeepPlay() {
        return keepPlay;
    }

    public Player getPlayer() {
        return player;
    }

    public List<PolyvSRTItemVO> getVideoSRTList() {
        return videoSRTList;
    }

    public List<PolyvMatchSRTVO> getMatchSRTS() {
        return matchSRTS;
    }

    /** Player settings of the video. */
    public class Player {
        /** Subtitles are shown when the video has subtitle tracks. */
        public boolean isSubtitlesEnabled() {
            return !videoSRTList.isEmpty();
        }
    }
}
