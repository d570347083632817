// Stand-in for com.vapp.admoblibrary.ads.AppOpenManager of the unserved vapp admob library (an ad
// service): it keeps the switch and the set of activities whose app-open ad is disabled, and when
// the app comes back to the foreground on an activity that allows it, asks for an app-open ad that
// never fills here, so none is ever shown.
package com.vapp.admoblibrary.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    private static AppOpenManager instance;

    private final Set<Class<?>> disabledAppOpenList = new HashSet<>();
    private final Set<Activity> startedActivities = new HashSet<>();
    private boolean isAppResumeEnabled = true;
    private Application application;
    private String appResumeAdId;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void init(Application application, String appOpenAdId) {
        if (this.application != application) {
            if (this.application != null) {
                this.application.unregisterActivityLifecycleCallbacks(this);
            }
            startedActivities.clear();
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
        this.appResumeAdId = appOpenAdId;
    }

    public boolean isAppResumeEnabled() {
        return isAppResumeEnabled;
    }

    public void setAppResumeEnabled(boolean appResumeEnabled) {
        isAppResumeEnabled = appResumeEnabled;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledAppOpenList.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledAppOpenList.remove(activityClass);
    }

    private void showAdIfAvailable(Activity activity) {
        if (!isAppResumeEnabled || disabledAppOpenList.contains(activity.getClass())) {
            return;
        }
        Log.d(TAG, "app-open " + appResumeAdId + ": no fill, nothing shown on "
                + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first started activity after none were started: the app came to the foreground.
        if (startedActivities.isEmpty()) {
            showAdIfAvailable(activity);
        }
        startedActivities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities.remove(activity);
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
