/*
 * Base fragment for presenter-backed pages that implements BaseView. onAttach keeps the context,
 * onCreateView inflates the layout, onViewCreated binds views, and onActivityCreated builds the
 * presenter and hands the inflated view to initViewAndData. A one-time lazy load calls firstLoad()
 * the first time the fragment is visible while its view exists, using the flags isFirst,
 * isViewCreate and isViewVisible.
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

public abstract class BaseFragment2<P extends BasePresenter> extends Fragment implements BaseView {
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
        // The context saved in onAttach; null until attach, and not cleared here later.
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
        // The container is not attached to here; the fragment manager adds the returned view
        // itself.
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
        // Example: a pager may send true before onViewCreated; with isViewCreate false nothing
        // runs, but isViewVisible is remembered and onResume later calls visibleToUser().
        if (isVisibleToUser && isViewCreate) {
            visibleToUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
        // Depends on an earlier setUserVisibleHint(true); without that hint firstLoad() is never
        // reached.
        if (isViewVisible) {
            visibleToUser();
        }
    }

    /**
     * isFirst stays false once set, so firstLoad() happens once per instance, not once per created
     * view.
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
            // Detached, not nulled; a later onActivityCreated creates a fresh presenter when the
            // view returns.
            presenter.detach();
        }
        bind.unbind();
        // With no view, a visible hint must not start the lazy load, so the flag is dropped here.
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
