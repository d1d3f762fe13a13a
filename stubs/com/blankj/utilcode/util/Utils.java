// Stand-in: blankj's Utils set-up.
package com.blankj.utilcode.util;

import android.app.*;
import android.os.Bundle;

import java.util.*;

public class Utils {

    static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                ACTIVITIES.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }

            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        });
    }

    public static Application getApp() {
        return sApp;
    }
}
