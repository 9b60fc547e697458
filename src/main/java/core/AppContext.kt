/*
 * Reading instance before it is set throws UninitializedPropertyAccessException.
 */
package core

import android.content.Context

/**
 * The application context for code that has none of its own; the application sets it when it is
 * created.
 */
object AppContext {
    lateinit var instance: Context
}
