package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;

/**
 * Identity confirmation: the name and ID number on record, editable, to be confirmed by the
 * student. "确认无误" hands the listener the four values of the confirmation request
 * (userInfo/update.do: type, classStuId, stuName, idNumber), in that order; "稍后确认" reports
 * authenticationError. Both close the dialog.
 */
public class AuthenticationDialog extends WideDialogFragment {
    /** The "type" sent with a confirmation of the student's own identity. */
    public static final String TYPE_CONFIRM = "1";

    private AuthenticationListener mListener;

    public static AuthenticationDialog newInstance(String name, String idNumber) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("idNumber", idNumber);
        AuthenticationDialog fragment = new AuthenticationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(AuthenticationListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authentication, container, false);
        final EditText name = view.findViewById(R.id.auth_name);
        final EditText idNumber = view.findViewById(R.id.auth_id_number);
        name.setText(getArguments().getString("name"));
        idNumber.setText(getArguments().getString("idNumber"));
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stuName = name.getText().toString().trim();
                String idNo = idNumber.getText().toString().trim();
                if (TextUtils.isEmpty(stuName) || TextUtils.isEmpty(idNo)) {
                    ToastUtils.show("请填写姓名和身份证号");
                    return;
                }
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.authenticationRight(TYPE_CONFIRM, LocalModle.getClassStuID(), stuName, idNo);
                }
            }
        });
        view.findViewById(R.id.dlg_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.authenticationError();
                }
            }
        });
        return view;
    }

    public interface AuthenticationListener {
        /** The four values of the confirmation request, in the order the server takes them. */
        void authenticationRight(String type, String classStuId, String stuName, String idNumber);

        void authenticationError();
    }
}
