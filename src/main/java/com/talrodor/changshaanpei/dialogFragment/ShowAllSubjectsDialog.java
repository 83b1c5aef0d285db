/*
 * The host fills the list itself. setListener and setSubmitGone have to be called before the
 * fragment's view is built, because onCreateView reads mSubmitGone and onViewCreated hands the
 * inflated view to the listener. Both setters write plain fields, not arguments, so neither
 * survives a recreated fragment.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.onSelectSubjectListener;

/**
 * Question picker of an exercise screen. The screen fills the grid itself: handleListView gets
 * this dialog's view, whose R.id.recyclerView it sets up, and it dismisses the dialog after a
 * jump. "交卷" (hidden by setSubmitGone) closes and calls onSelectSubject; "关闭" only closes.
 */
public class ShowAllSubjectsDialog extends WideDialogFragment {
    private onSelectSubjectListener mListener;
    /**
     * This flag only ever goes from false to true; nothing here sets it back.
     */
    private boolean mSubmitGone;

    public static ShowAllSubjectsDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        ShowAllSubjectsDialog fragment = new ShowAllSubjectsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(onSelectSubjectListener listener) {
        mListener = listener;
    }

    /**
     * Calling this after the view exists changes nothing until onCreateView runs again.
     */
    public void setSubmitGone() {
        mSubmitGone = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_all_subjects, container, false);
        String title = getArguments().getString("title");
        // A null or empty title keeps the title text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.dlg_title)).setText(title);
        }
        View submit = view.findViewById(R.id.dlg_confirm);
        // GONE rather than INVISIBLE, so the hidden button takes up no space.
        submit.setVisibility(mSubmitGone ? View.GONE : View.VISIBLE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onSelectSubject, so submitting runs with the
                // picker already closing.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onSelectSubject();
                }
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so the listener receives the complete tree,
        // including R.id.recyclerView. Without a listener nothing fills it.
        if (mListener != null) {
            mListener.handleListView(view);
        }
    }
}
