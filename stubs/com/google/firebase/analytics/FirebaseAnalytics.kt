// Stand-in for Firebase Analytics (not served): keeps the events it is given, in order, so they can be read back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections

/**
 * Sends nothing; events only keeps them, a list FirebaseAnalytics lacks.
 */
class FirebaseAnalytics private constructor() {
    val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun getInstance(): FirebaseAnalytics = instance
    }
}
