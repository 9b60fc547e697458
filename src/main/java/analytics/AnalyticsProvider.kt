package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import core.AppContext

/** The app's analytics. get and analytics are the names some callers use for getAnalytics. */
object AnalyticsProvider {
    @JvmStatic
    fun getAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Some callers hand over the app context holder itself. */
    @JvmStatic
    fun getAnalytics(context: AppContext) = getAnalytics(context.instance)

    fun get(context: Context) = getAnalytics(context)

    fun get(context: AppContext) = getAnalytics(context.instance)

    fun analytics(context: Context) = getAnalytics(context)
}
