/*
 * Keeps two sets of package names in the private app_filter preferences file. Each get reads the
 * store afresh, and only the excluded set has a writer here.
 */
package app.vpn

import android.content.Context

/**
 * The apps kept out of the VPN: the black list that App stores from the bundled package list, and
 * the apps excluded besides it. Both stay empty until written.
 */
object AppFilter {

    private const val PREFS = "app_filter"

    fun getBlackList(context: Context): Set<String> = getList(context, "app_black_list")

    fun getExcludedList(context: Context): Set<String> = getList(context, "app_excluded_list")

    /** Stores the config's list of apps kept out of the VPN. */
    fun saveExcludedList(context: Context, packages: Set<String>) {
        // apply writes to disk in the background, but the in-memory preferences hold the new set
        // for the next get.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putStringSet("app_excluded_list", packages).apply()
    }

    private fun getList(context: Context, key: String): Set<String> {
        // A key that was never written gives emptySet rather than null, so callers need no null
        // check.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(key, null) ?: emptySet()
    }
}
