/*
 * Checks where the splash screen sends the user, depending on whether privacy consent is stored:
 * to the privacy page on a first launch, and to the home screen once consent is accepted. Both
 * tests collect every activity the splash started and expect the splash to finish itself.
 */
package com.belrador.vpn.ui.start

import backend.BackendRule
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.idleUntil
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.privacy.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    // What the screen started, leaving out a splash that ActivityTracker starts for a return from the background.
    private fun started(start: StartActivity) = generateSequence { shadowOf(start).nextStartedActivity }
        .map { it.component!!.className }.filter { it != StartActivity::class.java.name }.toList()

    @Test
    fun firstLaunchShowsThePrivacyPage() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(listOf(PrivacyActivity::class.java.name), started(start))
        assertTrue(start.isFinishing)
    }

    @Test
    fun onceAcceptedTheSplashLeadsToHome() {
        Preferences.privacyAccepted = true
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // The accepted path does not finish at once, so the test waits up to 20 s for isFinishing
        // before reading what was started.
        idleUntil(timeoutMs = 20_000) { start.isFinishing }
        assertEquals(listOf(MainActivity::class.java.name), started(start))
        assertTrue(start.isFinishing)
    }
}
