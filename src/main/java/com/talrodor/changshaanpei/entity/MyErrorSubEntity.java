/*
 * Groups wrong answers into three lists of ErrorBean entries, alongside one total count and a
 * separate count for each list. The counts are independent fields, so nothing here keeps them
 * equal to the list sizes; a caller that edits a list must update the matching count itself.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class MyErrorSubEntity {

    public int errorCount;
    public int radioErrorCount;
    public int multiErrorCount;
    public int judgeErrorCount;
    public List<ErrorBean> multis;
    public List<ErrorBean> radios;
    public List<ErrorBean> judges;


    /**
     * Describes one wrongly answered question: its ids, subject and options, the two answer
     * strings, status, how many times it was answered wrong, the timestamps, and flags for
     * collection, analysis and picture.
     */
    public static class ErrorBean {

        public int serialNo;
        public String id;
        public String classStuId;
        public String quesId;
        public String quesSubject;
        public int quesType;
        public String quesAnswerC;
        public String quesAnswerS;
        public int quesStatus;
        public String answerTime;
        public int answerErrorNum;
        public String createTime;
        /**
         * An unset list stays null; toString then prints it as "null" instead of throwing.
         */
        public List<String> quesOption;
        public boolean isCollection;
        public String quesAnalysis;
        public String quesPicture;

        /**
         * Prints serialNo through quesOption and leaves out isCollection, quesAnalysis and
         * quesPicture. The output carries the label "MultisBean" whichever of the three lists
         * holds the entry.
         */
        @Override
        public String toString() {
            return "MultisBean{" +
                    "serialNo=" + serialNo +
                    ", id='" + id + '\'' +
                    ", classStuId='" + classStuId + '\'' +
                    ", quesId='" + quesId + '\'' +
                    ", quesSubject='" + quesSubject + '\'' +
                    ", quesType=" + quesType +
                    ", quesAnswerC='" + quesAnswerC + '\'' +
                    ", quesAnswerS='" + quesAnswerS + '\'' +
                    ", quesStatus=" + quesStatus +
                    ", answerTime='" + answerTime + '\'' +
                    ", answerErrorNum=" + answerErrorNum +
                    ", createTime='" + createTime + '\'' +
                    ", quesOption=" + quesOption +
                    '}';
        }
    }


}
