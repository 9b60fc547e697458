/*
 * Runs the second speed test screen against BackendRule's download. It waits, via idleUntil, for
 * the action button to become visible again, which marks the end of a test run. Each test gets its
 * binding from an activity built lazily on first use.
 */
package com.belrador.vpn.ui.speedtest2

import android.view.View
import backend.BackendRule
import com.belrador.vpn.ui.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedTest2ActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    private val binding by lazy { Robolectric.buildActivity(SpeedTest2Activity::class.java).setup().get().binding!! }

    @Test
    fun measuresTheDownloadServedHere() {
        // The download runs in real time; the 500 ms sampling and the 10 s cap follow the main looper's clock.
        idleUntil { binding.actionButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.progress.visibility)
        // The text is the figure followed by " Mbps". Stripping the suffix must leave a number
        // above zero.
        assertTrue(binding.speed.text.toString().removeSuffix(" Mbps").toFloat() > 0f)
        assertTrue(binding.ping.text.startsWith("Ping "))
    }

    @Test
    fun reachingTheTenSecondCapStillFinishesTheTest() {
        // Waiting for a nonzero speed first makes sure the download has begun before the clock is
        // pushed toward the cap.
        idleUntil { binding.speed.text.toString() != "0.00 Mbps" }
        idleUntil(Duration.ofSeconds(10)) { binding.actionButton.visibility == View.VISIBLE }
    }
}
