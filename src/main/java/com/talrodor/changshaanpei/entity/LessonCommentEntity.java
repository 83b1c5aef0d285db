/*
 * Weighted comment category with a code and a name, holding a list of rule name/code pairs.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class LessonCommentEntity {

    public String superName;
    public int weight;
    public String superCode;
    public List<ListDtoBean> listDto;

    public static class ListDtoBean {

        public String ruleName;
        public String ruleCode;
    }
}
