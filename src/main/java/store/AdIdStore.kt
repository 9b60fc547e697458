package store

import android.content.Context

/**
 * Saves the config's list of apps kept out of the VPN where app.vpn.AppFilter reads it: App reports
 * ad values only while the Google services go through the VPN.
 */
object AdIdStore {
    fun save(context: Context, packages: Set<String>) {
        context.getSharedPreferences("app_filter", Context.MODE_PRIVATE).edit()
            .putStringSet("app_excluded_list", packages).apply()
    }
}
