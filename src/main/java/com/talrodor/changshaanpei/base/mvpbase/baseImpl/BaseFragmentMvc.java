/*
 * Base fragment without a presenter: it inflates the layout from getContentViewId, binds
 * ButterKnife views in onViewCreated and then passes the view to initViewAndData. It also runs a
 * one-time firstLoad hook when the fragment first becomes visible, driven by setUserVisibleHint
 * and onResume through shared flags. The binding is released in onDestroyView.
 */
package com.talrodor.changshaanpei.base.mvpbase.baseImpl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base MVC 结构
 * */

public abstract class BaseFragmentMvc   extends Fragment{
    /**
     * True between onViewCreated and onDestroyView; setUserVisibleHint only triggers loading while
     * it is set.
     */
    private boolean isViewCreate = false;
    private boolean isViewVisible = false;
    /**
     * Cleared by the first visibleToUser call, so firstLoad runs at most once per instance, even
     * when the view is destroyed and created again.
     */
    private boolean isFirst = true;

    public String TAG = getClass().getSimpleName();

    private Context context;

    /**
     * Returns the context saved in onAttach, which is null before the first attach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    private Unbinder bind;

    /**
     * view 是否准备就绪
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreate = true;
        bind = ButterKnife.bind(this, view);

        initViewAndData(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(getContentViewId(), container, false);
    }

    protected abstract void initViewAndData(View view);

    protected abstract int getContentViewId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 可见时触发首次加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isViewVisible = isVisibleToUser;
        if (isVisibleToUser && isViewCreate == true) {
            visibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewVisible) {
            visibleToUser();
        }
    }

    protected void firstLoad() {
    }

    protected void visibleToUser() {
        if (isFirst) {
            firstLoad();
            isFirst = false;
        }
    }

    @Override
    public void onDestroyView() {
        bind.unbind();
        isViewCreate = false;
        super.onDestroyView();
    }

}
