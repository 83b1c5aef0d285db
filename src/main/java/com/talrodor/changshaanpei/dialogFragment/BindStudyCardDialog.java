package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.BindCardListener;

/**
 * Asks for a study-card number. "绑定" hands a non-empty number to onBindCard; the dialog stays
 * open until the caller dismisses it, so a failed bind can be retried. Type TYPE_REQUIRED (the
 * home screen's required binding) labels the other button "退出登录" and can't be closed by back;
 * otherwise it reads "取消". That button reports onBindCancle.
 */
public class BindStudyCardDialog extends WideDialogFragment {
    public static final int TYPE_REQUIRED = 0;

    private BindCardListener mListener;

    public static BindStudyCardDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        BindStudyCardDialog fragment = new BindStudyCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(BindCardListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(getArguments().getInt("type") != TYPE_REQUIRED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_study_card, container, false);
        final EditText cardNo = view.findViewById(R.id.bind_card_no);
        Button cancel = view.findViewById(R.id.dlg_cancel);
        if (getArguments().getInt("type") == TYPE_REQUIRED) {
            cancel.setText(R.string.dlg_logout);
        }
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String no = cardNo.getText().toString().trim();
                if (TextUtils.isEmpty(no)) {
                    ToastUtils.show("请输入学习卡号");
                    return;
                }
                if (mListener != null) {
                    mListener.onBindCard(no);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBindCancle();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }
}
