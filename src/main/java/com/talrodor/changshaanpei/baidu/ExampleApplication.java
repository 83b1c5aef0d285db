/*
 * Application class that keeps a static reference to itself, sets up LeakCanary and a network
 * monitor at startup, and holds app-wide static settings for liveness checks and sound. It also
 * keeps a map of activities keyed by name so that all registered ones can be finished at once.
 */
package com.talrodor.changshaanpei.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.squareup.leakcanary.LeakCanary;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExampleApplication extends Application {

    public String cacheData;
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static List<String> livenessColorList = new ArrayList<>();
    // 语音模块是否开启
    public static boolean isOpenSound = true;
    // 是否开启录屏版本
    public static boolean isOpenVideoRecord = false;
    private static ExampleApplication exampleApplication;
    /**
     * Keyed by name, so adding a second activity under the same name replaces the first, and
     * destroyAllActivitys no longer finishes the replaced one.
     */
    private static Map<String, Activity> destroyMap = new HashMap<String, Activity>();
    public static ExampleApplication getInstance() {
        if(exampleApplication==null){
            exampleApplication=new ExampleApplication();
        }
        return exampleApplication;
    }
    public static List<String> phoneList=new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance returns the running application.
        exampleApplication = this;
        // Runs before the LeakCanary process check, so it also runs in the analyzer process.
        disableAPIDialog();
        // LeakCanary analyses heaps in its own process; returning here keeps that process from
        // installing LeakCanary again and from starting the network monitor.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
        NetWorkMonitorManager.getInstance().init(this);
    }

    public static void addDestroyActivity(Activity activity, String activityName){
        destroyMap.put(activityName, activity);
    }

    public static void removeDestroyActivity(String activityName){
        destroyMap.remove(activityName);
    }

    public static void destroyAllActivitys(){
        for(String activityName : destroyMap.keySet()){
            // finish only asks each activity to close; entries stay in the map until
            // removeDestroyActivity removes them.
            destroyMap.get(activityName).finish();
        }
    }

    // 通过反射关闭 Android P 及以上的隐藏 API 警告弹窗
    private void disableAPIDialog() {
        // The hidden API warning exists only from Android P, so earlier versions return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so invoke takes null as its target. The flag is
            // then set to true on the returned object so the warning counts as already shown. Any
            // reflection failure is caught and printed, and startup continues.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
