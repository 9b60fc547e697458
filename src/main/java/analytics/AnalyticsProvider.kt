package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics. get and analytics are the names some callers use for getAnalytics. */
object AnalyticsProvider {
    @JvmStatic
    fun getAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun get(context: Context) = getAnalytics(context)

    fun analytics(context: Context) = getAnalytics(context)
}
