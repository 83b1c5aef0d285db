package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;

/**
 * A title, a message and two buttons. Either button closes the dialog and then reports to the
 * listener; back does not close it, so one of the two is always chosen.
 * <p>
 * Also the base of the other two-button dialogs: a subclass names its layout (with dlg_cancel,
 * and dlg_confirm unless it confirms another way) and whether back closes it. A "title" or
 * "content" argument, where given, is set on dlg_title / dlg_content; otherwise the layout's own
 * text stays.
 */
public class Base2OptionDialog extends WideDialogFragment {
    private final int mLayoutId;
    private final boolean mCancelable;
    private DialogfragmentClickListener mListener;

    public Base2OptionDialog() {
        this(R.layout.dialog_base_2_option, false);
    }

    protected Base2OptionDialog(int layoutId, boolean cancelable) {
        mLayoutId = layoutId;
        mCancelable = cancelable;
    }

    public static Base2OptionDialog newInstance(String title, String content) {
        return withTexts(new Base2OptionDialog(), title, content);
    }

    protected static <T extends Base2OptionDialog> T withTexts(T fragment, String title, String content) {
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
        if (!mCancelable) {
            setCancelable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutId, container, false);
        Bundle args = getArguments();
        showText(view, R.id.dlg_title, args, "title");
        showText(view, R.id.dlg_content, args, "content");
        View confirm = view.findViewById(R.id.dlg_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(reporting(true));
        }
        view.findViewById(R.id.dlg_cancel).setOnClickListener(reporting(false));
        return view;
    }

    private static void showText(View view, int id, Bundle args, String key) {
        if (args != null && args.containsKey(key)) {
            ((TextView) view.findViewById(id)).setText(args.getString(key));
        }
    }

    private View.OnClickListener reporting(final boolean confirm) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAndReport(confirm);
            }
        };
    }

    /** Closes the dialog, then reports confirm or cancel, with the given values, to the listener. */
    protected void closeAndReport(boolean confirm, Object... values) {
        dismissAllowingStateLoss();
        if (mListener != null) {
            if (confirm) {
                mListener.onClickConfirm(values);
            } else {
                mListener.onClickCancle(values);
            }
        }
    }
}
