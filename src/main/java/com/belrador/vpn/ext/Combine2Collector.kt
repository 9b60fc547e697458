/*
 * Serves as the collector for the second source: each value it receives recomputes newFlow,
 * keeping block's argument order as flowThis, flow1, flow2.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Combine2Collector(
    private val newFlow: MutableStateFlow<Any?>,
    private val block: Function3<Any?, Any?, Any?, Any?>,
    private val flowThis: StateFlow<Any?>,
    private val flow2: StateFlow<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted flow1 value goes in the middle slot, and the other two are read fresh at
        // each emission.
        newFlow.value = block(flowThis.value, value, flow2.value)
    }
}
