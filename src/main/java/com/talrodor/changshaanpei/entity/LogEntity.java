package com.talrodor.changshaanpei.entity;

public class LogEntity {

    /**
     *
     参数	含义	是否必填	备注
     source	题源平台	是	1:题库试题，2：随机试题，3：课程知识拓展，4：课程后测，5：逻辑订单
     classStuId	学员Id	是	无
     memberId	会员Id	是	无
     quesId	试题id	是	无
     quesType	题型	是	无
     quesOption	用户选择的答案	是	判断、单选、多选均是必填，且填写的内容是答案对应的options,单选、判断是一个字母，多选是abcd多个合并
     quesAnswerC	用户提交的答案状态	是	1,错，2 对，3 半对
     quesAnswerS	系统答案	否	无
     businessQuesId	错题id	否	无
     answerTime	答题时间	是	格式：yyyy-MM-dd HH:mm:ss
     */
    public int source;//	题源平台	是	1:题库试题，2：随机试题，3：课程知识拓展，4：课程后测，5：逻辑订单
    public String classStuId;//	学员Id	是	无
    public String memberId;//	会员Id	是	无
    public String quesId;//	试题id	是	无
    public String quesType;//	题型	是	无
    public String quesOption;//	用户选择的答案	是	判断、单选、多选均是必填，且填写的内容是答案对应的options,单选、判断是一个字母，多选是abcd多个合并
    /**
     * The status the table lists under quesAnswerC is carried here: 1 wrong, 2 right, 3 half
     * right.
     */
    public int quesStatus;//	用户提交的答案状态	是	1,错，2 对，3 半对
    public String quesAnswerS;//	系统答案	否	无
    /**
     * The submitted answer. A multiple-choice answer joins its letters, e.g. "ABD".
     */
    public String quesAnswerC;//  用户提交的答案
    public String businessQuesId;//	错题id	否	无
    public String answerTime;// 答题时间
}
