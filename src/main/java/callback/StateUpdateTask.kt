/*
 * A Runnable that carries one VPN state; it refreshes the service's notification, then tells every
 * listener in VpnStateHolder.
 */
package callback

import com.module.vpncore.VpnStatusService
import com.module.vpncore.base.VPN
import core.VpnStateHolder

/**
 * Posted on the main thread for each published state: shows it in the notification and tells the
 * state listeners.
 */
class StateUpdateTask(private val service: VpnStatusService, private val state: VPN.VPNState) : Runnable {

    override fun run() {
        // The notification is updated before the listeners run, so it already shows the state they
        // react to.
        service.createNotification(state)
        VpnStateHolder.listeners.forEach { it.onStateChanged(state) }
    }
}
