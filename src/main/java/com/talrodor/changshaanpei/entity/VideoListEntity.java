/*
 * Course package tree: a package holds chapters, each chapter holds sections, and each section
 * holds timed interactive questions. Hour totals sit at package and chapter level, and per-section
 * play progress sits on SectionsBean. Only InteractsBean overrides toString, so printing any
 * higher level gives the default Object form.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class VideoListEntity  {

    public String courseDesc;
    /**
     * Hours are doubles, so fractional values such as 1.5 are kept.
     */
    public double totalHours;
    public double netTheoryShouldHour;
    public double netPracticalShouldHour;
    public boolean evaluate;
    public String coursePackName;
    public List<ChaptersBean> chapters;

    public static class ChaptersBean {

        public String detailId;
        public double chapterShouldHour;
        public double chapterAlreadyHour;
        /**
         * chapterSerialno is a String here but an int in SectionsBean, so comparing the two needs
         * a conversion.
         */
        public String chapterSerialno;
        public String chapterContent;
        public String chapterName;

        public int studyRate;
        public List<SectionsBean> sections;

        public static class SectionsBean {

            public String detailId;
            public String sectionName;
            public String sectionContent;
            public int playCount;
            public int videoCurrPoint;
            public int videoPlayDuration;
            public int playRate;
            public int videoTime;
            public String packId;
            public String attachmentId;
            /**
             * downRate is a String, while playRate is an int.
             */
            public String downRate;
            public String vVID;
            public int evalStatus;
            public String coursewareId;
            public String teacherName;
            public String chapterId;
            public String coursewareName;
            public String sectionSerialno;
            public int chapterSerialno;
            /**
             * fileSize is a double here, whereas VideoListEn uses an int.
             */
            public double fileSize;


            /**
             * interacts is null until set, so code that walks it must check before iterating.
             */
            public List<InteractsBean> interacts;

            public static class InteractsBean {

                public int serialNo;
                public String coursewareId;
                public int quesType;
                public int playCurrPoint;
                public int playSerialNo;
                public int pauseDuration;
                public String quesSubject;
                public String quesId;
                public String interactId;
                public String quesAnswerC;

                public String quesPicture;
                public String quesAnswerS;
                public String quesAnalysis;
                /**
                 * A null quesOption list prints as "null" in toString.
                 */
                public List<String> quesOption;
                public int interactType;
                public boolean faceSwitch;

                public String answerType;

                @Override
                public String toString() {
                    // This toString leaves out quesPicture, faceSwitch and answerType, so log
                    // lines built from it do not show those three values.
                    return "InteractsBean{" +
                            "serialNo=" + serialNo +
                            ", coursewareId='" + coursewareId + '\'' +
                            ", quesType=" + quesType +
                            ", playCurrPoint=" + playCurrPoint +
                            ", playSerialNo=" + playSerialNo +
                            ", pauseDuration=" + pauseDuration +
                            ", quesSubject='" + quesSubject + '\'' +
                            ", quesId='" + quesId + '\'' +
                            ", interactId='" + interactId + '\'' +
                            ", quesAnswerC='" + quesAnswerC + '\'' +
                            ", quesAnswerS='" + quesAnswerS + '\'' +
                            ", quesAnalysis='" + quesAnalysis + '\'' +
                            ", quesOption=" + quesOption +
                            ", interactType=" + interactType +
                            '}';
                }
            }


        }
    }
}
