/*
 * Suspends the caller while it collects flowThis into slot one of the combined value.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CombineFlowLaunch1(
    private val flowThis: StateFlow<Any?>,
    private val newFlow: MutableStateFlow<Any?>,
    private val block: Function3<Any?, Any?, Any?, Any?>,
    private val flow1: StateFlow<Any?>,
    private val flow2: StateFlow<Any?>
) {
    /**
     * Never returns normally, because collecting a StateFlow ends only by cancellation.
     */
    suspend fun run() {
        flowThis.collect(
            Combine1Collector(newFlow, block, flow1, flow2)
        )
    }
}
