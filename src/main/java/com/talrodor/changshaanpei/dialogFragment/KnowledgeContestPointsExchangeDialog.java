/*
 * Shows a centered, transparent-backed popup with a single image loaded from a URL, a close button
 * and a details button. newInstance packs the URL into the fragment arguments, onCreateView sizes
 * the window and finds the three image views, and onViewCreated reads the URL back, loads it with
 * Glide and wires the buttons. The details button dismisses and then calls onClickConfirm on the
 * listener set through setListener; the close button, tapping outside or back only dismiss.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;

/**
 * 竞答兑换积分提示
 */

public class KnowledgeContestPointsExchangeDialog extends DialogFragment {

    /**
     * Held only as a field, not in the arguments, so after the system recreates the fragment it is
     * null and the details button just dismisses.
     */
    public DialogfragmentClickListener mListener;//确认监听接口

    private ImageView mImageViewCancle;//关闭按钮
    private ImageView mImageViewDetail;//查看详情按钮
    private ImageView mImg;
    private String mImgUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getDialog().getWindow();
        //一定要设置Background，如果不设置，window属性设置无效
        window.setBackgroundDrawableResource(R.color.transparent);
        // Clears the decor view's default inset so the wrap-content size below equals the inflated
        // layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置居中及宽高
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited attributes take effect only once they are written back here.
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_knowledge_point_exchange, container, false);
        mImageViewCancle = view.findViewById(R.id.img_cancle);
        mImageViewDetail = view.findViewById(R.id.img_detail);
        mImg = view.findViewById(R.id.img1);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments survive fragment recreation, so the URL is read from them here rather than
            // passed to a constructor.
            mImgUrl = arguments.getString("imgUrl");
        }
        Glide.with(getActivity())
                .load(mImgUrl)
                .into(mImg);

        //取消按钮
        mImageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        //查看详情按钮
        mImageViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
    }

    public void setListener(DialogfragmentClickListener listener) {
        mListener = listener;
    }

    public static KnowledgeContestPointsExchangeDialog newInstance(String imgUrl) {

        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        KnowledgeContestPointsExchangeDialog fragment = new KnowledgeContestPointsExchangeDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
