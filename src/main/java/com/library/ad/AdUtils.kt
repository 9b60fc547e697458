package com.library.ad

import android.content.Context
import app.ad.AdAdapterRegistry
import app.ads.AdId
import app.ads.AdLoadResult
import ads.loader.LoadConfig

private suspend fun loadAdWaterfall(
    ids: List<AdId>,
    place: String,
    context: Context,
): AdLoadResult? {
    // Highest weight first; the sort is stable, so equal weights keep their list order.
    for (adId in ids.sortedWith { a: AdId, b: AdId ->
        b.weight compareTo a.weight
    }) {
        val canShowAd = AdManager.adListener?.invoke(place, adId) ?: true
        if (!canShowAd) continue

        val adAdapter = AdAdapterRegistry.adapters[adId.type] ?: continue
        val config = LoadConfig(
            placement = place,
            ad = adId,
        )
        val response = adAdapter.loadAdWithResult(context, config) ?: continue

        return response
    }

    // Reached when ids is empty or every id was vetoed, unsupported or failed.
    return null
}
