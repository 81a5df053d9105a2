/*
 * Keeps one process-wide stack of activities: addActivity pushes an activity on top, and
 * removeActivity takes out its first match wherever it sits.
 */
package com.elnonor.auction;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
