package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * The knowledge contest's rules. A non-empty argument replaces the built-in rules text;
 * "我知道了" closes.
 */
public class KnowledgeContestDialog extends DialogFragment {

    public static KnowledgeContestDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        KnowledgeContestDialog fragment = new KnowledgeContestDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_knowledge_contest, container, false);
        String content = getArguments().getString("content");
        ((TextView) view.findViewById(R.id.dlg_content)).setText(
                TextUtils.isEmpty(content) ? getString(R.string.dlg_contest_rules) : content);
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
