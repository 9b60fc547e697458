/*
 * Requests a location model from the API and exposes the latest result and a loading flag as
 * read-only state flows.
 */
package com.belrador.vpn.manager

import android.content.Context
import com.library.network.model.LocationModel
import com.library.network.model.buildRequest
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import network.ApiService

class LocationManager(
    private val api: ApiService,
    private val context: Context,
) {
    private val locationState: MutableStateFlow<LocationModel?> = MutableStateFlow(null)
    val location: StateFlow<LocationModel?> = locationState

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState

    /**
     * NonCancellable lets the request finish and the loading flag reset even if the caller is
     * cancelled, so isLoading cannot stay true.
     */
    suspend fun fetchLocation() = withContext(NonCancellable) {
        loadingState.value = true
        // Failures are swallowed; the last known location is kept.
        runCatching {
            locationState.value = api.requestLocation(buildRequest(context))
        }
        loadingState.value = false
    }

}
