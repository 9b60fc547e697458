package com.library.ad.bean

/** Orders tasks by descending priority. */
class AdResponseComparator<T> : Comparator<T> {
    /**
     * Swapped arguments put higher priority first. Non-AdLoadTask values throw ClassCastException.
     */
    override fun compare(first: T?, second: T?): Int = compareValues(
        (second as AdLoadTask).priority,
        (first as AdLoadTask).priority
    )
}
