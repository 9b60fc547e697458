/*
 * Lets Kotlin code show a loaded ad with a receiver lambda that fills the slot, by wrapping the
 * lambda in a SlotBuilder for the Java show method.
 */
package app.ads

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.loader.AdSlot

/**
 * AdLoadResult.show for Kotlin callers, whose slot builder has the slot as receiver. The screen's
 * lifecycle goes into the slot first, so the ad's onDestroy observer is attached to it.
 */
fun AdLoadResult<*>.show(context: Context, configure: AdSlot.() -> Unit): Boolean =
    show(context, object : SlotBuilder() {
        override fun invoke(slot: AdSlot) {
            // A context that is not a LifecycleOwner leaves this null; configure runs afterwards
            // and may still set it.
            slot.lifecycle = (context as? LifecycleOwner)?.lifecycle
            slot.configure()
        }
    })
