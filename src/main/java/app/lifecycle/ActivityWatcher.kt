/*
 * An observer with empty callbacks: registering it changes no state and has no effect on the
 * activities it sees.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle callbacks that App registers; they watch every activity and act on none.
 */
object ActivityWatcher : Application.ActivityLifecycleCallbacks {
    /**
     * savedInstanceState is nullable because a fresh start passes no saved state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
