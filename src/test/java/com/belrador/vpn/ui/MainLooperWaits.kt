/*
 * Holds the polling helper that the UI tests use to wait on asynchronous work while Robolectric's
 * main looper stays paused.
 */
package com.belrador.vpn.ui

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lets work on other threads (network, IO) go on in real time while the main looper's clock moves on by step each
 * round, until done() holds; fails after timeoutMs of real time.
 */
fun idleUntil(step: Duration = Duration.ofMillis(50), timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // The check comes after done() in each round, so done() always gets at least one try, even
        // with a timeout of zero.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}
