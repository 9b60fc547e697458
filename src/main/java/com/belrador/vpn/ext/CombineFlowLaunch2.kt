/*
 * Collects flow1 so that each of its values recomputes newFlow through block's middle argument.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CombineFlowLaunch2(
    private val flow1: StateFlow<Any?>,
    private val newFlow: MutableStateFlow<Any?>,
    private val block: Function3<Any?, Any?, Any?, Any?>,
    private val flowThis: StateFlow<Any?>,
    private val flow2: StateFlow<Any?>
) {
    suspend fun run() {
        // Suspends until the enclosing coroutine is cancelled.
        flow1.collect(Combine2Collector(newFlow, block, flowThis, flow2))
    }
}
