/*
 * Keeps the Application passed to init in a static field and, through activity lifecycle callbacks
 * registered on it, a weak reference to the activity most recently resumed. getApp gives null and
 * getTopActivity gives nothing until init has run. Of the callbacks, only onActivityResumed does
 * any work.
 */
package tw.com.nornenix.android.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the Application (set by MyApplication) and the activity last resumed, which
 * PermissionUtils asks for permissions.
 */
public class Utils {
    private static Application sApp;
    /**
     * Starts as an empty reference, so getTopActivity gives null rather than throwing before the
     * first resume. The reference is weak so the tracked activity can still be collected.
     */
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    public static void init(Application app) {
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    static Activity getTopActivity() {
        return sTopActivity.get();
    }
}
