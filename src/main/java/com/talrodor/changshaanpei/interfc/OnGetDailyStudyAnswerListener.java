package com.talrodor.changshaanpei.interfc;

/**
 * The answer picked on a daily-study question.
 */
public interface OnGetDailyStudyAnswerListener {
    void onGetAnswer(String answer);
}
