/*
 * Keeps a static stack of activities so they can be finished one at a time, by class, or all
 * together. The stack is created along with the single instance inside getAppManager, so every use
 * must go through that method first. Activities must add themselves. finishActivity removes an
 * activity from the stack, and finishAllActivity empties it.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
            activityStack = new Stack<>();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束指定的Activity，并从堆栈移除
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Finish is skipped for an activity that is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy, because finishActivity removes items from the stack while it
        // runs.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Only an exact class match is finished; subclasses of cls are left alone.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop, not during it, so the iteration is not broken by
        // removals.
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
