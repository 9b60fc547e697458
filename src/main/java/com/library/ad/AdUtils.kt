/*
 * Tries ad ids for a place from highest weight down and returns the first load result an adapter
 * produces, or null if none does.
 */
package com.library.ad

import android.content.Context
import app.ad.AdAdapterRegistry
import app.ad.loadAd
import app.ads.AdId
import app.ads.AdLoadResult
import ads.loader.LoadConfig

suspend fun loadAdWaterfall(
    ids: List<AdId>,
    place: String,
    context: Context,
): AdLoadResult<*>? {
    // Comparing b to a makes the order descending.
    for (adId in ids.sortedWith { a: AdId, b: AdId ->
        b.weight compareTo a.weight
    }) {
        // With no listener set, every id is allowed.
        val canShowAd = AdManager.adListener?.invoke(place, adId) ?: true
        if (!canShowAd) continue

        val adAdapter = AdAdapterRegistry.adaptersByType[adId.type] ?: continue
        val config = LoadConfig(
            place,
            adId,
        )
        val response = adAdapter.loadAd(context, config) ?: continue

        return response
    }

    return null
}
