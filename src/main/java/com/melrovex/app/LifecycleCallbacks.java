package com.melrovex.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the application when it comes to the foreground (its first activity starts) and when it
 * goes to the background (its last started activity stops).
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private int startedActivities;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            MelrovexApplication.getInstance().onAppInForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            MelrovexApplication.getInstance().onAppInBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
