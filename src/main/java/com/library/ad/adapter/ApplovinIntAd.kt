/*
 * Loads and shows AppLovin MAX interstitial ads through the AdLoader interface. Each load first
 * suspends until the AppLovin SDK has been initialized with the MAX mediation provider. It then
 * suspends again while a MaxInterstitialAd loads, and the load listener holds the continuation
 * that ends that wait. Showing replaces that listener with an event listener tied to the slot's
 * listener.
 */
package com.library.ad.adapter

import android.app.Activity
import android.content.Context
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import ads.AdapterSupport
import ads.ApplovinInterstitialEventListener
import ads.ApplovinInterstitialLoadListener
import ads.AppLovinSdkInitListener
import ads.loader.AdLoader
import ads.loader.AdSlot
import ads.loader.LoadConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ApplovinIntAd : AdLoader<Any> {
    
    /**
     * Set only after the SDK init listener resumes, so later loads skip SDK setup entirely.
     */
    private var initialized = false
    
    override suspend fun load(
        context: Context,
        loadConfig: LoadConfig,
    ): Any? {
        waitApplovinInit(context)
        
        val adId = loadConfig.adId.adUnitId
        return suspendCancellableCoroutine { cont ->
            if (context !is Activity) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }
            val ad = MaxInterstitialAd(adId, context)
            // The listener gets the continuation and the ad, so load stays suspended until that
            // listener resumes it.
            ad.setListener(ApplovinInterstitialLoadListener(this, loadConfig, cont, ad))
            ad.loadAd()
        }
    }
    
    override fun getType(): String {
        return "max_int"
    }
    
    override fun show(
        context: Context,
        ad: Any,
        slot: AdSlot?,
    ): Boolean {
        // Throws ClassCastException if given an ad object from a different loader.
        val interstitialAd = ad as MaxInterstitialAd
        val listener = slot?.let { AdapterSupport.slotListener(it) }
        // An ad that is not ready yields false and keeps its load listener.
        if (interstitialAd.isReady) {
            interstitialAd.setListener(ApplovinInterstitialEventListener(listener, this))
            interstitialAd.showAd()
            return true
        } else {
            return false
        }
    }
    
    private suspend fun waitApplovinInit(context: Context) {
        if (initialized) {
            return
        }
        // The configuration the continuation yields is discarded; only the resumption matters.
        suspendCancellableCoroutine<AppLovinSdkConfiguration> { cont ->
            val sdk = AppLovinSdk.getInstance(context)
            sdk.mediationProvider = AppLovinMediationProvider.MAX
            AppLovinSdk.initializeSdk(context, AppLovinSdkInitListener(cont))
        }
        initialized = true
    }
}
