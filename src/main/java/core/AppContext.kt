package core

import android.content.Context

/**
 * The application context for code that has none of its own; the application sets it when it is
 * created. context is the name some callers read it by.
 */
object AppContext {
    lateinit var instance: Context

    val context: Context get() = instance
}
