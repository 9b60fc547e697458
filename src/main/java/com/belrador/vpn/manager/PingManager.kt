/*
 * Starts ping rounds in the app-wide scope and reads results back from PingCache; a host with no
 * entry counts as the slowest.
 */
package com.belrador.vpn.manager

import app.core.AppScope.INSTANCE as AppScope
import cache.PingCache
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Ping rounds over the servers' hosts, and the times they measured. */
object PingManager {

    /** Pings every host at once; completes when each has answered or timed out. */
    fun startPing(hosts: Set<String>): Deferred<Unit> = AppScope.async {
        // The returned Deferred completes only when startPingServers returns inside this scope.
        coroutineScope { startPingServers(hosts) }
    }

    /** The last ping time of host in ms, Float.MAX_VALUE when it never answered. */
    @JvmStatic
    fun pingTime(host: String): Float = PingCache.cache[host] ?: Float.MAX_VALUE
}
