package com.talrodor.changshaanpei.dialogFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * Result of an in-video face photo, with the server's message. On success "继续学习" closes the
 * photo screen (its result is already set) and returns to the video; on failure "重新拍摄" only
 * closes the dialog so another photo can be taken.
 */
public class FaceInteractResultDialog extends WideDialogFragment {

    public static FaceInteractResultDialog newInstance(String message, boolean success) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putBoolean("success", success);
        FaceInteractResultDialog fragment = new FaceInteractResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_face_interact_result, container, false);
        final boolean success = getArguments().getBoolean("success");
        ((TextView) view.findViewById(R.id.dlg_title)).setText(success ? "拍照验证成功" : "拍照验证失败");
        ((TextView) view.findViewById(R.id.dlg_content)).setText(getArguments().getString("message"));
        Button button = view.findViewById(R.id.dlg_confirm);
        button.setText(success ? "继续学习" : "重新拍摄");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                dismissAllowingStateLoss();
                if (success && activity != null) {
                    activity.finish();
                }
            }
        });
        return view;
    }
}
