/*
 * Runs as a no-argument callback: it disconnects the VPN, suspends until the state is
 * NOT_CONNECTED, then passes the server to the activity's selectServer.
 */
package com.belrador.vpn.ui.list

import androidx.lifecycle.lifecycleScope
import com.library.network.model.Server
import com.module.vpncore.base.VPN
import kotlinx.coroutines.launch

internal class SelectServerAction(
    private val activity: ServerListActivity,
    private val server: Server,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.vpnPresenter.disconnect(true)
            // The selection is made only after the old connection is fully down.
            activity.vpnPresenter.waitState(VPN.VPNState.NOT_CONNECTED)
            activity.selectServer(server)
        }
    }
}
