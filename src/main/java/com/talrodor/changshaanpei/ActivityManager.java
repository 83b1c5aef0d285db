package com.talrodor.changshaanpei;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of live activities: the base activities add themselves in onCreate and remove
 * themselves in onDestroy, and finishAllActivity closes them all (on logout or account deletion).
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();

    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every activity on the stack, newest first, and empties it. */
    public void finishAllActivity() {
        List<Activity> activities = new ArrayList<>(mActivities);
        mActivities.clear();
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                activities.get(i).finish();
            }
        }
    }
}
