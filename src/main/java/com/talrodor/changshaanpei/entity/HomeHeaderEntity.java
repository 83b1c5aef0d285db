/*
 * Header item with a title and an int url, built only through the single constructor; rate and
 * studyRate are public and assigned afterwards, staying null and 0 until then.
 */
package com.talrodor.changshaanpei.entity;

public class HomeHeaderEntity {
    public String title;
    public String rate;//理论学习进度
    public int studyRate;//时长达标
    public int url;

    public HomeHeaderEntity(String title, int url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public String toString() {
        return "HomeHeaderEntity{" +
                "title='" + title + '\'' +
                ", url=" + url +
                ", rate='" + rate + '\'' +
                ", studyRate=" + studyRate +
                '}';
    }
}
