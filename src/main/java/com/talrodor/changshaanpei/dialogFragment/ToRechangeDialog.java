/*
 * The whole message comes from the caller's "content" argument; the dialog itself adds only the
 * two buttons. Confirm starts SelecRechangeActivity from this fragment with a fixed "from" extra
 * and then closes.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.ui.activity.SelecRechangeActivity;

/**
 * Tells the user the mock-exam count is used up. "去充值" opens the recharge choice the same way
 * the exam-info screen's recharge button does; "取消" only closes.
 */
public class ToRechangeDialog extends WideDialogFragment {

    public static ToRechangeDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        ToRechangeDialog fragment = new ToRechangeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_to_rechange, container, false);
        ((TextView) view.findViewById(R.id.dlg_content)).setText(getArguments().getString("content"));
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelecRechangeActivity.class);
                // "offline_rechange" is the only extra this dialog passes to the recharge screen.
                intent.putExtra("from", "offline_rechange");
                // The activity is started before dismissing, while the fragment is still attached
                // to its activity.
                startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }
}
