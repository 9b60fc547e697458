/*
 * Covers the speed gauge end to end and through its plain helpers. End to end, the test pulls
 * bytes from BackendRule's loopback server while the activity samples. It then lets one second of
 * main-looper time pass so the sampling tick sees that traffic. The helper test builds the
 * activity without setup(), because formatSpeed and speedToProgress need no views.
 */
package com.belrador.vpn.ui.speedtest

import android.os.Looper
import backend.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedTestActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    @Test
    fun gaugeShowsTheSpeedThisMachineReceives() {
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        // A megabyte over the loopback in the sampled second: at least 1 mb/s.
        URL("http://127.0.0.1:${BackendRule.port}/speedtest/download?size=1048576").readBytes()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val gauge = activity.binding!!.speedView
        assertTrue(gauge.unitText.toString() in listOf("mb/s", "gb/s"))
        assertTrue(gauge.speedText.toString().toFloat() > 0f)
        assertTrue(gauge.needleAngle > -15f)
    }

    @Test
    fun speedIsShownInDecimalUnitsAndTheNeedleStopsAtFullScale() {
        val activity = Robolectric.buildActivity(SpeedTestActivity::class.java).get()
        // Units are decimal: 1,000,000 still reads 1000.0 kb/s, so mb/s starts somewhere above it.
        // 1,234,567 reads 1.2 mb/s, rounded to one decimal.
        assertEquals("1000.0" to "kb/s", activity.formatSpeed(1_000_000L).toList().let { it[0] to it[1] })
        assertEquals("1.2" to "mb/s", activity.formatSpeed(1_234_567L).toList().let { it[0] to it[1] })
        assertEquals("2.5" to "gb/s", activity.formatSpeed(2_500_000_000L).toList().let { it[0] to it[1] })
        assertEquals(0f, activity.speedToProgress(0L))
        // Progress is clamped: 100,000,000 already fills the scale, and 300,000,000 stays at 1.
        assertEquals(1f, activity.speedToProgress(100_000_000L))
        assertEquals(1f, activity.speedToProgress(300_000_000L))
    }
}
