/*
 * Serves as the collector for the third source and recomputes newFlow whenever flow2 emits.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Combine3Collector(
    private val newFlow: MutableStateFlow<Any?>,
    private val block: Function3<Any?, Any?, Any?, Any?>,
    private val flowThis: StateFlow<Any?>,
    private val flow1: StateFlow<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted value takes the last slot, so block sees the same argument order whichever
        // source changed.
        newFlow.value = block(flowThis.value, flow1.value, value)
    }
}
