package com.talrodor.changshaanpei.entity;

/**
 * 作用 查找课程所需
 */
public class FindCourseEntity {

    //    <type 0：普通课程，1：实操课程  , 2:机构课程",3:在线直播课>
    public int type;
    /**
     * Ids are opaque strings passed through unchanged.
     */
    public String classStuId;
    public String coursePackId;
    public String coursePackName;
    public String memberId;//用于播放视频
    public boolean course_drag_switch;//vip课程学习拖拽功能开关(true:开  false:关)
    public String memberCourseId;
    public String validDate;//过期用
    public String deptEmpId;
    public String attachmentId;//附件id 用于搜索对应课件   教材attachmentId=referenceBookId  课件attachmentId=coursewareId
    public String teacherName;
    /**
     * A plain int, defaulting to 0 when not given.
     */
    public int rate;//课程学习进度
    /**
     * A boxed Boolean, so null means unknown rather than false.
     */
    public Boolean isValid;//课程是否过期
    public double netTheoryShouldHour;//应学理论学时
    public double netTheoryAlreadyHour;//已学理论学时
}
