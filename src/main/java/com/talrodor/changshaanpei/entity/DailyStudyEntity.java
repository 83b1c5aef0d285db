/*
 * A daily study question with its options and answers, plus a list of dated entries.
 * DailyStudyDateEntity is a non-static inner class, so each instance needs an enclosing
 * DailyStudyEntity.
 */
package com.talrodor.changshaanpei.entity;

import java.util.ArrayList;
import java.util.List;

public class DailyStudyEntity {
    public String quesId;
    public String quesType;
    public String quesAnswerC;

    public ArrayList<String> quesOption;
    public String quesSubject;
    public String quesAnswerS;
    public List<DailyStudyDateEntity> dates;

    public class DailyStudyDateEntity{
        public String count;
        public String title;
    }

}
