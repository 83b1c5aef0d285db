/*
 * Data holder for one student's rating of a teacher: an overall star level, text, and a list of
 * per-code ratings. Its toString nests the text of each list element.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class TeacherChildBean {

    public String memberId;
    public String classStuId;
    public String teacherId;
    public int starLevel;
    public String evalContent;
    public List<EvalCodeListBean> evalCodeList;

    @Override
    public String toString() {
        // String concatenation turns a null evalCodeList into "null". A non-null list prints as
        // [EvalCodeListBean{...}, ...] because List.toString calls each element's toString.
        return "TeacherChildBean{" +
                "memberId='" + memberId + '\'' +
                ", classStuId='" + classStuId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", starLevel=" + starLevel +
                ", evalContent='" + evalContent + '\'' +
                ", evalCodeList=" + evalCodeList +
                '}';
    }

    public static class EvalCodeListBean {

        public String evalCode;
        /**
         * starLevel is a String here, while the outer starLevel is an int, so values need
         * converting between the two.
         */
        public String starLevel;

        @Override
        public String toString() {
            return "EvalCodeListBean{" +
                    "evalCode='" + evalCode + '\'' +
                    ", starLevel='" + starLevel + '\'' +
                    '}';
        }
    }
}
