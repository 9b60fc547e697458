/*
 * Writes debug messages through Log.d under one fixed tag.
 */
package logging

import android.util.Log

/** The app's debug log. */
object Logger {
    private const val TAG = "VPN"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
