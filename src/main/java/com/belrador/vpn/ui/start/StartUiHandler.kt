/*
 * Plays the splash animation once from the start, then replays it from 81% progress onward until
 * the calling coroutine is cancelled.
 */
package com.belrador.vpn.ui.start

import com.belrador.vpn.ext.awaitAnimation
import databinding.ActivityStartBinding
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

object StartUiHandler {
  suspend fun loopStart(binding: ActivityStartBinding) = coroutineScope {
    binding.animView.speed = 1.0f
    binding.animView.progress = 0f
    binding.animView.playAnimation()
    binding.animView.awaitAnimation()
    while (true) {
      // Cancellation is checked between passes.
      coroutineContext.ensureActive()
      binding.animView.progress = 0.81f
      binding.animView.resumeAnimation()
      binding.animView.awaitAnimation()
    }
  }
}
