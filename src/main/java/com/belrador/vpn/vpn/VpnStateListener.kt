/*
 * Maps VPN state changes to VpnPresenter calls; other states and statistics updates are ignored.
 */
package com.belrador.vpn.vpn

import com.module.vpncore.base.VPN

/**
 * The presenter's part in the state: a connection starts the max-connect-time timer, and the end
 * of a connection (or of a failed attempt) stops it and uploads the connection log.
 */
class VpnStateListener(private val presenter: VpnPresenter) {

    fun onStateChanged(state: VPN.VPNState) {
        when (state) {
            VPN.VPNState.CONNECTED -> {
                // Cancelling before starting leaves one timer running, even if CONNECTED arrives
                // twice.
                presenter.cancelDisconnectJob()
                presenter.startDisconnectJob()
            }

            VPN.VPNState.NOT_CONNECTED, VPN.VPNState.CONNECT_FAIL -> {
                presenter.cancelDisconnectJob()
                presenter.uploadVpsStatus()
            }

            else -> {}
        }
    }

    /**
     * Has an empty body: statistics are received but not used.
     */
    fun onStatisticsUpdated(uploadSpeed: Long, downloadSpeed: Long, uploadBytes: Long, downloadBytes: Long) {}
}
