/*
 * Base activity for presenter-backed screens: it sets the layout, binds views with ButterKnife,
 * creates the presenter through initPresenter() and registers itself with ActivityManager while
 * alive. It implements the BaseView loading-dialog and refresh callbacks so presenters can drive
 * them, and styles the status bar through ImmersionBar. onDestroy undoes the setup, detaching the
 * presenter before the views are unbound.
 */
package com.talrodor.changshaanpei.base.mvpbase.baseImpl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.dialogFragment.LoadingCustom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    public String TAG = this.getClass().getSimpleName();
    public Intent mIntent;
    private P mPresenter;
    private Unbinder bind;
    private LoadingCustom mLoadingCustom;
    /**
     * Set to this in onCreate; getActivity() returns null before that.
     */
    private Activity mActivity;

    protected abstract int getContentViewId();

    protected abstract void initViewAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppInstance().addActivity(this);

        mActivity=this;
        setContentView(getContentViewId());
        // Binding needs the layout set on the line above.
        bind= ButterKnife.bind(this);
        mPresenter = initPresenter();
        mIntent=getIntent();
        // Runs last so bound views, the presenter and mIntent are all set when subclass setup code
        // reads them.
        initViewAndData();
    }

    /**
     * 白色状态栏，深色字体
     */
    public void useWhiteStatusBar(){
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    /**
     * 全面屏(整个屏幕)
     */
    public void usefullScreenIntrudeBar(){
        ImmersionBar.with(this).fullScreen(true).init();
    }
    /**
     * 透明状态栏
     */
    public void useIntrudeBar() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //配置变化时重新更新状态栏的状态
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The dialog object is kept and reused by the next showLoadingDialog().
        dismissLoadingDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getAppInstance().removeActivity(this);
        if (mPresenter != null) {
            // Detached before views are unbound; the field is then nulled so getPresenter()
            // returns null afterwards.
            mPresenter.detach();
            mPresenter = null;
        }
        bind.unbind();
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract P initPresenter();


    @Override
    public void dismissLoadingDialog() {
        if (mLoadingCustom!=null){
            mLoadingCustom.dismiss();
        }
    }
    @Override
    public void showLoadingDialog(String info) {
        // Any current dialog is closed first, then nothing is shown if the activity is finishing;
        // one LoadingCustom is created lazily and reused.
        dismissLoadingDialog();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingCustom==null){
            mLoadingCustom=new LoadingCustom(this);
        }
        mLoadingCustom.showProgress(info,false);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void onRefreshCompleted(SmartRefreshLayout mSmartRefresh) {
        // Ends whichever action is running, pull-down refresh or load-more; any other state is
        // left alone.
        if (mSmartRefresh.getState() == RefreshState.Refreshing){
            mSmartRefresh.finishRefresh();
        }else if (mSmartRefresh.getState() == RefreshState.Loading){
            mSmartRefresh.finishLoadMore();
        }
    }
}
