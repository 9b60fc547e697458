/*
 * Pings the host part of a URL string; a malformed URL throws MalformedURLException before any
 * ping is sent.
 */
package network

import ping.PingMeasurer
import java.net.URL

object UrlUtils {
    /** The ping time in ms to the host of url, Float.MAX_VALUE when it does not answer. */
    @JvmStatic
    fun pingTime(url: String): Float = PingMeasurer.measure(URL(url).host)
}
