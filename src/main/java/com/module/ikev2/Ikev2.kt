/*
 * Adapts the charon service to the VPN base class. start creates charon on the given service, and
 * open, disconnect and isConnected delegate to it, so start must run before any of them.
 */
package com.module.ikev2

import com.module.ikev2.logic.CharonVpnService
import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN
import tasks.VpnConnection
import vpntype.VpnType

/**
 * IKEv2 through strongSwan's charon: each connection is a gateway (args) and its port (user).
 */
class Ikev2 : VPN() {

    private lateinit var charon: CharonVpnService

    override val type: VpnType
        get() = TYPE

    override fun start(service: VpnStatusService) {
        super.start(service)
        charon = CharonVpnService(service)
    }

    override fun open(connection: VpnConnection): Boolean {
        // A port that is not a number is passed on as 0.
        return charon.connect(connection.address, connection.port.toIntOrNull() ?: 0)
    }

    override fun disconnect() {
        charon.disconnect()
    }

    override fun isConnected(): Boolean {
        return charon.isConnected
    }

    companion object TYPE : VpnType
}
