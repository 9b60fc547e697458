/*
 * Holds a Context that must be assigned before its first read, or the lateinit access throws.
 */
package app.json

import android.content.Context

object MoshiProvider {
    lateinit var context: Context
}
