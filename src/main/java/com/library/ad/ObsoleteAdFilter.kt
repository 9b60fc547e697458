package com.library.ad

import com.library.ad.bean.AdLoadTask
import ic.TaskFilter

/**
 * task.d must be non-null whenever both e and f are set.
 */
class ObsoleteAdFilter(val obsoleteTime: Long) : TaskFilter {
    // Matches tasks with e set that either lack f or whose data timestamp is older than obsoleteTime
    override fun isNotObsolete(task: AdLoadTask) =
        task.e && ((task.e && !task.f) || task.d!!.d < obsoleteTime)
}
