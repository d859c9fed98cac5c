/*
 * Singleton that tracks started activities on a stack, dropping destroyed ones each time a new one
 * is added.
 */
package com.u9.ueslive.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈
 */
public class AppManager {
    /**
     * Created eagerly, so every caller shares this one stack.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    /** 入栈，同时移出已销毁的Activity */
    public void addActivity(Activity activity) {
        // Removing destroyed activities first keeps the stack from holding dead ones.
        // Activity.isDestroyed needs Android API 17 or later.
        activityStack.removeIf(Activity::isDestroyed);
        activityStack.add(activity);
    }
}
