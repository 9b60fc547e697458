/*
 * Drives VpnStatusService under Robolectric. Each test builds the service after VpnHelper(app) has
 * run, calls autoConnect or disconnect, runs the main looper until idle, and reads the
 * process-wide VpnStateHolder state and VpnLogHolder connection log. Those holders are shared
 * across tests, so resetState runs both before and after every test. The last test leaves the
 * service aside and checks that ServiceBindHolder.bind throws when the system refuses the bind.
 */
package com.module.vpncore

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.module.ikev2.Ikev2
import com.module.openvpn.OpenVpn
import com.module.vpncore.base.VPN
import com.module.vpncore.util.ServiceBindHolder
import core.VpnStateHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import tasks.VpnConnection
import tasks.VpnTask
import vpnstate.VpnLogHolder

@RunWith(RobolectricTestRunner::class)
class VpnStatusServiceTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<VpnStatusService>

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
        // Registers the engines' factories, as the app's connector does.
        VpnHelper(app)
        service = Robolectric.buildService(VpnStatusService::class.java).create()
    }

    /**
     * Only the port string varies: the tests expect a task whose connection is on "0" to fail, and
     * the Ikev2 task on "500" to connect.
     */
    private fun connection(port: String) = VpnConnection("127.0.0.1", "Local 1", port, true, 10)

    /**
     * Runs what was posted to the main looper, so the service's posted work is done before the
     * assertions read the holders.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun autoConnectMovesOnAfterAFailedTaskAndLogsEachAttempt() {
        // Tasks are tried in list order, as the expected log shows: the OpenVpn failure comes
        // first, then the Ikev2 success.
        service.get().autoConnect(
            listOf(VpnTask(OpenVpn, listOf(connection("0"))), VpnTask(Ikev2, listOf(connection("500"))))
        )
        idle()
        assertEquals(VPN.VPNState.CONNECTED, VpnStateHolder.state)
        assertEquals(
            listOf(false to OpenVpn.TYPE, true to Ikev2.TYPE),
            VpnLogHolder.connectionLog.map { it.success to it.vpnType }
        )
    }

    @Test
    fun aFailureEndsInNotConnectedOnceDisconnected() {
        // Every task fails: the last failure is published.
        service.get().autoConnect(listOf(VpnTask(OpenVpn, emptyList()), VpnTask(Ikev2, listOf(connection("0")))))
        idle()
        assertEquals(VPN.VPNState.CONNECT_FAIL, VpnStateHolder.state)
        // What the server list waits for after its disconnect.
        service.get().disconnect()
        idle()
        assertEquals(VPN.VPNState.NOT_CONNECTED, VpnStateHolder.state)
    }

    @Test
    fun aServiceThatNeverConnectedDisconnectsAndStopsQuietly() {
        service.get().disconnect()
        service.destroy()
        idle()
        assertEquals(VPN.VPNState.NOT_CONNECTED, VpnStateHolder.state)
    }

    @Test
    fun aRefusedBindFailsInsteadOfWaiting() {
        // Robolectric now refuses any bind to this component, so bind has to throw rather than
        // wait, and runCatching turns that into a failed Result.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, VpnStatusService::class.java))
        val holder = ServiceBindHolder<VpnStatusService>(app)
        val result = runBlocking { runCatching { holder.bind(Intent(app, VpnStatusService::class.java)) } }
        assertTrue(result.isFailure)
        assertFalse(holder.isBound())
    }
}
