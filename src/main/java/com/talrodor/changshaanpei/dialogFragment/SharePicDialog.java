/*
 * The address given to newInstance is used twice. Glide loads it into the preview as soon as the
 * view is built, and on confirm the same string goes unchanged to the listener's dialogCilck. The
 * listener is a plain field, so it has to be set on each instance before the user taps; without
 * one, "分享" only closes.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.DialogClickListener;

/**
 * Preview of the picture to share. "分享" closes and hands the picture address to the listener
 * (which opens the platform choice); "取消" only closes.
 */
public class SharePicDialog extends WideDialogFragment {
    /**
     * Set through setListener, not stored in the arguments, so a recreated fragment starts with
     * null here.
     */
    private DialogClickListener mListener;

    public static SharePicDialog newInstance(String imgUrl) {
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        SharePicDialog fragment = new SharePicDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(DialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_pic, container, false);
        // The address is kept in a final local so the click listener can capture the same string
        // that was loaded.
        final String imgUrl = getArguments().getString("imgUrl");
        // Glide.with(getActivity()) ties the load to the host activity's lifecycle.
        Glide.with(getActivity()).load(imgUrl).into((ImageView) view.findViewById(R.id.share_pic));
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.dialogCilck(imgUrl);
                }
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }
}
