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
 * A title, a message and two buttons. Either button closes the dialog and then reports to the
 * listener; back does not close it, so one of the two is always chosen.
 */
public class Base2OptionDialog extends DialogFragment {
    private DialogfragmentClickListener mListener;

    public static Base2OptionDialog newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        Base2OptionDialog fragment = new Base2OptionDialog();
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
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base_2_option, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.dlg_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.dlg_content)).setText(args.getString("content"));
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
