package com.talrodor.changshaanpei.dialogFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.ui.activity.DeptNoticePdfDetailActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeWordDetailActivity;
import com.talrodor.changshaanpei.utils.FileTypeUtils;

/**
 * Warns that a courseware file is about to be opened off Wi-Fi. "继续" opens it as the class
 * learning list does on Wi-Fi: a PDF in the PDF viewer, Word and PowerPoint files in the document
 * viewer (both for result, request code 1, with the row position), a zip only with a note that
 * it can't be viewed. "取消" only closes.
 */
public class IsWifiDialog extends WideSupportDialogFragment {

    public static IsWifiDialog getInstance(String url, String title, int position) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("position", position);
        IsWifiDialog fragment = new IsWifiDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_is_wifi_tip, container, false);
        ((TextView) view.findViewById(R.id.dlg_content)).setText("当前不是WiFi网络，打开「"
                + getArguments().getString("title") + "」将使用移动数据流量，是否继续？");
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
                dismissAllowingStateLoss();
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }

    private void open() {
        String url = getArguments().getString("url");
        Class<?> viewer;
        if (FileTypeUtils.isPdfFile(url)) {
            viewer = DeptNoticePdfDetailActivity.class;
        } else if (FileTypeUtils.isZipFile(url)) {
            ToastUtils.show("zip文件不支持浏览");
            return;
        } else if (FileTypeUtils.isWordFile(url) || FileTypeUtils.isPptFile(url)) {
            viewer = DeptNoticeWordDetailActivity.class;
        } else {
            ToastUtils.show("该文件格式不支持浏览");
            return;
        }
        Intent intent = new Intent(getActivity(), viewer);
        intent.putExtra("url", url);
        intent.putExtra("title", getArguments().getString("title"));
        intent.putExtra("position", getArguments().getInt("position"));
        getActivity().startActivityForResult(intent, 1);
    }
}
