/*
 * Sets up process-wide hooks when the application starts: activity lifecycle trackers, the ad
 * library's callbacks, the Adjust SDK and a set of background jobs on AppScope. Ad revenue flows
 * from AdManager into adRepository, which pairs it with the host of vpsManager's current server
 * and reports it through api. The lateinit fields are filled by Hilt injection, and each use of
 * them sits inside a lambda or coroutine created in onCreate. Startup jobs run as concurrent
 * children of one AppScope coroutine, so the order in which they finish is not fixed.
 */
package com.belrador.vpn

import android.app.Application
import app.ad.AdActivityTracker
import app.ads.AdId
import network.ApiService
import app.core.ActivityTracker
import app.core.AppScope.INSTANCE as AppScope
import app.json.MoshiProvider
import app.bootstrap.ActivityLifecycleTracker
import app.bootstrap.ProxyApplication
import app.lifecycle.ActivityWatcher
import app.listener.AdEventListener
import logging.Logger
import app.vpn.AppFilter
import core.VpnStateHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.crypt.CryptUtils
import com.library.ad.AdManager
import com.library.network.model.AdValue
import com.library.network.model.PkgModel
import com.library.network.model.createAdValueModel
import com.belrador.vpn.manager.ConfigManager
import com.belrador.vpn.manager.LocationManager
import com.belrador.vpn.manager.VpsManager
import com.belrador.vpn.ui.main.MainActivity
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import json.JsonModule

@HiltAndroidApp
class App : ProxyApplication() {

    /**
     * Supplies both the server host used for ad reports and one of the startup fetch loops.
     */
    @Inject
    lateinit var vpsManager: VpsManager

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var api: ApiService

    override fun onCreate() {
        super.onCreate()

        val context = applicationContext
        MoshiProvider.context = context
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)
        registerActivityLifecycleCallbacks(ActivityWatcher)

        AdManager.adListener = AdEventListener.DEFAULT
        Logger.log("add shouldCollectAdValue method")
        // Ad values are only collected while the VPN is connected and no GMS package is filtered
        AdManager.shouldCollectAdValue  = {
            val isConnectedVpn = VpnStateHolder.isConnectedVpn.value
            val context = this@App
            val gmsPackages = listOf("com.google.android.gms", "com.google.android.gsf")
            val blackList = AppFilter.getBlackList(context)
            val excludedList = AppFilter.getExcludedList(context)
            val isBlackGms = gmsPackages
                .any { blackList.contains(it) || excludedList.contains(it) }

            val conditionPassed = isConnectedVpn && !isBlackGms
            Logger.log("shouldCollectAdValue = $conditionPassed -> isConnectedVpn=$isConnectedVpn, isBlackGms = $isBlackGms")
            !isBlackGms && conditionPassed
        }

        // Yields null while vpsManager.currentServer holds no value.
        AdManager.vpsIpProvider = {
            vpsManager.currentServer.value?.host
        }

        // Each reported ad value starts its own coroutine on AppScope, so the caller is never
        // blocked and every value is sent as a one-record request. For example, a value of 1500
        // valueMicros in USD becomes one AdValue carrying those fields plus adId's unit id and
        // type.
        AdManager.adRepository = { vpsIp: String?, adId: AdId, value: com.google.android.gms.ads.AdValue ->
            AppScope.launch {
                // Waits 2 seconds before building the record, and the wait suspends only this
                // coroutine.
                delay(2000)
                try {
                    val adValue = AdValue(
                        vpsIp ?: "",
                        adId.adUnitId,
                        value.currencyCode,
                        value.precisionType,
                        value.valueMicros,
                        "admob",
                        adId.type,
                    )
                    val service = api
                    val model = createAdValueModel(this@App, listOf(adValue))
                    service.reportAdValue(model)
                } catch (e: Exception) {
                    // Any failure, including one from reportAdValue, is only printed and the value
                    // is not sent again.
                    e.printStackTrace()
                }
            }
        }

        // Assigned before the tracker is registered, so the class is already in place when the
        // tracker's first callback arrives.
        AdActivityTracker.targetActivityClass = MainActivity::class.java
        registerActivityLifecycleCallbacks(AdActivityTracker.INSTANCE)

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.WARN)
        Adjust.onCreate(config)

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // UNDISPATCHED runs this block on the calling thread up to its first suspension, so all
        // four children are launched before onCreate returns.
        AppScope.launch(start = CoroutineStart.UNDISPATCHED) {
            launch { locationManager.fetchLocation() }
            launch (Dispatchers.IO) {
                // Decrypt the bundled package blacklist and store it in preferences
                try {
                    // The asset bytes are decrypted with CryptUtils and parsed as PkgModel. A null
                    // result or null packages leaves the stored preferences untouched.
                    val innerData = assets.open("black.json").use { it.readBytes() }
                    val data = CryptUtils.decryptData(innerData)
                    val result = JsonModule.moshi.adapter(PkgModel::class.java).fromJson(data.decodeToString())
                    if (result != null) {
                        result.packages?.let { black ->
                            val set = black.toSet()
                            try {
                                // apply writes to disk asynchronously and replaces any earlier
                                // app_black_list set on every start.
                                val editor = getSharedPreferences("app_filter", MODE_PRIVATE).edit()
                                editor.putStringSet("app_black_list", set)
                                editor.apply()
                            } catch (e: Throwable) {
                                e.toString()
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Separate launches keep one long-running fetch loop from delaying the other.
            launch { configManager.startLoopFetch() }
            launch { vpsManager.startLoopFetch() }
        }
    }

}
