/*
 * Tests ActivityTracker's start handling. A first start runs the screen's own impression hook. A
 * return from the background sends the user to StartActivity without repeating the hook.
 */
package app.core

import backend.BackendRule
import com.belrador.vpn.ui.start.StartActivity
import com.belrador.vpn.ui.subscribe.SubscribeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    /**
     * Analytics events recorded in the test environment, as pairs whose first part is the event
     * name.
     */
    private val events get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events

    // Robolectric keeps statics between tests: start as a fresh process would.
    @Before
    fun freshProcess() {
        ActivityTracker.firstLaunch = true
        ActivityTracker.startedCount = 0
        ActivityTracker.activities.clear()
        events.clear()
    }

    private fun impressions() = events.count { it.first == "Subscribe_impression" }

    @Test
    fun aRegularStartRunsTheScreensHookAReturnFromTheBackgroundOpensTheSplashInstead() {
        val screen = Robolectric.buildActivity(SubscribeActivity::class.java).setup()
        assertEquals(1, impressions())
        // A regular first launch starts no other activity.
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        // Stopping and then starting the same activity simulates leaving the app and coming back;
        // the count staying at 1 shows the hook did not run again.
        screen.pause().stop().start()
        assertEquals(StartActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertEquals(1, impressions())
    }
}
