package com.renritix.driver.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities.
 */
public class BaseAppManager {
    private static final BaseAppManager instance = new BaseAppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static BaseAppManager getInstance() {
        return instance;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity above the task's root, the oldest one still open. */
    public void clearBackActivities() {
        while (activities.size() > 1) {
            activities.remove(activities.size() - 1).finish();
        }
    }
}
