/*
 * Gives a category code name and id, plus its child entries in list. Gson reads the JSON keys
 * codeName and newsClassId into the fields ending in X.
 */
package com.talrodor.changshaanpei.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodeTypeEntity {

    @SerializedName("codeName")
    private String codeNameX;
    @SerializedName("newsClassId")
    private String newsClassIdX;
    private List<ListBean> list;


    /**
     * Reads codeName first and then newsClassId. Whatever wrote the parcel must have written them
     * in that same order, or the two values come back swapped.
     */
    protected CodeTypeEntity(Parcel in) {
        codeNameX = in.readString();
        newsClassIdX = in.readString();
    }

    public String getCodeNameX() {
        return codeNameX;
    }

    public void setCodeNameX(String codeNameX) {
        this.codeNameX = codeNameX;
    }

    public String getNewsClassIdX() {
        return newsClassIdX;
    }

    public void setNewsClassIdX(String newsClassIdX) {
        this.newsClassIdX = newsClassIdX;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Local selection state for the UI, kept beside the server fields. It starts as false.
         */
        public boolean isclick;//自己定义的
        public boolean getIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }


        @SerializedName("codeName")
        private String codeNameX;
        @SerializedName("newsClassId")
        private String newsClassIdX;

        /**
         * Nested entries are untyped, so callers must cast anything they take from this list.
         */
        private List<?> list;

        public String getCodeNameX() {
            return codeNameX;
        }

        public void setCodeNameX(String codeNameX) {
            this.codeNameX = codeNameX;
        }

        public String getNewsClassIdX() {
            return newsClassIdX;
        }

        public void setNewsClassIdX(String newsClassIdX) {
            this.newsClassIdX = newsClassIdX;
        }

    }
}
