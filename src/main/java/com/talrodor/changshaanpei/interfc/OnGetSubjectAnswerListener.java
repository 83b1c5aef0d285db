package com.talrodor.changshaanpei.interfc;

import com.talrodor.changshaanpei.adapters.ExamAdapter;

/**
 * An answer given on a question: its position and a flag, optionally with the adapter it came from.
 */
public interface OnGetSubjectAnswerListener {
    void onGetAnswer(int position, int xiegan);

    void onGetAnswer(int position, int xiegan, ExamAdapter examAdapter);
}
