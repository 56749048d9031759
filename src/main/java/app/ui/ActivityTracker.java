/*
 * Tracks which activity was most recently resumed in the app, so other code can reach it without
 * holding a strong reference. A caller must run init with any context first. Init stores the
 * application context in a shared static field and registers lifecycle callbacks once. After that,
 * each resume replaces the weak reference that getCurrentActivity reads.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    /**
     * Weak so a tracked activity can still be garbage collected; it is replaced on each resume and
     * never cleared on pause or destroy.
     */
    public WeakReference<Activity> activityRef;
    public static volatile Application application;

    public static class SingletonHolder {
        public static ActivityTracker instance = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return instance;
        }
    }

    public ActivityTracker() {
    }

    /**
     * The null check runs under the lock, so concurrent callers register the callbacks only once;
     * because application is static, a later call on any instance returns early.
     */
    synchronized public void init(Context context) {
        if (application != null) {
            return;
        }
        application = (Application) context.getApplicationContext();
        registerLifecycleCallbacks();
    }

    public Activity getCurrentActivity() {
        // Returns null before the first resume, or once the last resumed activity has been
        // collected.
        WeakReference<Activity> ref = activityRef;
        return ref == null ? null : ref.get();
    }

    public final void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activityRef != null) {
                    activityRef.clear();
                }
                activityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static ActivityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    public static Application getApplication() {
        return application;
    }
}
