/*
 * A single test: true marks the given load task as obsolete.
 */
package com.library.ad

import com.library.ad.bean.AdLoadTask

/** A test on one task of the ad pool, as ObsoleteAdFilter implements it. */
interface TaskFilter {
    fun isObsolete(task: AdLoadTask): Boolean
}
