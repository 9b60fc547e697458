/*
 * Holds a single list of connection attempt results, shared across the whole process.
 */
package vpnstate

import java.util.concurrent.CopyOnWriteArrayList
import vpntype.VpnType

/**
 * One entry per connection attempt since the last status upload (VpsManager.uploadVpsStatus).
 */
object VpnLogHolder {

    class Entry(
        val port: String,
        val success: Boolean,
        val times: Long,
        val vpnType: VpnType,
        val isUdp: Boolean,
    )

    /**
     * Copy-on-write: each add copies the array, and an iteration walks the snapshot it started
     * with.
     */
    val connectionLog = CopyOnWriteArrayList<Entry>()
}
