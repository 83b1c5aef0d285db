package com.talrodor.changshaanpei.entity;

import java.util.List;

/**
 * 说明:错题练习
 */
public class ExamErrorsEntity {

//    rownum	主键	int
//    quesAnswerS	答案	string
//    quesOption	问题选项	array
//    quesType	问题类型	int
//    serialNo	题目顺序	int
//    quesStatus	题目出现次数	int
//    quesAnalysis	题目解析	string
//    quesAnswerC	标准答案	string
//    examId	子任务主键	string
//    quesPicture	题目图片	string
//    quesId	试题主键	string
//    examDetailId	子任务详情	string
//    quesSubject	题目	string
//    isCollection	是否收藏	boolean

    public int rownum;
    public String quesAnswerS;
    /**
     * quesOption is a List here, a String[] in ExamInfoEntity and a String in other question
     * entities.
     */
    public List<String> quesOption;
    public int quesType;
    public int serialNo;
    /**
     * quesStatus counts how often the question appeared; it is not a state code.
     */
    public int quesStatus;
    public String quesAnalysis;
    public String quesAnswerC;
    public String examId;
    public String quesPicture;
    public String quesId;
    public String examDetailId;

    public String quesSubject;
    public boolean isCollection;

}
