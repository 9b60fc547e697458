package app.ads

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.loader.AdSlot
import mc.e_2
import uc.l_2

/**
 * AdLoadResult.show for Kotlin callers, whose slot builder has the slot as receiver. The screen's
 * lifecycle goes into the slot first, so the ad's onDestroy observer is attached to it.
 */
fun AdLoadResult<*>.show(context: Context, configure: AdSlot.() -> Unit): Boolean =
    show(context, object : l_2<AdSlot, e_2>() {
        override fun l(value: AdSlot): e_2 {
            value.lifecycle = (context as? LifecycleOwner)?.lifecycle
            value.configure()
            return e_2.a
        }
    })
