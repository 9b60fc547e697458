/*
 * A static helper, callable from Java through JvmStatic, that shows a short toast for a string
 * resource.
 */
package com.belrador.vpn.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** The app's short toast of a string resource. */
object Toasts {
    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
