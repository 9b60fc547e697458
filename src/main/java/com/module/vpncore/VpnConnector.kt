/*
 * VpnHelper implements this. Every call except isConnected suspends, because connecting may first
 * wait for the user's VPN consent.
 */
package com.module.vpncore

import androidx.fragment.app.FragmentActivity
import tasks.VpnConnection
import tasks.VpnTask
import vpntype.VpnType

/**
 * What the presenter asks of the VPN: connect with one type, connect trying several tasks in
 * turn, disconnect, and whether it is connected.
 */
interface VpnConnector {

    suspend fun connectByType(activity: FragmentActivity, type: VpnType, connections: List<VpnConnection>)

    suspend fun connect(activity: FragmentActivity, tasks: List<VpnTask>)

    suspend fun disconnect()

    /**
     * Does not suspend, so it answers from state already held.
     */
    fun isConnected(): Boolean
}
