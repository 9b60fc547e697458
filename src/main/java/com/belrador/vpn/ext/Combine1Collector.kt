/*
 * Serves as the collector for the first source of a three-way combine: each value it receives
 * recomputes newFlow once.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Combine1Collector(
    private val newFlow: MutableStateFlow<Any?>,
    private val block: Function3<Any?, Any?, Any?, Any?>,
    private val flow1: StateFlow<Any?>,
    private val flow2: StateFlow<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted value fills the first slot, and flow1 and flow2 supply the values they hold
        // at this moment.
        newFlow.value = block(value, flow1.value, flow2.value)
    }
}
