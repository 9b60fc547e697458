/*
 * Tests the VPS manager against the class-rule backend. The start's own fetch fills the free and
 * pro lists, pings the hosts, picks a server and reports the pings. Later tests refetch with a
 * country filter and with a broken server file, pick servers by hand, and send connection status.
 * Each test first waits through loaded() for the start's fetch to settle, so its own fetchVps
 * calls don't overlap it. The backend's data is put back after each test, and status uploads are
 * counted from an index taken during the test rather than from zero.
 */
package com.belrador.vpn.manager

import backend.BackendRule
import com.belrador.vpn.App
import com.belrador.vpn.common.Preferences
import com.module.openvpn.OpenVpn
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vpnstate.VpnLogHolder

@RunWith(RobolectricTestRunner::class)
class VpsManagerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    /**
     * These are getters, not stored values, so each access reads the application that Robolectric
     * hands out for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val vps get() = app.vpsManager

    /**
     * Puts back the backend's stock data after each test, so the broken servers.json from
     * failedFetchKeepsTheLists reaches no other test.
     */
    @After
    fun resetBackend() = BackendRule.reset()

    /** The free pick of the start's fetch, once that fetch is over. */
    private fun loaded() = waitFor { vps.selectedFreeServer.value?.takeIf { !vps.isLoading.value } }

    @Test
    fun loopLoadsPingsAndPicksTheBestServer() {
        val free = loaded()
        // The lists keep the backend's order, split into free and pro hosts.
        assertEquals(listOf("127.0.0.1", "127.0.0.2", "127.0.0.3"), vps.freeServers.value.map { it.host })
        assertEquals(listOf("127.0.0.4", "127.0.0.5"), vps.proServers.value.map { it.host })
        // Every host answered, and the pick is within 25 ms of the fastest.
        val times = vps.freeServers.value.map { PingManager.pingTime(it.host) }
        assertTrue(times.all { it < 1000f })
        // Example: times of 3, 5 and 40 ms bound the pick at 3 + 25 = 28 ms, so a host within 25
        // ms of the fastest passes even if it is not the very fastest.
        assertTrue(PingManager.pingTime(free.host) <= times.min() + 25)
        assertTrue(vps.selectedProServer.value in vps.proServers.value)
        // Not a pro user: the free pick is the current server.
        assertEquals(free, waitFor { vps.currentServer.value })
        assertTrue(Preferences.vpsJson!!.contains("127.0.0.5"))
        // Ping uploads pile up over the run, so this waits for one that names the last host and
        // then reads the newest entry.
        val pings = JSONArray(waitFor { BackendRule.uploads("ping").takeIf { it.contains("127.0.0.5") } })
        val ping = pings.getJSONObject(pings.length() - 1)
        // The package name travels as the upload's query, and the five servers' states travel in
        // its body.
        assertEquals("pkg=" + app.packageName, ping.getString("query"))
        assertEquals(5, ping.getJSONObject("body").getJSONArray("serversStatus").length())
    }

    @Test
    fun countryFilterAndManualPick() {
        loaded()
        // The filter comes with the config (vgfCountryConn): set it once the start's config is saved.
        waitFor { app.configManager.config.value?.takeIf { !app.configManager.isLoading.value } }
        Preferences.serverFilter = "ZY"
        // fetchVps suspends, and runBlocking holds the test until the new lists and picks are set.
        runBlocking { vps.fetchVps() }
        assertEquals("127.0.0.3", vps.selectedFreeServer.value!!.host)
        assertEquals("127.0.0.5", vps.selectedProServer.value!!.host)
        // A filter no server matches keeps the whole list.
        Preferences.serverFilter = "XX"
        runBlocking { vps.fetchVps() }
        // The pick then comes from the unfiltered list, so any free server may win.
        assertTrue(vps.selectedFreeServer.value in vps.freeServers.value)

        val pick = vps.proServers.value.first()
        // A manual pick overrides the automatic one, even for a pro server. currentServer follows
        // it asynchronously, hence the wait.
        vps.selectedServer.value = pick
        assertEquals(pick, waitFor { vps.currentServer.value?.takeIf { it == pick } })
        // Clearing the manual pick falls back to the free pick, because this user is not pro.
        vps.selectedServer.value = null
        assertEquals(vps.selectedFreeServer.value, waitFor { vps.currentServer.value?.takeIf { it != pick } })
    }

    @Test
    fun failedFetchKeepsTheLists() {
        loaded()
        val before = vps.freeServers.value
        // Replaces the server file with text that isn't JSON. The fetch must fail without clearing
        // the lists and without leaving the loading flag up.
        BackendRule.data("servers.json", "not json")
        runBlocking { vps.fetchVps() }
        assertEquals(before, vps.freeServers.value)
        assertEquals(false, vps.isLoading.value)
    }

    @Test
    fun connectionStatusReachesTheBackend() {
        val server = loaded()
        // The status body carries this address's IP from the location manager, so the location
        // must be in before anything is sent.
        waitFor { app.locationManager.location.value }
        // Other tests' sessions may still upload meanwhile: each upload is told apart by its port list.
        fun sentSince(earlier: Int): List<JSONObject> = JSONArray(BackendRule.uploads("status")).let { all ->
            (earlier until all.length()).map { all.getJSONObject(it).getJSONObject("body") }
        }
        // The port entries of one upload. Their count and order tell this test's upload apart from
        // others.
        fun ports(body: JSONObject) = body.getJSONObject("currentServer").getJSONArray("portsInfo")
        // Empties the log so that only the entries added below can be reported.
        VpnLogHolder.connectionLog.clear()
        // Number of status uploads so far, other sessions' included. sentSince reads only what
        // comes after this index.
        val earlier = JSONArray(BackendRule.uploads("status")).length()
        // Nothing logged: nothing is sent.
        vps.uploadVpsStatus(server)
        // There is nothing to wait on here, so a fixed pause gives a would-be empty upload time to
        // arrive before the check that none did.
        Thread.sleep(1500)
        assertTrue(sentSince(earlier).none { ports(it).length() == 0 })
        Preferences.connectMode = 2
        // Example: the first entry is expected to come out as port 1194 with status 0 and type 1,
        // the second as port 443 with status 1 and type 2, as asserted below.
        VpnLogHolder.connectionLog.add(VpnLogHolder.Entry("1194", true, 3L, OpenVpn.TYPE, true))
        VpnLogHolder.connectionLog.add(VpnLogHolder.Entry("443", false, 1L, OpenVpn.TYPE, false))
        vps.uploadVpsStatus(server)
        fun ours() = sentSince(earlier).lastOrNull { body ->
            ports(body).length() == 2 && (0 until 2).map { ports(body).getJSONObject(it).getInt("port") } == listOf(1194, 443)
        }
        val body = waitFor { ours() }
        assertEquals(server.host, body.getJSONObject("currentServer").getString("serverIp"))
        assertEquals("127.0.0.1", body.getString("ip"))
        val current = body.getJSONObject("currentServer")
        assertEquals(1, current.getInt("auto"))
        val ports = current.getJSONArray("portsInfo")
        assertEquals(listOf(1194 to 0, 443 to 1), (0 until 2).map { ports.getJSONObject(it).let { p -> p.getInt("port") to p.getInt("status") } })
        assertEquals(listOf(1, 2), (0 until 2).map { ports.getJSONObject(it).getInt("type") })
        // Once the log has been sent it is emptied, so each entry reaches the backend only once.
        assertTrue(VpnLogHolder.connectionLog.isEmpty())
    }
}
