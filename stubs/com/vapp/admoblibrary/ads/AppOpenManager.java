// Stand-in for com.vapp.admoblibrary.ads.AppOpenManager of the unserved vapp admob library (an ad
// service): it keeps the switch and the set of activities whose app-open ad is disabled; no
// app-open ad ever fills here, so none is ever shown.
package com.vapp.admoblibrary.ads;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static AppOpenManager instance;

    private final Set<Class<?>> disabledAppOpenList = new HashSet<>();
    private boolean isAppResumeEnabled = true;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void init(Application application, String appOpenAdId) {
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
}
