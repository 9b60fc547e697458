/*
 * Wraps any AdLoader's load in logging and analytics. loadAd sends a start event and runs the load
 * on the main thread. It then sends a success or failure event and packs a loaded ad, with its
 * loader, config and load time, into an AdLoadResult. logAdEvent sends each event to Firebase
 * Analytics.
 */
package app.ad

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import app.ads.AdLoadResult
import ads.loader.AdLoader
import ads.loader.LoadConfig
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns null instead of a result when load yields no ad; the start event is sent before the load
 * in both cases.
 */
suspend fun <T : Any> AdLoader<T>.loadAd(
    context: Context,
    config: LoadConfig
): AdLoadResult<T>? {

    Log.d("AD_LOAD", "start load, place=${config.place}, id=${config.adId}")

    logAdEvent("AD_LOAD_START", config)

    // The ad itself is loaded on the main thread; the result is handled in the caller's context.
    val ad = withContext(Dispatchers.Main.immediate) {
        // Main.immediate skips the re-dispatch when the caller is already on the main thread.
        load(context, config)
    }

    return if (ad != null) {
        Log.d("AD_LOAD", "load success, place=${config.place}, id=${config.adId}")
        logAdEvent("AD_LOAD_SUCCESS", config)

        // elapsedRealtime counts time since boot and is not moved by wall-clock changes, so an
        // ad's age is a plain subtraction.
        AdLoadResult(
            this@loadAd,
            ad,
            config,
            SystemClock.elapsedRealtime()
        )
    } else {
        Log.e("AD_LOAD", "load fail, place=${config.place}, id=${config.adId}")
        logAdEvent("AD_LOAD_FAIL", config)

        null
    }
}

/**
 * Start, success and failure events carry the same four fields from config, so they can be matched
 * by place and id.
 */
fun logAdEvent(event: String, config: LoadConfig) {
    val firebaseAnalytics = Firebase.analytics

    val bundle = Bundle().apply {
        putString("place", config.place)
        putString("id", config.adId.adUnitId)
        putString("type", config.adId.type)
        // The weight is widened to a long because the bundle stores it with putLong.
        putLong("weight", config.adId.weight.toLong())
    }

    firebaseAnalytics.logEvent(event, bundle)
}
