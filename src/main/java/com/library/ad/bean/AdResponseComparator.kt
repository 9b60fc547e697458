package com.library.ad.bean

/** Orders tasks by descending priority. */
class AdResponseComparator : Comparator<AdLoadTask> {
    /**
     * Swapped arguments put higher priority first.
     */
    override fun compare(first: AdLoadTask, second: AdLoadTask): Int = compareValues(
        second.priority,
        first.priority
    )
}
