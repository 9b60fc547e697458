/*
 * Adapts NativeOpenVpn to the VPN base class. start builds the engine and later calls delegate to
 * it, so start must come first.
 */
package com.module.openvpn

import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN
import tasks.VpnConnection
import vpntype.VpnType

/**
 * OpenVPN through its native engine: each connection is a server (args), its port (user) and
 * UDP or TCP (canUdp).
 */
class OpenVpn : VPN() {

    private lateinit var engine: NativeOpenVpn

    override val type: VpnType
        get() = TYPE

    override fun start(service: VpnStatusService) {
        super.start(service)
        engine = NativeOpenVpn(service)
    }

    override fun open(connection: VpnConnection): Boolean {
        // canUdp picks UDP or TCP; a port that is not a number becomes 0.
        return engine.connect(connection.address, connection.port.toIntOrNull() ?: 0, connection.canUdp)
    }

    override fun disconnect() {
        engine.disconnect()
    }

    override fun isConnected(): Boolean {
        return engine.isConnected
    }

    /**
     * The companion is the type key, shared by all instances.
     */
    companion object TYPE : VpnType
}
