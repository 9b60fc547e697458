/*
 * A ConcurrentHashMap, so several threads can read and write it without extra locking.
 */
package cache

import java.util.concurrent.ConcurrentHashMap

/** The ping times measured so far, in ms by host. */
object PingCache {
    val cache: MutableMap<String, Float> = ConcurrentHashMap()
}
