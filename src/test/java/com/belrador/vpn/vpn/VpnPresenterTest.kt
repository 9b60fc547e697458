/*
 * Exercises the home screen's VPN button through connect, disconnect, connect failure and timed
 * disconnect. VpnStatusService is built by Robolectric and handed to the app's bind call. Shared
 * state in VpnStateHolder and VpnLogHolder is reset before and after each test. setUp answers the
 * VPN consent check as already granted unless a test overrides it. Each test first waits in
 * openHome for the current server, location and connect modes, then builds MainActivity. It
 * compares both the state text and the notification title with the same string resources.
 */
package com.belrador.vpn.vpn

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendRule
import com.belrador.vpn.App
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.idleUntil
import com.belrador.vpn.ui.main.MainActivity
import com.library.network.model.Server
import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN
import core.VpnStateHolder
import vpnstate.VpnLogHolder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class VpnPresenterTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    /**
     * This is a getter rather than a stored value, so each access reads the application
     * Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var service: ServiceController<VpnStatusService>
    private lateinit var home: MainActivity

    // The state store outlives an App under Robolectric: each test starts and leaves it fresh.
    @Before
    @After
    fun resetState() {
        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        VpnStateHolder.listeners.clear()
        VpnLogHolder.connectionLog.clear()
    }

    @Before
    fun setUp() {
        // The user has agreed to the VPN before (the first test asks), and Robolectric binds no service by
        // itself: VpnHelper's bind gets this one.
        ShadowVpnService.setPrepareResult(null)
        // Only create() is run here; the service's start command is delivered by hand in the first
        // test.
        service = Robolectric.buildService(VpnStatusService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VpnStatusService::class.java), service.get().onBind(Intent())
        )
    }

    /** The home screen once the best server is in; given a change, the first server so changed is picked, as in the server list. */
    private fun openHome(server: ((Server) -> Server)? = null) {
        idleUntil {
            app.vpsManager.currentServer.value != null && app.locationManager.location.value != null &&
                Preferences.connectModes.isNotEmpty()
        }
        // The selected server is set before MainActivity is built, so the screen starts with it.
        // It is derived from the first free server, so only the fields the lambda changes differ.
        server?.let { app.vpsManager.selectedServer.value = it(app.vpsManager.freeServers.value.first()) }
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tapVpnButton() = home.findViewById<View>(R.id.vpnButton)!!.performClick()

    private fun shown(state: Int) = app.getString(state) == home.findViewById<TextView>(R.id.vpnStateText)!!.text.toString()

    private fun notified(state: Int): Boolean {
        val manager = app.getSystemService(NotificationManager::class.java)
        // Returns false when nothing is posted under id 876, so a missing notification fails the
        // caller's assertTrue instead of throwing.
        val notification = shadowOf(manager).getNotification(876) ?: return false
        return app.getString(state) == notification.extras.getString("android.title")
    }

    /**
     * Counts the status uploads so far; the disconnect check compares against this count to see a
     * new one arrive.
     */
    private fun statusUploads() = JSONArray(BackendRule.uploads("status")).length()

    @Test
    fun vpnButtonConnectsThenDisconnectsAndReportsTheConnection() {
        // Overriding setUp's null result makes prepare return an intent, so this test goes through
        // the consent screen.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        openHome()
        tapVpnButton()
        // The first connect asks for the user's consent to a VPN.
        val consent = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // Bound, the service starts itself in the foreground and connects; the engine answers later.
        val looper = shadowOf(Looper.getMainLooper())
        // Tasks run one at a time, so the loop halts the moment CONNECTING is reached, before
        // later tasks could move the state on. The loop also stops if the looper runs dry.
        while (VpnStateHolder.state != VPN.VPNState.CONNECTING && !looper.isIdle) looper.runOneTask()
        // The system runs the foreground start the service asked for (Robolectric only records it, after the bind).
        service.get().onStartCommand(shadowOf(app).allStartedServices.last(), 0, 1)
        assertTrue(notified(R.string.vpn_state_connecting))
        // Again one task at a time, so the intermediate connecting text is caught before a full
        // idle lets the connect complete.
        while (!shown(R.string.vpn_state_connecting) && !looper.isIdle) looper.runOneTask()
        assertTrue(shown(R.string.vpn_state_connecting))
        looper.idle()
        assertTrue(shown(R.string.vpn_state_connected))
        assertTrue(notified(R.string.vpn_state_connected))

        val uploads = statusUploads()
        tapVpnButton()
        // Both conditions are needed, since the text can change before the upload for the finished
        // connection is posted.
        idleUntil { shown(R.string.vpn_state_not_connected) && statusUploads() > uploads }
        assertTrue(notified(R.string.vpn_state_not_connected))
        // What the server list waits for before it refreshes: over at once, as the state is there.
        runBlocking { withTimeout(1_000) { home.vpnPresenter.waitState(VPN.VPNState.NOT_CONNECTED) } }
        // The attempt that connected reaches the backend, on the server home shows: status 0 is a success.
        val body = JSONArray(BackendRule.uploads("status")).getJSONObject(uploads).getJSONObject("body")
        val shownServer = home.findViewById<TextView>(R.id.serverName)!!.text.toString()
        val host = app.vpsManager.freeServers.value.single { it.name == shownServer }.host
        assertEquals(host, body.getJSONObject("currentServer").getString("serverIp"))
        val ports = body.getJSONObject("currentServer").getJSONArray("portsInfo")
        // A single port entry means the report covers only the attempt that connected.
        assertEquals(1, ports.length())
        assertEquals(0, ports.getJSONObject(0).getInt("status"))
    }

    @Test
    fun anEmptyConnectionListEndsInConnectFail() {
        // IKEv2 only, and the server lists no IKEv2 port.
        Preferences.connectMode = 1
        // Blanking region removes every entry for that mode, so the connection list built from the
        // server is empty.
        openHome { it.copy(region = "") }
        tapVpnButton()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(R.string.vpn_state_connect_fail))
        assertTrue(notified(R.string.vpn_state_connect_fail))
    }

    @Test
    fun aPortEntryWithoutItsNumberIsSkipped() {
        // The backend's connect modes, and port lists each with a protocol whose port is missing.
        openHome { it.copy(ip = it.ip + ",udp:", region = it.region + ",tcp:") }
        tapVpnButton()
        shadowOf(Looper.getMainLooper()).idle()
        // Reaching connected shows that the entries without numbers were dropped while the valid
        // ones from the original fields were still used.
        assertTrue(shown(R.string.vpn_state_connected))
    }

    @Test
    fun theMaxConnectTimeDisconnectsOnItsOwn() {
        openHome()
        // Set once the backend's config (which carries it) is in.
        Preferences.maxConnectTime = 1
        tapVpnButton()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(R.string.vpn_state_connected))
        // One minute on the timer (it runs on the IO dispatcher, in real time).
        idleUntil(timeoutMs = 75_000) { shown(R.string.vpn_state_not_connected) }
    }
}
