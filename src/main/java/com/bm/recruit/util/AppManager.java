/*
 * Keeps an eagerly created singleton list of the activities that callers register, so they can be
 * finished one at a time, by class, or all together.
 */
package com.bm.recruit.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开的界面，便于统一关闭
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activityStack = new ArrayList<Activity>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, and remove takes out only the first matching entry.
        activityStack.add(activity);
    }

    /** 关闭并移除 activity **/
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 关闭该类的所有界面 **/
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity(Activity) removes from the list; matching is
        // by exact class, so subclasses are left open.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Iterator<Activity> it = new ArrayList<Activity>(activityStack).iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop also drops activities that were already finishing and so were
        // skipped above.
        activityStack.clear();
    }
}
