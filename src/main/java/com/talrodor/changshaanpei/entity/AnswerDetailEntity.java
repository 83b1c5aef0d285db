package com.talrodor.changshaanpei.entity;

public class AnswerDetailEntity {

//    Integral	得分	int
//    PrizeIntegral	所获积分	int
//    SumCorrectQues	回答正确数	int
//    SumTotalQues	总答题数	int
//    CompleteTime	答题完成时间	datetime
    
    public int Integral;
    public int PrizeIntegral;
    public int SumCorrectQues;
    public int SumTotalQues;
    /**
     * Completion time is a datetime held as an unparsed string.
     */
    public String CompleteTime;
}
