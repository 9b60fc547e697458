/*
 * Lifecycle listener that tracks live activities and a count of started ones to tell when the app
 * returns from the background. On such a return it launches StartActivity; otherwise app
 * activities get their regular start hook. All state is static, shared through INSTANCE.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.belrador.vpn.ui.base.AppActivity;
import com.belrador.vpn.ui.start.StartActivity;

import java.util.ArrayList;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Holds each created activity until its destroy callback; a non-empty list means some activity
     * still exists.
     */
    public static final ArrayList<Activity> activities = new ArrayList<>();
    public static boolean firstLaunch = true;
    /**
     * Rises on each start and falls on each stop, so 0 means no activity is visible.
     */
    public static int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Returning from background: show the start screen again
        if ((activities.size() > 0 && startedCount == 0) && !firstLaunch) {
            Logger.log(activity + " onStart, start StartActivity");
            activity.startActivity(new Intent(activity, StartActivity.class));
        } else if (activity instanceof AppActivity) {
            ((AppActivity) activity).onRegularStart();
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
        startedCount++;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount--;
    }
}
