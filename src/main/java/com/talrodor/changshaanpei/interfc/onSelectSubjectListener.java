package com.talrodor.changshaanpei.interfc;

import android.view.View;

/**
 * The question picker of an exercise screen: open it, and fill its list view.
 */
public interface onSelectSubjectListener {
    void onSelectSubject();

    void handleListView(View view);
}
