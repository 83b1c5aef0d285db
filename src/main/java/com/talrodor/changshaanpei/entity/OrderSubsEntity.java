/*
 * Pairs version and url strings with a list of question beans of the type nested inside
 * ChapterProcticeEntity.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class OrderSubsEntity {

    public String version;
    public String url;
    public List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> questions;

}
