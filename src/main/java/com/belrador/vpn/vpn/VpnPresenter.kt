/*
 * Builds VPN connection attempts for the selected server and hands them to a connector, and also
 * offers disconnect, status checks and a timed auto-disconnect. The connect method reads the
 * connection mode from Preferences. Modes 1 to 3 each pin one protocol and transport; any other
 * mode builds an ordered list of tasks, either from random fallback picks or from the configured
 * ConnectMode entries. Server port strings in "protocol:port" form are turned into connections by
 * parsePort and parseConnects. Construction registers a listener with the shared VpnStateHolder,
 * and the single job field links startDisconnectJob with cancelDisconnectJob.
 */
package com.belrador.vpn.vpn

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.library.network.model.ConnectMode
import com.library.network.model.Server
import com.module.ikev2.Ikev2
import com.module.openvpn.OpenVpn
import com.module.vpncore.base.VPN
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.manager.LocationManager
import com.belrador.vpn.manager.VpsManager
import core.VpnStateHolder
import com.module.vpncore.VpnConnector
import tasks.VpnConnection
import tasks.VpnTask
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import dialog.ExitDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.core.AppScope.INSTANCE as AppScope
import logging.Logger
import com.belrador.vpn.ext.Toasts
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The server, location state and connector come from the caller; the presenter keeps no server or
 * location state of its own.
 */
class VpnPresenter(
    context: Context,
    private val vpsManager: VpsManager,
    private val locationManager: LocationManager,
    private val connector: VpnConnector,
) {

    /**
     * Set only by startDisconnectJob and cleared by cancelDisconnectJob; it is null when no timer
     * has been started or after cancelling.
     */
    private var job: Job? = null

    init {
        val listener = VpnStateListener(presenter = this)
        VpnStateHolder.listeners.add(listener)
        // Feeding the current state once, right after registering, lets the listener start from
        // the present state instead of waiting for the next change.
        listener.onStateChanged(VpnStateHolder.state)
    }

    fun cancelDisconnectJob() {
        if (job != null) {
            job?.cancel()
        }
        // Clearing the field means a later startDisconnectJob call begins with no reference to the
        // old job.
        job = null
    }

    suspend fun connect(activity: FragmentActivity) {
        Firebase.analytics.logEvent("Vpn_connect_start", null)

        val server: Server? = vpsManager.currentServer.value
        // Connecting is refused while no server is selected or while the location is still
        // loading, because the country check below reads that location.
        if (server == null || locationManager.isLoading.value) {
            Toasts.showToast(activity, R.string.vpn_server_is_not_ready)
            return
        }

        // Connecting is refused for users located in China
        if (locationManager.location.value?.countryShort?.equals(other = "CN", ignoreCase = true) == true) {

            // Shows the restriction dialog and returns without ever calling the connector.
            ExitDialogFragment().show(activity.supportFragmentManager, "RestrictDialog")

            return
        }

        // Values 1, 2 and 3 choose a single protocol; any other value, including 0, goes to the
        // multi-task branch.
        when (Preferences.connectMode) {
            // Every valid entry of server.region is used, in the order given, whatever its
            // transport.
            1 -> {
                // IKEv2 only
                val connections = parseConnects(
                    server = server,
                    ports = server.region,
                ).toList()
                connector.connectByType(activity, Ikev2, connections)
            }

            // Keeps only the UDP entries of server.ip; for example, "udp:1194,tcp:443" gives just
            // port 1194.
            2 -> {
                // OpenVPN over UDP only
                val connections: List<VpnConnection> = parseConnects(
                    server = server,
                    ports = server.ip,
                ).filter { it.canUdp }.toList()
                connector.connectByType(activity, OpenVpn, connections)
            }

            // Keeps the entries whose protocol is not "udp", so "udp:1194,tcp:443" gives 443, and
            // any other protocol text also lands here.
            3 -> {
                // OpenVPN over TCP only
                val connections: List<VpnConnection> = parseConnects(
                    server = server,
                    ports = server.ip,
                ).filter { !it.canUdp }.toList()
                connector.connectByType(activity, OpenVpn, connections)
            }

            else -> {
                val config: List<ConnectMode> = Preferences.connectModes
                // With no configured modes, two tasks run, OpenVPN first and then IKEv2, and each
                // holds one randomly chosen valid entry, or none if the string had no valid entry.
                val tasks: List<VpnTask> = if (config.isEmpty()) {
                    mutableListOf(
                        VpnTask(
                            type = OpenVpn,
                            connections = parseConnects(server = server, ports = server.ip).toList()
                                .randomOrNull(Random)?.let { listOf(it) } ?: emptyList()
                        ),
                        VpnTask(
                            type = Ikev2,
                            connections = parseConnects(server = server, ports = server.region).toList()
                                .randomOrNull(random = Random)?.let { listOf(it) } ?: emptyList()
                        )
                    )
                } else {
                    // Ports are split by protocol once, so each configured entry can choose from
                    // the matching list; entries that are neither tcp nor udp end up in neither
                    // list.
                    val openVpnPorts = parsePort(ports = server.ip).toList()
                    val openVpnTcpPorts = openVpnPorts.filter(predicate = { it.first.equals("tcp", true) })
                        .map { it.second }
                    val openVpnUdpPorts = openVpnPorts.filter(predicate = { it.first.equals("udp", true) })
                        .map { it.second }
                    val ikev2Ports = parsePort(ports = server.region).toList()
                    val ikev2TcpPorts = ikev2Ports.filter(predicate = { it.first.equals("tcp", true) })
                        .map { it.second }
                    val ikev2UdpPorts = ikev2Ports.filter(predicate = { it.first.equals("udp", true) })
                        .map { it.second }
                    // One task for each configured mode, in configuration order; a mode value of 1
                    // means OpenVPN and any other value means IKEv2.
                    config.map { mode ->
                        if (mode.mode == 1) {
                            VpnTask(
                                type = OpenVpn,
                                connections = mode.configs.map { connect ->
                                    val udp = connect.type != 1
                                    val ports: List<Int> =
                                        if (udp) openVpnUdpPorts else openVpnTcpPorts
                                    createConnectConfig(
                                        server = server,
                                        udp = udp,
                                        timeout = connect.timeout,
                                        port = connect.port,
                                        ports = ports
                                    )
                                }
                            )
                        } else {
                            VpnTask(
                                type = Ikev2,
                                connections = mode.configs.map { connect ->
                                    val udp = connect.type != 1
                                    val ports: List<Int> =
                                        if (udp) ikev2UdpPorts else ikev2TcpPorts
                                    createConnectConfig(
                                        server = server,
                                        udp = udp,
                                        timeout = connect.timeout,
                                        port = connect.port,
                                        ports = ports
                                    )
                                }
                            )
                        }
                    }
                }

                // The connector receives the tasks in list order.
                connector.connect(activity = activity, tasks = tasks)
            }
        }
    }

    suspend fun disconnect(isClick: Boolean) {
        // Only disconnects started by a click are logged; the timed disconnect passes false.
        if (isClick) {
            Firebase.analytics.logEvent("Vpn_disconnect_click", null)
        }
        connector.disconnect()
    }

    fun isConnected(): Boolean {
        return connector.isConnected()
    }

    /**
     * Does nothing while no server is selected.
     */
    fun uploadVpsStatus() {
        vpsManager.currentServer.value?.let { server ->
            vpsManager.uploadVpsStatus(server)
        }
    }

    // Uses the preferred port if it is available, otherwise a random one (0 when there is none)
    fun createConnectConfig(
        server: Server,
        udp: Boolean,
        timeout: Int,
        port: Int,
        ports: List<Int>
    ): VpnConnection {
        // With port 443 and ports [443, 8443] the result is 443; with port 80 it is a random
        // choice from the two; with an empty list it is 0.
        val selectedPort = if (port != 0) {
            ports.firstOrNull(predicate = { it == port }) ?: ports.randomOrNull(random = Random)
        } else {
            ports.randomOrNull(random = Random)
        } ?: 0
        // The chosen port travels as a string.
        return VpnConnection(
            address = server.host, name = server.name, port = selectedPort.toString(),
            canUdp = udp, timeout = timeout
        )
    }

    /**
     * Reads the shared VpnStateHolder state, not the connector, unlike isConnected.
     */
    fun isConnecting() = (VpnStateHolder.state == VPN.VPNState.CONNECTING)

    /**
     * True while an attempt is in progress as well as once connected.
     */
    fun isActive() = isConnected() || isConnecting()

    // Parses comma separated "protocol:port" entries into (protocol, port) pairs
    fun parsePort(ports: String): Sequence<Pair<String, Int>> {
        // For example, "udp:1194,tcp:443,bad,udp:" gives [("udp",1194),("tcp",443)]. The protocol
        // keeps its case, so callers compare ignoring case.
        return ports.split(",")
            .asSequence()
            .map(transform = { it.split(":") })
            .filter(predicate = {
                2 == it.size && it[1].isNotEmpty() && TextUtils.isDigitsOnly(it[1])
            })
            .map(transform = {
                Pair(first = it[0], second = it[1].toInt())
            })
    }

    // Parses comma separated "protocol:port" entries into connections to the server
    fun parseConnects(server: Server, ports: String): Sequence<VpnConnection> {
        // Unlike parsePort, this keeps the port as its original digit string and gives every
        // connection a fixed timeout of 10; any protocol other than "udp" gives canUdp false.
        return ports.split(",")
            .asSequence()
            .map { it.split(":") }
            .filter(predicate = { it.size == 2 && it[1].isNotEmpty() && TextUtils.isDigitsOnly(it[1]) })
            .map(transform = {
                VpnConnection(
                    address = server.host, name = server.name,
                    port = it[1],
                    canUdp = it[0].equals("udp", ignoreCase = true),
                    timeout = 10
                )
            })
            .filterNotNull()
    }

    suspend fun waitState(state: VPN.VPNState) = coroutineScope {
        // Suspends until the holder's vpnState flow emits a value equal to state, then returns
        // that value.
        VpnStateHolder.vpnState.first { it == state }
    }

    // Disconnects once the configured maximum connection time has passed
    fun startDisconnectJob() {
        // Runs in the app-wide scope, so it outlives the caller; cancelDisconnectJob is the way to
        // stop it before it fires.
        job = AppScope.launch {
            val minutes: Int = Preferences.maxConnectTime
            // A maximum time of zero or less turns the timer off, and the job ends at once.
            if (minutes <= 0) {
                return@launch
            }
            // For example, 30 minutes becomes 1,800,000 milliseconds.
            val millis = TimeUnit.MINUTES.toMillis(minutes.toLong())
            Logger.log("开始计时，" + millis + "毫秒后断开连接")
            delay(millis)
            Logger.log("超过最大连接时长，断开连接")
            // Passing false skips the click analytics event.
            disconnect(false)
        }
    }
}
