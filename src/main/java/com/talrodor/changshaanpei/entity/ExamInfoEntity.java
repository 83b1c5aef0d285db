package com.talrodor.changshaanpei.entity;

public class ExamInfoEntity {

    /**
     memberExamId	会员考试明细主键	string	会员考试明细主键
     quesOption	问题选项	array	问题模糊选项
     quesPicture	题目图片	string	图片地址
     quesSubject	题目	string	题目
     quesType	问题类型	int	数据字典考试题目类型
     serialNo	题目顺序	int	题目顺序
     memberId	会员ID	string	会员ID
     quesAnswerS	答案	string	正确答案中间‘|||’相连。(如：正确答案|||正确答案)
     answerTime	开始答题时间	string	开始答题时间
     examDetailId	子任务详情	string	子任务详情
     examId	子任务主键	string	子任务主键
     empTaskId	会员任务主键	string	会员任务主键
     examDuration	考试时长	int	考试时长
     isCollection	是否收藏	boolean	是否收藏
     */
    
    public String memberExamId;
    public String quesPicture;
    public String quesSubject;
    public String memberId;
    public String answerTime;
    public String examDetailId;
    public String examId;
    public String empTaskId;
    public boolean isCollection;

    public int serialNo;
    public int quesType;
    public String[] quesOption;
    /**
     * Correct answers are joined with '|||', so answers A and B arrive as A|||B. Splitting on that
     * token with a regex needs the pipes escaped.
     */
    public String quesAnswerS;
    public int examDuration;

    /**
     * Prints only serialNo, quesType and quesAnswerS.
     */
    @Override
    public String toString() {
        return "ExamInfoEntity{" +
                " serialNo=" + serialNo +
                ", quesType=" + quesType +
                ", quesAnswerS='" + quesAnswerS + '\'' +
                '}';
    }
}
