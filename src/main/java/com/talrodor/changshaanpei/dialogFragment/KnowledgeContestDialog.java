/*
 * Shows a single text argument, or falls back to the R.string.dlg_contest_rules text when it is
 * null or empty, so newInstance(null) and newInstance("") both show the built-in rules.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * The knowledge contest's rules. A non-empty argument replaces the built-in rules text;
 * "我知道了" closes.
 */
public class KnowledgeContestDialog extends WideDialogFragment {

    public static KnowledgeContestDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        KnowledgeContestDialog fragment = new KnowledgeContestDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_knowledge_contest, container, false);
        // getArguments() is read without a null check, so this dialog must be created through
        // newInstance.
        String content = getArguments().getString("content");
        ((TextView) view.findViewById(R.id.dlg_content)).setText(
                TextUtils.isEmpty(content) ? getString(R.string.dlg_contest_rules) : content);
        dismissOnClick(view.findViewById(R.id.dlg_confirm));
        return view;
    }
}
