/*
 * Exposes the location manager's loading and location flows and the VPS manager's current server
 * as LiveData for the location screen, and starts one location fetch when created.
 */
package com.belrador.vpn.ui.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.library.network.model.LocationModel
import com.library.network.model.Server
import com.belrador.vpn.manager.LocationManager
import com.belrador.vpn.manager.VpsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LocationViewModel @Inject constructor(private val locationManager: LocationManager, vpsManager: VpsManager) : ViewModel() {
    /**
     * asLiveData collects each flow only while its LiveData has active observers.
     */
    val loading: LiveData<Boolean> = locationManager.isLoading.asLiveData()
    val location: LiveData<LocationModel?> = locationManager.location.asLiveData()
    val server: LiveData<Server?> = vpsManager.currentServer.asLiveData()

    init {
        // ViewModels outlive configuration changes, so a rotation reuses this instance without
        // fetching again.
        fetchLocation()
    }

    // Also called by the toolbar's refresh item.
    fun fetchLocation() {
        // The fetch runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { locationManager.fetchLocation() }
    }
}
