package com.talrodor.changshaanpei.entity;

import java.util.List;

public class ExamCodeTypeEntity {

    /**
     * qualificationType 资质类型列表
     *     qualTypeCode   资质类型编码
     *     qualTypeName   资质类型名称
     *     codeType       是否其他类型，0是，1，不是
     *     jobType        岗位列表
     *         jobClassCode      岗位类型
     *         jobClassName      岗位名称
     *         codeType          是否其他类型，0是，1，不是
     *         operItemType      工种列表
     *             operItemCode      工种编码
     *             operItemName      工种名称
     *             codeType          是否其他类型，0是，1，不是
     * examType  考试类别
     * area      地区
     *     areaCode      地区编码
     *     areaName      地区名称
     */

    public List<String> examType;
    public List<QualificationTypeBean> qualificationType;
    public List<AreaBean> area;

    public static class QualificationTypeBean {

        public String qualTypeCode;
        public String qualTypeName;
        /**
         * codeType 0 marks the other type and 1 marks a listed type, so an unset int reads as the
         * other type.
         */
        public int codeType;

        public List<JobTypeBean> jobType;

        public static class JobTypeBean {
            public int codeType;
            public String jobClassCode;
            public String jobClassName;
        /**
         * Indented out of line, but still a field of JobTypeBean.
         */
        public List<operItemTypeBean> operItemType;


            /**
             * The lower-case class name is kept as is, because the list above refers to it by this
             * name.
             */
            public static class operItemTypeBean{

                public int codeType;
                public String operItemCode;
                public String operItemName;
            }
        }

    }
    public static class AreaBean {

        public String areaCode;
        public String areaName;
    }
}
