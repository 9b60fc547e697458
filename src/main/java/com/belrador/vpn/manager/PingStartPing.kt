/*
 * Launches one IO coroutine per server that measures its ping and stores the result in PingCache
 * under that server.
 */
package com.belrador.vpn.manager

import ping.PingMeasurer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cache.PingCache

/** Start ping tasks for all servers and fill PingCache. */
fun CoroutineScope.startPingServers(servers: Set<String>) {
    // Returns without waiting for the measurements.
    servers.forEach { server ->
        launch(Dispatchers.IO) {
            pingServer(server)
        }
    }
}

private fun pingServer(server: String) {
    try {
        PingCache.cache[server] = PingMeasurer.measure(server)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
