/*
 * A no-argument action for the server list screen. In the activity's lifecycle scope, it
 * disconnects if needed, waits for the tunnel to go down, then refreshes the list.
 */
package com.belrador.vpn.ui.list

import androidx.lifecycle.lifecycleScope
import com.module.vpncore.base.VPN
import kotlinx.coroutines.launch

internal class RefreshAction(
    private val activity: ServerListActivity,
) : () -> Unit {
    /**
     * The toolbar's refresh after the user confirmed the disconnect: the list is fetched only once
     * the tunnel is fully down.
     */
    override fun invoke() {
        activity.lifecycleScope.launch {
            if (activity.vpnPresenter.isConnected()) {
                // Runs only while connected; in every other state the wait below is reached
                // directly.
                activity.vpnPresenter.disconnect(true)
            }
            // The wait runs even when nothing was connected, and it is cancelled with the
            // activity's lifecycle.
            activity.vpnPresenter.waitState(VPN.VPNState.NOT_CONNECTED)
            activity.viewModel.refresh()
        }
    }
}
