package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;

/**
 * Asks the user to complete the profile documents: a title, a message, and a confirm that
 * goes on to the upload. Either button closes the dialog and then reports to the listener.
 */
public class AllIfPictureExistsDialog extends DialogFragment {
    private DialogfragmentClickListener mListener;

    public static AllIfPictureExistsDialog newInstance(String title, String content) {
        AllIfPictureExistsDialog fragment = new AllIfPictureExistsDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(DialogfragmentClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_all_if_picture_exists, container, false);
        ((TextView) view.findViewById(R.id.dlg_title)).setText(getArguments().getString("title"));
        ((TextView) view.findViewById(R.id.dlg_content)).setText(getArguments().getString("content"));
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
        view.findViewById(R.id.dlg_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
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
