/*
 * Picks one loaded task from a set of concurrent ad loads within a time limit, optionally limited
 * to certain ad types.
 */
package com.library.ad.bean

import android.util.Log
import kotlinx.coroutines.withTimeoutOrNull

data class AdResponse(
  val places: List<String>? = null,
  val tasks: List<AdLoadTask>,
  val filterType: List<String>? = null,
) {

  suspend fun await(timeout: Long): AdLoadTask? {
    val res = withTimeoutOrNull(timeout) {
      // Joins in descending priority and returns the first accepted task, so a slow high-priority
      // load delays lower ones that already finished.
      tasks.sortedWith(AdResponseComparator()).forEach { task ->
        task.task.join()
        if (accepts(task)) {
          return@withTimeoutOrNull task
        }
      }
      return@withTimeoutOrNull null
    } ?: tasks.filter { accepts(it) }.maxByOrNull { it.loadedAd!!.adId.weight }
    Log.d(
      "ADLOG",
      if (res == null) "cannot find ad, response=$this" else "find ad, config=${res.loadedAd!!.loadConfig}"
    )
    return res
  }

  /** A loaded task whose ad is of one of filterType's types; with no filter, any loaded task. */
  private fun accepts(task: AdLoadTask) =
    task.loaded && (filterType.isNullOrEmpty() || task.loadedAd!!.adId.type in filterType)

  /**
   * The copy keeps the same tasks, so filtering starts no new loads.
   */
  fun filterByType(vararg type: String): AdResponse {
    return copy(filterType = type.toList())
  }

}
