package com.talrodor.changshaanpei.entity;

import java.util.List;

public class EveryDayQuestionEntity {

    /**
     * answerRate	答题率	int
     * continueSignIn	连续登录	int
     * empTaskDetailId	人员随机实例ID	string
     * empTaskId	实例ID	string
     * everyDayQuestionSwitch	问题跳转	boolean
     * extraIntegral	额外奖励积分	double
     * integral	单次所得积分	double
     * quesAnswerC	答案序列	string
     * quesAnswerS	用户所填答案	string
     * quesId	问题ID	string
     * quesOption	问题对应选项	string
     * quesStatus	问题状态(0:正常 1:重新出题)	int
     * quesSubject	问题主题	string
     * quesType	问题类型( 1 判断、2 单选、3 多选)	string
     * rule	积分对照表	array
     * date	日期	string
     * integral	积分	double
     **/

    public double extraIntegral;
    public int continueSignIn;
    /**
     * integral and extraIntegral are doubles, so points can be fractional.
     */
    public double integral;
    public String quesOption;
    public String quesAnswerC;
    public String quesAnswerS;
    public String quesSubject;
    /**
     * quesType is a string here, while the other question entities use an int.
     */
    public String quesType;
    public String quesId;
    public String empTaskDetailId;
    public String empTaskId;
    public int answerRate;
    public boolean everyDayQuestionSwitch;
    public int quesStatus;

    /**
     * Each RuleBean pairs a date string with the points for that date.
     */
    public List<RuleBean> rule;

    public static class RuleBean {

        public String date;
        public double integral;
    }
}
