/*
 * A fragment with a fixed layout whose six menu entries all answer a click with the same toast
 * message and open nothing. Its single string argument travels through the arguments bundle from
 * newInstance to the params field.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragmentMvc;

public class ManagerFragment extends BaseFragmentMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_manager;
    }

    @Override
    protected void initViewAndData(View view) {

        // With no arguments, as when the fragment is built with its plain constructor, params
        // stays null.
        if (this.getArguments() != null) {

            this.params = this.getArguments().getString(PARAM);

        }
    }

    public final static String PARAM = "param";

    public String params;

    /**
     * Storing param in the arguments bundle rather than in a field lets the framework restore it
     * when it recreates the fragment.
     */
    public static ManagerFragment newInstance(String param) {

        ManagerFragment fragment = new ManagerFragment();

        Bundle args = new Bundle();

        args.putString(ManagerFragment.PARAM, param);

        fragment.setArguments(args);

        return fragment;

    }



    @OnClick({R.id.tv_yuangonganquanzhishu, R.id.tv_yuangongrenzheng, R.id.tv_qiyeanquanzhishu, R.id.tv_qiyezhongxin, R.id.tv_gangweiguanli, R.id.tv_zuzhijigou})
    public void onViewClicked(View view) {
        // Every case runs the same toast; ids that match no case leave the method without effect.
        switch (view.getId()) {
            case R.id.tv_yuangonganquanzhishu:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_yuangongrenzheng:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_qiyeanquanzhishu:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_qiyezhongxin:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_gangweiguanli:
                ToastUtils.show("暂未开放");
                break;
            case R.id.tv_zuzhijigou:
                ToastUtils.show("暂未开放");
                break;
        }
    }
}
