/*
 * Measures the round-trip time to a host using InetAddress.isReachable with a one-second timeout.
 */
package ping

import java.net.InetAddress

object PingMeasurer {
    private const val TIMEOUT_MS = 1000

    /**
     * The round trip to host in ms: an ICMP echo, or a TCP probe where ICMP is not allowed (a refused
     * connection is an answer too). Float.MAX_VALUE when nothing answers within the timeout.
     */
    fun measure(host: String): Float {
        val address = InetAddress.getByName(host)
        // The clock starts after name resolution, so DNS time is not counted; for example,
        // 23,500,000 ns elapsed gives 23.5 ms.
        val start = System.nanoTime()
        return if (address.isReachable(TIMEOUT_MS)) {
            (System.nanoTime() - start) / 1_000_000f
        } else {
            Float.MAX_VALUE
        }
    }
}
