/*
 * newInstance packs the four values into the arguments. onCreate reads the status to set
 * cancelability. onCreateView reads it again to hide the later button and to decide whether the
 * update tap closes, so all three choices follow the one STATUS_FORCE test.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;

/**
 * New-version notice: the version and what changed. "立即更新" hands the download address to the
 * system (browser or download manager). Status STATUS_FORCE is a required update: the dialog then
 * has no "以后再说" and does not close on back or on the update tap.
 */
public class AppUpdateDialog extends WideDialogFragment {
    /**
     * Only this value makes the update required; any other status, such as 1, gives an optional
     * update.
     */
    public static final int STATUS_FORCE = 2;

    public static AppUpdateDialog newInstance(String content, String version, String url, int status) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("version", version);
        args.putString("url", url);
        args.putInt("status", status);
        AppUpdateDialog fragment = new AppUpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With STATUS_FORCE, neither back nor a touch outside closes the dialog.
        setCancelable(getArguments().getInt("status") != STATUS_FORCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        final Bundle args = getArguments();
        final boolean force = args.getInt("status") == STATUS_FORCE;
        ((TextView) view.findViewById(R.id.dlg_title)).setText("发现新版本 V" + args.getString("version"));
        ((TextView) view.findViewById(R.id.dlg_content)).setText(args.getString("content"));
        View later = view.findViewById(R.id.dlg_cancel);
        // GONE also removes the button's space from the layout.
        later.setVisibility(force ? View.GONE : View.VISIBLE);
        dismissOnClick(later);
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = args.getString("url");
                // An empty or missing address stops here with a message, before any intent is
                // built.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("下载地址无效");
                    return;
                }
                try {
                    // ACTION_VIEW lets the system pick an app for the address;
                    // ActivityNotFoundException means no app can open it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("没有可以下载的应用");
                }
                // A forced update stays open after the tap, even when no app opened the address,
                // so the user can only try again; for example status 2 never closes here while
                // status 1 does.
                if (!force) {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }
}
