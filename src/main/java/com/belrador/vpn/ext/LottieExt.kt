/*
 * Turns the end of a Lottie animation pass into a suspending call. It attaches a one-shot animator
 * listener that resumes the caller on the first end, repeat or cancel.
 */
package com.belrador.vpn.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the animation's current pass ends, repeats or is cancelled. A pass that is asked
 * for before the view is shown counts too: it ends once the view has shown and played it.
 */
suspend fun LottieAnimationView.awaitAnimation() = suspendCancellableCoroutine<Unit> { cont ->
    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = passEnded()

        override fun onAnimationRepeat(animation: Animator) = passEnded()

        override fun onAnimationCancel(animation: Animator) = passEnded()

        private fun passEnded() {
            // The listener removes itself first, so a looping animation resumes the caller only
            // once.
            removeAnimatorListener(this)
            // isActive skips a continuation that is already cancelled or resumed, so a second
            // event cannot resume it twice.
            if (cont.isActive) cont.resume(Unit)
        }
    }
    addAnimatorListener(listener)
    // Cancelling the wait detaches the listener, so a cancelled wait leaves nothing attached to
    // the view.
    cont.invokeOnCancellation { removeAnimatorListener(listener) }
}
