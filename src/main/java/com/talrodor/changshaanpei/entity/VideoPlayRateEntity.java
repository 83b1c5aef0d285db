/*
 * Play-progress record for one courseware item and class student; its toString prints all seven
 * fields.
 */
package com.talrodor.changshaanpei.entity;

public class VideoPlayRateEntity {

    public String id;
    public int videoTime;
    public int videoPlayDuration;
    public int videoCurrPoint;
    public String coursewareId;
    public int playRate;
    public String classStuId;

    @Override
    public String toString() {
        // Strings are quoted and ints are not, so a null id prints as id='null'.
        return "VideoPlayRateEntity{" +
                "id='" + id + '\'' +
                ", videoTime=" + videoTime +
                ", videoPlayDuration=" + videoPlayDuration +
                ", videoCurrPoint=" + videoCurrPoint +
                ", coursewareId='" + coursewareId + '\'' +
                ", playRate=" + playRate +
                ", classStuId='" + classStuId + '\'' +
                '}';
    }
}
