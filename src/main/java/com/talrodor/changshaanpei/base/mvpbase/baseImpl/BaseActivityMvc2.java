/*
 * Minimal base activity without presenter or loading dialog: it sets the layout, binds views with
 * ButterKnife, runs subclass setup and registers with ActivityManager, undoing the binding and
 * registration in onDestroy.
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

public abstract class BaseActivityMvc2 extends AppCompatActivity {
    public String TAG = this.getClass().getSimpleName();
    private Unbinder bind;
    protected abstract int getContentViewId();

    protected abstract void initViewAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView so the annotated views exist, and precede
        // initViewAndData(), which reads them.
        bind = ButterKnife.bind(this);
        initViewAndData();
        // Registration happens only after subclass setup returns.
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
        super.onDestroy();
        // bind is set in onCreate; unbinding runs after super.onDestroy() and before removal from
        // ActivityManager.
        bind.unbind();
        ImmersionBar.with(this).destroy();
        ActivityManager.getAppInstance().removeActivity(this);
    }
}
