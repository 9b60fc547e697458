/*
 * Fetches the remote config, publishes it through a state flow, and copies its fields into
 * Preferences, the ad registry and the app exclusion list. fetchConfig runs the request and
 * analytics events, then passes a successful response to saveConfig. startLoopFetch repeats
 * fetchConfig and waits the interval that the last saved config wrote.
 */
package com.belrador.vpn.manager

import android.content.Context
import android.os.Bundle
import app.ad.AdConfigRegistry
import app.ads.AdRequest
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.AdManager
import com.library.network.model.ConfigModel
import com.library.network.model.buildRequest
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ext.toAdConfigs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import network.ApiService
import app.vpn.AppFilter

class ConfigManager(
    private val api: ApiService,
    private val context: Context
) {

    /**
     * True only while fetchConfig is running. Observers read it through isLoading.
     */
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading

    /**
     * Null until the first successful fetch. A failed fetch keeps the previous value.
     */
    val config = MutableStateFlow<ConfigModel?>(null)

    suspend fun fetchConfig() {
        loading.value = true
        // Failures are reported to analytics and then swallowed; the loading flag is always reset.
        runCatching {
            Firebase.analytics
                .logEvent("Obtain_set_request", null)
            val resp = try {
                val resp = api.requestConfig(buildRequest(context))
                // A non-200 status becomes an exception so it takes the failure path. For example,
                // status 500 logs Obtain_set_failed with message "fetchConfig, status = 500".
                if (resp.status != 200) {
                    throw RuntimeException("fetchConfig, status = ${resp.status}")
                }
                Firebase.analytics
                    .logEvent("Obtain_set_success", null)
                resp
            } catch (e: Exception) {
                val params = Bundle().apply { e.message?.let { putString("message", it) } }
                Firebase.analytics
                    .logEvent("Obtain_set_failed", params)
                throw e
            }
            // The config is published before saveConfig runs. If saving throws, observers see the
            // new config while stored settings may be only partly written, and that error is not
            // logged as a failed fetch.
            config.value = resp
            saveConfig(resp)
        }
        loading.value = false
    }

    private fun saveConfig(config: ConfigModel) {
        Preferences.loopInterval = config.vgfInterval
        Preferences.vgfCkLimit = config.vgfCkLimit
        Preferences.homeAdEnabled = config.ipAdSwitch
        Preferences.listAdSwitch = config.listAdSwitch
        Preferences.vgfOpTime = config.vgfOpTime
        Preferences.serverFilter = config.vgfCountryConn
        Preferences.maxConnectTime = config.vpConTimeMax
        Preferences.adCfgs = config.adCfgs
        Preferences.adEnabled = config.vgfConnOpAd
        Preferences.connectModes = config.connectModes
        Preferences.fbCloseSize = config.fbCloseSize
        Preferences.reportAdEnabled = config.reportBackAd

        // The registry is cleared and refilled before loadAds below, so ads load with the new set.
        val ads = config.adCfgs.toAdConfigs()
        AdConfigRegistry.configs.apply {
            clear()
            addAll(ads)
        }

        val tags = config.noVpnPackage
        if (tags.isNullOrEmpty()) {
            AppFilter.saveExcludedList(context, emptySet())
        } else {
            // Entries are not trimmed: "a,,b" gives {a, b}, but "a, b" keeps " b" with its leading
            // space.
            val set = tags.split(",").filter { it.isNotBlank() }.toSet()
            AppFilter.saveExcludedList(context, set)
        }

        AdManager.loadAds(AdRequest(context, null, true))
    }

    suspend fun startLoopFetch() {
        while (coroutineContext.isActive) {
            fetchConfig()
            // loopInterval is read after each fetch, so a newly saved interval applies to the next
            // wait; a value of 30 gives 1,800,000 ms.
            delay(TimeUnit.MINUTES.toMillis(Preferences.loopInterval.toLong()))
        }
    }
}
