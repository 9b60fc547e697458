package logging

import android.util.Log

/** The app's debug log. d, debug and loggin are the names some callers use for log. */
object Logger {
    private const val TAG = "VPN"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(msg: String) = log(msg)

    fun debug(msg: String) = log(msg)

    fun loggin(msg: String) = log(msg)
}
