/*
 * Checks the report screen against the live VPN state and against what each rating leads to, with
 * BackendRule behind the app's network calls for the whole class. Tests change VpnStateHolder
 * directly, and the @After hook sets it back to NOT_CONNECTED because the holder is shared beyond
 * one test. Ratings are simulated by clicking the rating bar's child views. Each outcome is read
 * off the next started intent, which depends on which VIEW handlers the shadow package manager has
 * been told about.
 */
package com.belrador.vpn.ui.report

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import backend.BackendRule
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.idleUntil
import com.module.vpncore.base.VPN
import core.VpnStateHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    private val activity by lazy { Robolectric.buildActivity(ReportActivity::class.java).setup().get() }

    @After
    fun notConnected() = VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)

    /**
     * createdFromResId is the resource Robolectric recorded when the drawable was made, so the
     * checks compare resource ids, not pixels.
     */
    private fun iconRes() = shadowOf(activity.binding!!.statusIcon.drawable).createdFromResId

    private fun rate(stars: Int): Intent? {
        // Children are zero-based, so rate(3) clicks index 2. The result is null when the click
        // started nothing.
        activity.binding!!.ratingBar.getChildAt(stars - 1).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    // Robolectric resolves nothing unless told: an app that handles VIEW intents of this scheme.
    private fun installViewer(pkg: String, scheme: String) {
        val component = ComponentName(pkg, "$pkg.Viewer")
        val pm = shadowOf(activity.packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    @Test
    fun showsTheStatusIconByVpnStateAndTheServer() {
        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        assertEquals(R.drawable.ic_i_check, iconRes())
        VpnStateHolder.update(VPN.VPNState.CONNECTING)
        // The looper is drained so that any update the state change posted to the main thread has
        // run before the icon is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.i_error, iconRes())
        // The server name fills in later, so the test waits up to 20 s for it rather than
        // asserting once.
        idleUntil(timeoutMs = 20_000) { activity.binding!!.serverName.text.startsWith("Local ") }
    }

    @Test
    fun threeStarsMailFeedbackFiveOpenTheStore() {
        val mail = rate(3)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@mail.example", mail.dataString)

        // A handler for the market scheme is registered under that package, and five stars are
        // then expected to target the package explicitly.
        installViewer("com.android.vending", "market")
        val store = rate(5)!!
        assertEquals("market://details?id=com.belrador.vpn", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        assertTrue(Preferences.ratedApp)
    }

    @Test
    fun withoutTheStoreAppFourStarsOpenTheStoreWebPageOrNothing() {
        // With no handler for either scheme installed, four stars start nothing at all.
        assertNull(rate(4))
        installViewer("browser", "https")
        assertEquals("https://play.google.com/store/apps/details?id=com.belrador.vpn", rate(4)!!.dataString)
    }
}
