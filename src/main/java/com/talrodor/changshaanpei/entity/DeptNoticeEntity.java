package com.talrodor.changshaanpei.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DeptNoticeEntity implements MultiItemEntity {

    /**
     * These are layout types for getItemType. A new notice has showType 0, which is NO_PIC, until
     * set.
     */
    public static final int NO_PIC=0;
    public static final int ONE_PIC=1;
    public static final int MUL_PIC=2;
    /**
     * attachmentId	附件编号	string
     * content	公告内容	string
     * createUserName	创建人	string
     * deptName	部门名称	string
     * fileName	文件名称	array
     * host	主机名称	string
     * isAnswer	是否答题(0.未答1.已答)	int
     * isTop	是否推荐	int
     * noticeId	公告主键	string
     * pageView	查看次数	int
     * questions	问题集
     * answerId	答案编号	string
     * serialno		int
     * releaseTime	发布时间	string
     * title	公告标题	string
     * type		int
     */
public String attachmentId;
public String content;
public String createUserName;
public String deptName;
public int isAnswer;
public int isTop;
public String noticeId;
public int pageView;
public List<String> fileName;
public String host;
    public int type;
    public String title;
    public String releaseTime;
    public List<QuestionsBean> questions;
    /**
     * showType is not in the table above and is never filled from it.
     */
    public int showType;

    @Override
    public int getItemType() {
        // Returns showType as is, so a value outside 0 to 2 matches none of the constants above.
        return showType;
    }

    public static class QuestionsBean {
        public int accuracy;
        public String answerId;
        public int participate;
        public String quesAnswerC;
        public String quesAnswerS;
        public String quesId;
        public String quesOption;
        public String quesSubject;
        public int quesType;
        public int serialno;

    }
}
