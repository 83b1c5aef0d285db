/*
 * Base fragment for presenter-backed pages that also implements BaseView. The lifecycle runs
 * onAttach (keeps the context), onCreateView (inflates the layout), onViewCreated (binds views),
 * then onActivityCreated, which creates the presenter and runs initViewAndData on the inflated
 * view. It adds a one-time lazy load: firstLoad() runs the first time the fragment is both visible
 * and has a view, tracked by isFirst, isViewCreate and isViewVisible.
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

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public String TAG = this.getClass().getSimpleName();
    public static final String PARAM = "param";
    public String mParam;
    private P presenter;
    private Context context;
    private Unbinder bind;
    private LoadingCustom mLoadingCustom;

    protected abstract int getContentViewId();

    protected abstract void initViewAndData(View view);

    public abstract P initPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getContext() {
        // Returns the context stored in onAttach; null before attach, and nothing here clears it
        // afterwards.
        return context;
    }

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
        presenter = initPresenter();
        initViewAndData(getView());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(getContentViewId(), container, false);
        LogUtils.e(TAG, "onCreateView");
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        LogUtils.d(TAG, "onAttach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(TAG, "setUserVisibleHint");
        this.isViewVisible = isVisibleToUser;
        // Example: in a pager the hint may arrive true before onViewCreated; isViewCreate is false
        // so nothing runs yet, but isViewVisible stays true and the later onResume triggers
        // firstLoad().
        if (isVisibleToUser && isViewCreate) {
            visibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // Fires only after setUserVisibleHint(true); a fragment that never gets that hint never
        // calls firstLoad().
        if (isViewVisible) {
            visibleToUser();
        }
    }

    /**
     * isFirst is never reset, so firstLoad() runs once per fragment instance even if its view is
     * destroyed and recreated.
     */
    private boolean isFirst = true;
    private boolean isViewCreate = false;
    private boolean isViewVisible = false;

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
        if (presenter != null) {
            // The presenter is detached but kept; the next onActivityCreated replaces it if the
            // view is created again.
            presenter.detach();
        }
        bind.unbind();
        // Cleared so a visibility hint arriving while there is no view does not trigger the lazy
        // load.
        isViewCreate = false;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        dismissLoadingDialog();
        super.onStop();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingCustom != null) {
            mLoadingCustom.dismiss();
        }

    }

    @Override
    public void showLoadingDialog(String info) {
        dismissLoadingDialog();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingCustom == null) {
            mLoadingCustom = new LoadingCustom(getActivity());
        }
        mLoadingCustom.showProgress(info, false);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void onRefreshCompleted(SmartRefreshLayout mSmartRefresh) {
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            mSmartRefresh.finishRefresh();
        } else if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore();
        }
    }


}
