package com.library.ad

import com.library.ad.bean.AdLoadTask

/**
 * task.loadedAd must be non-null whenever the task is finished and successful.
 */
class ObsoleteAdFilter(val obsoleteTime: Long) : TaskFilter {
    // Matches finished tasks that either failed or whose ad was loaded before obsoleteTime
    override fun isObsolete(task: AdLoadTask) =
        task.finished && ((task.finished && !task.loaded) || task.loadedAd!!.loadedTime < obsoleteTime)
}
