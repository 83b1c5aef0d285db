/*
 * Ids of a contest, its answer and its answer detail, plus an answerTime string.
 */
package com.talrodor.changshaanpei.entity;

public class KnowledgeAnswerEntity {

    public String contestAnswerId;
    public String contestId;
    public String contestAnswerDetailId;
    public String answerTime;
}
