/*
 * One cell in an exam question grid. The quesType_ constants name the values 0 to 4.
 */
package com.talrodor.changshaanpei.entity;

public class ExamItemEntity {

    public final static int quesType_done=0;
    public final static int quesType_doing=1;
    public final static int quesType_undo=2;
    public final static int quesType_right=3;
    public final static int quesType_error=4;

    public int quesId;
    public int quesType;
    public int isMultimedia;
    public int isRight; //用于计算错题记录
    public String quesOption;

    /**
     * This constructor leaves quesOption null.
     */
    public ExamItemEntity(int quesId,int quesType){
        this.quesId=quesId;
        this.quesType=quesType;
    }
    /**
     * This constructor leaves quesId and quesType at 0, and 0 is the same value as quesType_done.
     */
    public ExamItemEntity(String quesOption){
        this.quesOption=quesOption;

    }
}
