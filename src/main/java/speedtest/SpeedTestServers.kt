/*
 * Holds the download test URLs from a string array resource.
 */
package speedtest

import com.belrador.vpn.R
import core.AppContext

// The download test files: a setting (R.array.speed_test_urls) pointing at this machine, where the
// replacement backend serves them.
object SpeedTestServers {
    /**
     * Read once on first access, so AppContext.instance must be set by then.
     */
    val urls: List<String> by lazy { AppContext.instance.resources.getStringArray(R.array.speed_test_urls).toList() }
}
