/*
 * Base activity for screens without a presenter: it sets the layout, binds views with ButterKnife,
 * registers with ActivityManager and offers ImmersionBar status-bar styles plus a reusable loading
 * dialog.
 */
package com.talrodor.changshaanpei.base.mvpbase.baseImpl;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.talrodor.changshaanpei.ActivityManager;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.dialogFragment.LoadingCustom;

public abstract class BaseActivityMvc extends AppCompatActivity {
    public String TAG = this.getClass().getSimpleName();
    private Unbinder bind;
    private LoadingCustom mLoadingCustom;
    protected abstract int getContentViewId();

    protected abstract void initViewAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        bind = ButterKnife.bind(this);
        // Registration with ActivityManager happens only after subclass setup returns.
        initViewAndData();
        ActivityManager.getAppInstance().addActivity(this);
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
    protected void onDestroy() {
        // Here super.onDestroy() runs first, then views are unbound, the status bar released and
        // the activity removed from ActivityManager.
        super.onDestroy();
        bind.unbind();
        ImmersionBar.with(this).destroy();
        ActivityManager.getAppInstance().removeActivity(this);
    }
    public void dismissLoadingDialog() {
        if (mLoadingCustom!=null){
            mLoadingCustom.dismiss();
        }
    }


    public void showLoadingDialog(String info) {
        // Any shown dialog is closed before the finishing check, so a call during finish still
        // hides the old dialog without showing a new one.
        dismissLoadingDialog();
        if (isFinishing()){
            return;
        }
        // Created once and reused for every later show.
        if (mLoadingCustom==null){
            mLoadingCustom=new LoadingCustom(this);
        }
        mLoadingCustom.showProgress(info,false);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }
}
