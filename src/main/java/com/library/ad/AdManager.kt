/*
 * Prunes finished tasks that failed or hold a stale ad from the shared task pool, then maps the
 * requested places to configs and acquires one task per config, returning them in an AdResponse;
 * adListener is read by the waterfall loader to veto ad ids.
 */
package com.library.ad

import android.os.SystemClock
import app.ad.AdConfigRegistry
import app.ad.AdTaskPool
import app.ads.AdRequest
import app.ads.AdId
import app.listener.AdListener
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.bean.AdResponse

object AdManager {

    @JvmField
    var adRepository: ((vpsIp: String?, adId: AdId, value: AdValue) -> Unit)? = null

    @JvmField
    var vpsIpProvider: () -> String? = { null }

    @JvmField
    var shouldCollectAdValue: () -> Boolean = { false }

    var adListener: AdListener? = null

    fun loadAds(request: AdRequest): AdResponse {
        val taskMap = AdTaskPool.taskPool
        // Lock on the pool map while pruning; removal goes through the iterator so the entry set
        // can change mid-loop.
        synchronized(taskMap) {
            // Drop finished tasks that failed or whose ad is older than 12 hours
            val expireTime = SystemClock.elapsedRealtime() - 43200000
            val iterator = taskMap.entries.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next().value
                val obsolete = task.finished &&
                    (!task.loaded || task.loadedAd!!.loadedTime < expireTime)
                if (obsolete) {
                    Firebase.analytics
                        .logEvent("AD_POOL_REMOVE_OBSOLETE_OR_FAIL_AD", null)
                    iterator.remove()
                }
            }
        }
        val places = request.places
        // Null or empty places selects every registered config; places without a config are
        // dropped.
        val configs = if (places.isNullOrEmpty()) {
            AdConfigRegistry.configs.toList()
        } else {
            places.mapNotNull { AdConfigRegistry.findConfig(it) }
        }
        val tasks =
            configs.map { AdTaskPool.acquireTask(request.context, it, request.cache) }

        return AdResponse(
            request.places,
            tasks,
            null,
        )
    }
}
