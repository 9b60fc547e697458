/*
 * Represents one ad load that starts in the constructor, runs a waterfall over the config's ids,
 * and records the outcome in flags that only the load coroutine sets. Consumers join task, then
 * read loaded and loadedAd, or take the ad with consumeAd.
 */
package com.library.ad.bean

import android.app.Activity
import android.content.Context
import app.ad.AdConfigRegistry
import app.ad.AdScopeHolder
import app.ad.AdTaskPool
import app.ad.AdActivityTracker
import app.ads.AdConfig
import app.ads.AdLoadResult
import com.library.ad.loadAdWaterfall
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

data class AdLoadTask(
  val contextRef: WeakReference<Context>,
  @JvmField val config: AdConfig,
  private val cache: Boolean,
) {
  var finished = false
    private set
  var loaded = false
    private set
  var loadedAd: AdLoadResult<*>? = null
    private set

  /**
   * Highest weight among the ids, e.g. weights 1, 5 and 3 give 5; no ids gives 0.
   */
  val priority = config.ids.maxOfOrNull { it.weight } ?: 0

  /**
   * UNDISPATCHED runs the body on the constructing thread until its first suspension.
   */
  val task: Job = AdScopeHolder.INSTANCE.launch(start = CoroutineStart.UNDISPATCHED) {
    val resultAd: AdLoadResult<*>? = getContext()?.let { ctx ->
      loadAdWaterfall(config.ids, config.place, ctx)
    }
    // Without a context or a result, finished becomes true while loaded stays false.
    if (resultAd != null) {
      loadedAd = resultAd
      loaded = true
    }
    finished = true
  }

  fun consumeAd(): AdLoadResult<*>? {
    val ad = synchronized(this) {
      // For a cached task, only a call for which consumeTask returns true gets the ad; any other
      // call gets null.
      if (cache && !AdTaskPool.consumeTask(this)) {
        null
      } else {
        loadedAd
      }
    }

    val context = getContext()
    if (context != null) {
      val cfg = AdConfigRegistry.findConfig(config.place);
      if (cfg != null) {
        // Requests another task for the same place, whether or not an ad was handed out.
        AdTaskPool.acquireTask(context, cfg, true)
      }
    }

    return ad
  }

  fun getContext(): Context? {
    // A finished, missing or non-Activity context falls back to the tracker's current activity.
    contextRef.get().let { context ->
      if (context is Activity && !context.isFinishing) {
        return context
      } else {
        AdActivityTracker.INSTANCE.getCurrentActivity()?.let { a ->
          return a
        }
      }
    }
    return null
  }
}
