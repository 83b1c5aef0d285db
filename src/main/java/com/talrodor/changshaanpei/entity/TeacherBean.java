/*
 * Plain data holder for a teacher and the evaluations attached to that teacher. Two nested types
 * hold the list elements, and nothing here computes or checks values.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

/**
 * 教学评价的bean
 */

public class TeacherBean {

    public int teacherStatus;
    public String teacherName;
    public String photoPath;
    public String evalContent;
    public String id;
    public String resume;
    public String teachMajor;
    public String imgPath;
    public List<EvalCodeListBean> evalCodeList;
    public List<evalTeacherList> evalTeacherList;

    /**
     * This class has no toString, so printing an element gives the default Object form.
     */
    public static class EvalCodeListBean {

        public String evalValue;
        public String evalCode;

    }

    /**
     * This class shares its name with the evalTeacherList field above. Java keeps type names and
     * field names apart, so both resolve.
     */
    public static class evalTeacherList {

        public int starLevel;
        public String eval;
        public int e_etar;

        @Override
        public String toString() {
            return "evalTeacherList{" +
                    "starLevel=" + starLevel +
                    ", eval='" + eval + '\'' +
                    ", e_etar=" + e_etar +
                    '}';
        }
    }
}
