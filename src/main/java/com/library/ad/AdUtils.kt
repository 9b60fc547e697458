package com.library.ad

import android.content.Context
import app.ad.AdAdapterRegistry
import app.ad.loadAd
import app.ads.AdConfig
import ads.loader.AdLoader
import kotlinx.coroutines.CompletableDeferred
import app.ads.AdId
import app.ads.AdLoadResult
import ads.loader.LoadConfig

private suspend fun loadAdWaterfall(
    ids: List<AdId>,
    place: String,
    context: Context,
): AdLoadResult<*>? {
    // Highest weight first; the sort is stable, so equal weights keep their list order.
    for (adId in ids.sortedWith { a: AdId, b: AdId ->
        b.weight compareTo a.weight
    }) {
        val canShowAd = AdManager.adListener?.invoke(place, adId) ?: true
        if (!canShowAd) continue

        val adAdapter = AdAdapterRegistry.adapters[adId.type] ?: continue
        val config = LoadConfig(
            place,
            adId,
        )
        val response = adAdapter.loadAdWithResult(context, config) ?: continue

        return response
    }

    // Reached when ids is empty or every id was vetoed, unsupported or failed.
    return null
}

/** The waterfall over a placement's ids, as AdLoadTask awaits it. */
suspend fun loadAdWaterfall(context: Context, config: AdConfig) =
    CompletableDeferred(loadAdWaterfall(config.ids, config.place, context))

/** The loader's logged load, under the name the waterfall calls. */
suspend fun <T : Any> AdLoader<T>.loadAdWithResult(context: Context, config: LoadConfig) = loadAd(context, config)
