/*
 * Each subclass wraps one engine. The service calls start first, since service is lateinit, then
 * setConnections and connect. connect walks the list through the subclass's open and stops at the
 * first success, leaving later states to the engine.
 */
package com.module.vpncore.base

import android.os.SystemClock
import com.module.vpncore.VpnStatusService
import tasks.VpnConnection
import vpnstate.VpnLogHolder
import vpntype.VpnType

/**
 * One VPN type behind VpnStatusService: the service starts it, hands it the connections and
 * connects or disconnects it; the engine under it reports its states back through the service.
 */
abstract class VPN {

    abstract val type: VpnType

    protected lateinit var service: VpnStatusService

    /**
     * Empty until setConnections is called; each call replaces the whole list.
     */
    private var connections: List<VpnConnection> = emptyList()

    open fun start(service: VpnStatusService) {
        this.service = service
    }

    open fun stop() {}

    fun setConnections(connections: List<VpnConnection>) {
        this.connections = connections
    }

    /**
     * Tries the connections in order until one comes up. Each attempt is logged for the status
     * report; when none comes up, and so also for an empty list, the VPN reports CONNECT_FAIL.
     */
    fun connect() {
        for (connection in connections) {
            // elapsedRealtime is monotonic, so a clock change cannot skew the timing; an open that
            // runs from 1000 to 4200 ms logs times 3200.
            val start = SystemClock.elapsedRealtime()
            val success = open(connection)
            // One entry is added per attempt, failures included, so three tries that succeed on
            // the third add three entries.
            VpnLogHolder.connectionLog.add(
                VpnLogHolder.Entry(
                    port = connection.port,
                    success = success,
                    times = SystemClock.elapsedRealtime() - start,
                    vpnType = type,
                    isUdp = connection.canUdp
                )
            )
            if (success) return
        }
        service.onStateChanged(VPNState.CONNECT_FAIL)
    }

    /**
     * Starts the engine's tunnel for one connection; false when it can't come up.
     */
    protected abstract fun open(connection: VpnConnection): Boolean

    abstract fun disconnect()

    abstract fun isConnected(): Boolean

    enum class VPNState {
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED,
        CONNECT_FAIL;

        /**
         * Only CONNECTED counts; CONNECTING and CONNECT_FAIL both count as not connected.
         */
        fun isConnected() = this == CONNECTED
    }
}
