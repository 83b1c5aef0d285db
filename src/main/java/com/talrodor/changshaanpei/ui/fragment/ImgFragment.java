/*
 * One welcome page, showing one of three backgrounds chosen by a string argument. The third page
 * also reveals a button that opens LoginOrRegisterActivity and closes the current activity.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragmentMvc;
import com.talrodor.changshaanpei.ui.activity.LoginOrRegisterActivity;

public class ImgFragment extends BaseFragmentMvc {
    /**
     * Bundle key that newInstance and initViewAndData share, so both must use this same constant.
     */
    public static final String PARAM = "param";
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.welcome_end)
    TextView mWelcomeEnd;
    /**
     * Set from the arguments; onResume matches it against "wel_1", "wel_2" or "wel_3".
     */
    public String params;

    public static ImgFragment newInstance(String param) {
        ImgFragment fragment = new ImgFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndData(View view) {
        if (getArguments() != null) {
            params = getArguments().getString(PARAM);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_img;
    }

    @OnClick(R.id.welcome_end)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), LoginOrRegisterActivity.class));
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any other value, including null, matches no branch and leaves the layout's own
        // background and button visibility as they are.
        if ("wel_1".equals(params)) {
            mImg.setBackgroundResource(R.drawable.welcome_1);
        } else if ("wel_2".equals(params)) {
            mImg.setBackgroundResource(R.drawable.welcome_2);
        } else if ("wel_3".equals(params)) {
            // Only the third page makes the button visible, and nothing here hides it again.
            mWelcomeEnd.setVisibility(View.VISIBLE);
            mImg.setBackgroundResource(R.drawable.welcome_3);
        }
    }
}
