/*
 * Holds a versioned set of practice questions grouped by chapter. Each QuestionBean gives a
 * chapter's id, number, name and content, and lists its questions in chapterQuestions. Each
 * question bean mixes data read from the response with flags the screen sets while answering
 * (answer, isJudgeIsRight, isCollection, isActionDown). Options come in more than one form: the
 * raw quesOption string with OrderQuesOptionlist beside it, and NoOrderQuesOption with
 * NoOrderQuesOptionlist. Answers likewise come as quesAnswer and NoOrderQuesAnswer.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class ChapterProcticeEntity {

    public String version;
    public List<QuestionBean> question;

    public static class QuestionBean {

        public String chapterId;
        public int number;
        public String chapterName;
        public String chapterContent;
        public List<ChapterQuestionsBean> chapterQuestions;
        public static class ChapterQuestionsBean {

            public String NoOrderQuesAnswer;
            public String NoOrderQuesOption;
            public String chapterQuesId;
            //章ID（唯一标识）
            public String chapterId;
            //章名称
            public String chapterName;
            //章内容
            public String chapterContent;
            //问题类型 1判断、2单选、3多选
            public int quesType;
            //排序
            public int serialNo;
            //选项集合
            public String quesOption;
            //题目解析
            public String quesAnalysis;
            //问题内容
            public String quesSubject;
            //问题图
            public String quesPicture;
            //创建时间
            public String createTime;
            //题目正确答案
            public String quesAnswerC;
            public String quesAnswerS;
            public String defaultAns;
            public String quesId;
            /**
             * Nothing in this class fills these two lists. Whatever builds them has to keep each
             * list in step with its matching option string.
             */
            public List<String> NoOrderQuesOptionlist;
            public List<String> OrderQuesOptionlist;
            public String empTaskDetailId;

            public String empTaskId;
            public int isMultimedia;

            /**
             * This flag and the three below it are screen state rather than question content. They
             * start as false.
             */
            public boolean answer;

            public boolean isJudgeIsRight;//题目是否是正确的

            public boolean isCollection;//标记是否  收藏

            public boolean isActionDown;//按钮的点击事件

            /**
             * Prints only the option, answer and default-answer fields, leaving out ids, subject
             * and the screen flags.
             */
            @Override
            public String toString() {
                return "ChapterQuestionsBean{" +
                        ", quesOption='" + quesOption + '\'' +
                        ", OrderQuesOptionlist=" + OrderQuesOptionlist +
                        ", NoOrderQuesOption='" + NoOrderQuesOption + '\'' +
                        ", NoOrderQuesOptionlist=" + NoOrderQuesOptionlist +
                        ", quesAnswer='" + quesAnswer + '\'' +
                        ", NoOrderQuesAnswer='" + NoOrderQuesAnswer + '\'' +
                        ", defaultAns='" + defaultAns + '\'' +
                        '}';
            }

            /**
             * Although it is declared after toString, this is an ordinary field, and toString
             * above reads it.
             */
            public String quesAnswer;
        }
    }
}
