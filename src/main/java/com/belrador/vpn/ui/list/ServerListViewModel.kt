/*
 * Turns VpsManager's flows into LiveData for the server list screen and starts fetches when asked.
 * It keeps no state of its own.
 */
package com.belrador.vpn.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.library.network.model.Server
import com.belrador.vpn.manager.VpsManager
import kotlinx.coroutines.launch

class ServerListViewModel(val vpsManager: VpsManager) : ViewModel() {

    /**
     * asLiveData collects the flow only while an observer is active.
     */
    val isLoading = vpsManager.isLoading.asLiveData()
    val freeServers = vpsManager.freeServers.asLiveData()
    val proServers = vpsManager.proServers.asLiveData()
    val currentServer: LiveData<Server?> = vpsManager.currentServer.asLiveData()
    val selectedFreeServer: LiveData<Server?> = vpsManager.selectedFreeServer.asLiveData()
    val selectedProServer: LiveData<Server?> = vpsManager.selectedProServer.asLiveData()

    /**
     * The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
     * Repeated calls start separate fetches that run at the same time.
     */
    fun refresh() {
        viewModelScope.launch {
            vpsManager.fetchVps()
        }
    }

}
