package store

import android.content.Context

/** The ad ids the config server blocks, saved from each config; the ad veto reads them. */
object AdIdStore {
    @Volatile
    var ids: Set<String> = emptySet()
        private set

    fun save(context: Context, ids: Set<String>) {
        this.ids = ids
    }
}
