/*
 * Base fragment for screens that have a presenter of type P and also act as their BaseView. The
 * lifecycle order matters: onCreateView inflates the layout once and reuses it, onViewCreated
 * binds ButterKnife views, and onActivityCreated creates the presenter before calling
 * initViewAndData, so subclasses can already use getPresenter there. It uses the same visibility
 * flags as the MVC base to run firstLoad once. It also manages a lazily created loading dialog,
 * which onStop hides, and finishes SmartRefreshLayout refresh or load-more states. onDestroyView
 * detaches the presenter and unbinds the views.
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

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.dialogFragment.LoadingCustom;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 带Presenter 和view 的基类
 * */

public abstract class HomeBaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private P presenter;

    public String TAG = getClass().getSimpleName();

    public static final String PARAM = "param";
    public String mParam;

    private Unbinder bind;

    private Context context;
    /**
     * Cached root view. Once inflated, it is returned from every later onCreateView, so the layout
     * is not inflated again when the view is recreated.
     */
    private  View view;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getContext() {
        return context;
    }

    private LoadingCustom mLoadingCustom;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.e(TAG, "onViewCreated");

        isViewCreate = true;
        bind = ButterKnife.bind(this, view);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(TAG, "onActivityCreated");

        // The presenter is created here, after the view exists and before initViewAndData. Each
        // call replaces any earlier presenter.
        presenter = initPresenter();
        initViewAndData(getView());
    }

    protected abstract void initViewAndData(View view);

    protected abstract int getContentViewId();

    public abstract P initPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(getContentViewId(), container, false);
        }
        LogUtils.e(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        LogUtils.d(TAG, "onAttach");
    }


    private boolean isViewCreate = false;
    private boolean isViewVisible = false;
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(TAG, "setUserVisibleHint");
        isViewVisible = isVisibleToUser;
        // If the hint arrives before the view is created, nothing runs here; onResume picks it up
        // later because isViewVisible is already true.
        if (isVisibleToUser && isViewCreate == true) {
            visibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        if (isViewVisible) {
            visibleToUser();
        }
    }

    protected void firstLoad() {
        LogUtils.d(TAG, "firstLoad");
    }

    protected void visibleToUser() {
        if (isFirst) {
            firstLoad();
            LogUtils.d(TAG, "visibleToUser");
            isFirst = false;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound; the field itself is kept until
        // the next onActivityCreated replaces it.
        if (presenter != null) {
            presenter.detach();
        }

        bind.unbind();
        isViewCreate = false;
        super.onDestroyView();
    }
//    页面停止时隐藏加载框
    @Override
    public void onStop() {
        this.dismissLoadingDialog();
        super.onStop();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingCustom != null) {
            mLoadingCustom.dismiss();
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Any dialog already showing is dismissed first. A LoadingCustom is created only when the
        // activity is present and not finishing, and the same instance is reused on later calls.
        dismissLoadingDialog();
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (null == mLoadingCustom) {
                mLoadingCustom = new LoadingCustom(getActivity());
            }
            mLoadingCustom.showProgress(msg,false);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 判断是否刷新或者内部结束
     * */
    @Override
    public void onRefreshCompleted(SmartRefreshLayout refreshLayout) {
        // Only the refresh or load-more state that is active is finished; in any other state the
        // layout is left untouched.
        if(refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }else if(refreshLayout.getState() == RefreshState.Loading){
            refreshLayout.finishLoadMore();
        }
    }


}
