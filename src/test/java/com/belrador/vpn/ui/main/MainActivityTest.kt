/*
 * Tests the home screen. That covers the server name, the VPN state text and button, the
 * connect-mode tabs, the drawer's entries, the update dialog, the IP item, the premium entrances,
 * the report after a session, and back. The VPN state is pushed through VpnStateHolder.update and
 * the screen follows it asynchronously, so checks poll with idleUntil. The activity is built
 * lazily on first use, which is why some tests just read activity before acting. The VPN state and
 * the backend data are put back after each test.
 */
package com.belrador.vpn.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import backend.BackendRule
import com.belrador.vpn.App
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.about.AboutActivity
import com.belrador.vpn.ui.account.AccountActivity
import com.belrador.vpn.ui.faq.FaqActivity
import com.belrador.vpn.ui.idleUntil
import com.belrador.vpn.ui.location.LocationActivity
import com.belrador.vpn.ui.report.ReportActivity
import com.belrador.vpn.ui.speedtest.SpeedTestActivity
import com.belrador.vpn.ui.speedtest2.SpeedTest2Activity
import com.belrador.vpn.ui.subscribe.SubscribeActivity
import com.belrador.vpn.ui.web.WebActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.module.vpncore.base.VPN
import core.VpnStateHolder
import dialog.ForceUpdateDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    // ActivityTracker's counts outlive a test: a start it takes for a return from the background is dropped.
    private val activity by lazy {
        // setup() runs the whole start. Clearing afterwards leaves only the starts that the test
        // itself triggers.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(it).clearNextStartedActivities() }
    }
    private val home get() = activity.binding!!.mainContent

    @After
    fun reset() {
        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        BackendRule.reset()
    }

    /**
     * Takes the next started activity off the queue, while peekNextStartedActivity only looks at
     * it.
     */
    private fun started(): ComponentName? = shadowOf(activity).nextStartedActivity?.component

    /**
     * A tab's index equals Preferences.connectMode: tapping modeTwoView gives 2.
     */
    private fun modeSelected() = listOf(home.defaultModeView, home.modeOneView, home.modeTwoView, home.modeThreeView)
        .map { it.isSelected }

    @Test
    fun homeShowsTheSelectedServerTheStateAndTheModeTabs() {
        // The name fills in once the server list has come from the backend, which may take longer
        // than the default ten seconds.
        idleUntil(timeoutMs = 20_000) { home.serverName.text.startsWith("Local") }
        assertEquals(activity.getString(R.string.vpn_state_not_connected), home.vpnStateText.text)
        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        idleUntil { home.vpnStateText.text == activity.getString(R.string.vpn_state_connected) }
        // The button's selected state follows the connected state.
        assertTrue(home.vpnButton.isSelected)

        assertTrue(home.connectModeLayout.isShown)
        // On a fresh start the default tab is selected.
        assertEquals(listOf(true, false, false, false), modeSelected())
    }

    @Test
    fun aModeTabChoosesTheModeOnlyWhileTheVpnIsOff() {
        // Reading activity builds the screen before any tab is tapped.
        activity
        home.modeTwoView.performClick()
        idleUntil { modeSelected() == listOf(false, false, true, false) }
        assertEquals(2, Preferences.connectMode)

        // Connecting counts as on, so the tap below must change neither the preference nor the
        // tabs.
        VpnStateHolder.update(VPN.VPNState.CONNECTING)
        home.modeThreeView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, Preferences.connectMode)
        assertEquals(listOf(false, false, true, false), modeSelected())
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val menu = activity.binding!!.mainNav.navView.menu
        val screens = mapOf(
            R.id.nav_account to AccountActivity::class.java,
            R.id.nav_speed_test to SpeedTestActivity::class.java,
            R.id.nav_speed_test2 to SpeedTest2Activity::class.java,
            R.id.nav_faq to FaqActivity::class.java,
            R.id.nav_privacy to WebActivity::class.java,
            R.id.nav_about to AboutActivity::class.java,
        )
        // The drawer holds exactly these six items, so an unmapped new item makes the test fail.
        assertEquals(screens.size, menu.size())
        for ((id, screen) in screens) {
            menu.performIdentifierAction(id, 0)
            // Each screen starts asynchronously. started() then takes it off the queue, so the
            // next round waits for its own screen.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(screen.name, started()!!.className)
        }
    }

    @Test
    fun drawerOpensFromTheToolbarAndClosesFromItsHeader() {
        val main = activity.binding!!
        (0 until home.toolbar.childCount).map { home.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // Nothing draws here, so the drawer's slide is moved on by hand.
        idleUntil { main.drawerLayout.computeScroll(); main.drawerLayout.isDrawerOpen(main.mainNav.root) }
        // Opening the drawer logs a Setting_impression event to analytics.
        assertTrue(FirebaseAnalytics.getInstance(activity).events.any { it.first == "Setting_impression" })
        main.mainNav.navView.getHeaderView(0).findViewById<TextView>(R.id.close)!!.performClick()
        idleUntil { main.drawerLayout.computeScroll(); !main.drawerLayout.isDrawerOpen(main.mainNav.root) }
    }

    @Test
    fun aConfigWithANewerVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() {
        val app = RuntimeEnvironment.getApplication() as App
        // Built first, so the screen is already watching the config when the new one arrives.
        activity
        // versionCode 99 makes the config newer than the app, so the dialog must show. forced
        // makes it impossible to cancel.
        BackendRule.data("config.json", BackendRule.data("config.json").replace("\"configForceUpdate\": null",
            "\"configForceUpdate\": {\"forced\": true, \"message\": \"Please update\", \"versionCode\": 99, \"link\": \"com.example.next\"}"))
        runBlocking { app.configManager.fetchConfig() }
        idleUntil { activity.supportFragmentManager.findFragmentByTag("UpdateDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpdateDialog") as ForceUpdateDialogFragment
        assertEquals("Please update", dialog.binding.messageText.text)
        assertFalse(dialog.isCancelable)

        // Registers a store activity that accepts market links, so the button's intent resolves.
        val store = ComponentName("com.android.vending", "com.android.vending.Viewer")
        shadowOf(activity.packageManager).addActivityIfNotPresent(store)
        shadowOf(activity.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })
        dialog.binding.updateButton.performClick()
        // The link from the config becomes the package id in a market details URI.
        assertEquals("market://details?id=com.example.next", shadowOf(activity).nextStartedActivity.dataString)
        // A forced dialog stays up after its button is used.
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun whileConnectingTheIpItemOnlyShowsTheWaitToast() {
        // The state is set before home first builds the screen.
        VpnStateHolder.update(VPN.VPNState.CONNECTING)
        home.toolbar.menu.performIdentifierAction(R.id.ip, 0)
        assertEquals(activity.getString(R.string.connecting_wait), ShadowToast.getTextOfLatestToast())
        // Only the toast appears, and no screen is started.
        assertNull(started())

        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        home.toolbar.menu.performIdentifierAction(R.id.ip, 0)
        assertEquals(LocationActivity::class.java.name, started()!!.className)
    }

    @Test
    fun premiumEntrancesOpenTheSubscribeScreenForAnUnpaidUser() {
        assertTrue(home.toolbar.menu.findItem(R.id.premium).isVisible)
        home.toolbar.menu.performIdentifierAction(R.id.premium, 0)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The subscribe screen learns which entrance opened it through the entrance extra.
        assertEquals("home_pro", shadowOf(activity).nextStartedActivity.getStringExtra("entrance"))

        // The entrances' actor takes one at a time: a tap while it still finishes the first is dropped, so tap again.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null || !activity.binding!!.mainNav.goPremium.performClick() }
        val subscribe = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, subscribe.component!!.className)
        assertEquals("setting_pro", subscribe.getStringExtra("entrance"))
    }

    @Test
    fun aSessionThatEndsOpensTheReportAFailedConnectDoesNot() {
        activity
        VpnStateHolder.update(VPN.VPNState.CONNECTING)
        // A failure that drops back to off means the tunnel never came up, so no report follows.
        VpnStateHolder.update(VPN.VPNState.CONNECT_FAIL)
        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        idleUntil { home.vpnStateText.text == activity.getString(R.string.vpn_state_not_connected) }
        assertNull(started())

        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        idleUntil { home.vpnStateText.text == activity.getString(R.string.vpn_state_connected) }
        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        // The report starts only after the state leaves CONNECTED.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ReportActivity::class.java.name, started()!!.className)
    }

    @Test
    fun backSendsTheAppToTheBackgroundInsteadOfClosingHome() {
        // Home handles back itself instead of finishing the way an activity does by default.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
