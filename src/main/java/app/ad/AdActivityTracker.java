/*
 * Lets ad code find a live activity to show on. Registered as lifecycle callbacks, one shared
 * static list gains an entry when an activity is created and loses it when the activity is
 * destroyed. getCurrentActivity then picks from that list, preferring an exact instance of
 * targetActivityClass. Only the create and destroy callbacks change state; the rest only check
 * their arguments.
 */
package app.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps live activities in creation order, from onActivityCreated until onActivityDestroyed, and
 * holds strong references to them until then.
 */
public final class AdActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The instance to register; the list and target class are static, so every instance would
     * share them anyway.
     */
    public static final AdActivityTracker INSTANCE = new AdActivityTracker();

    public static final LinkedList<Activity> activities = new LinkedList();

    /**
     * Null means no preference. The match uses exact class equality, so an instance of a subclass
     * of the set class is not picked.
     */
    public static Class<? extends Activity> targetActivityClass = null;

    /**
     * Returns the first tracked activity of {@code targetActivityClass} if one is set and found,
     * otherwise the earliest tracked activity; null when no activity is tracked.
     */
    public final Activity getCurrentActivity() {
        // Every read and write of the list locks on the list itself. targetActivityClass is read
        // without that lock.
        synchronized (activities) {
            Activity targetActivity = null;
            // This check comes first so that getFirst below never runs on an empty list, where it
            // would throw NoSuchElementException.
            if (activities.isEmpty()){
                return null;
            }
            if (targetActivityClass != null) {
                // The scan starts from the oldest entry, so the earlier of two live instances
                // wins; e.g. [Main, Vpn#1, Vpn#2] with target Vpn returns Vpn#1.
                Iterator iterator = activities.iterator();
                while (iterator.hasNext()) {
                    Activity activity = (Activity) iterator.next();
                    if (Intrinsics.areEqual(activity.getClass(),targetActivityClass)) {
                        targetActivity = activity;
                        break;
                    }
                }
                if (targetActivity!=null){
                    return targetActivity;
                }
            }
            // With no target class set, or no tracked match, this falls back to the earliest
            // created activity still tracked.
            return activities.getFirst();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A null activity fails this check before the list is touched.
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (activities) {
            // Added at the tail, which keeps the list in creation order for the fallback in
            // getCurrentActivity.
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (activities) {
            // Removes only the first equal entry, which pairs with the one add made per creation.
            activities.remove(activity);
        }
    }

    /**
     * Pausing or stopping removes nothing, so a background activity that is still alive can still
     * be returned.
     */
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
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
