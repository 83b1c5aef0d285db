/*
 * Contest question set: a duration, contest and answer ids, and questions as MyAllErrorEntity
 * items.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class KnowledgeContestQuestionEntity {

    public int examDuration;
    public String contestId;
    public String contestAnswerId;
    public List<MyAllErrorEntity> questions;
}
