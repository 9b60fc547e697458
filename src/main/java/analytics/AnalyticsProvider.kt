package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import core.AppContext

/** The app's analytics. get and analytics are the names some callers use for getAnalytics. */
object AnalyticsProvider {
    @JvmStatic
    fun getAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** VpnPresenter hands over the app context holder itself. */
    fun getAnalytics(context: AppContext) = getAnalytics(context.instance)

    fun get(context: Context) = getAnalytics(context)

    fun analytics(context: Context) = getAnalytics(context)
}
