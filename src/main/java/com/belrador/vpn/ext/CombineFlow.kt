/*
 * combineFlow seeds a MutableStateFlow with block applied to the three current values, starts
 * CombineFlowBody in AppScope to keep it updated, and returns it as a read-only StateFlow.
 */
package com.belrador.vpn.ext

import app.core.AppScope.INSTANCE as AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A StateFlow of block over the current values of three StateFlows, recomputed in AppScope whenever
 * one of them changes.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, R> combineFlow(
    flowThis: StateFlow<A>,
    flow1: StateFlow<B>,
    flow2: StateFlow<C>,
    block: (A, B, C) -> R
): StateFlow<R> {
    // Computing this first value at once means callers can read the returned flow before any
    // upstream change arrives.
    val newFlow = MutableStateFlow<Any?>(block(flowThis.value, flow1.value, flow2.value))
    CombineFlowBody(
        flowThis as StateFlow<Any?>,
        newFlow,
        block as Function3<Any?, Any?, Any?, Any?>,
        flow1 as StateFlow<Any?>,
        flow2 as StateFlow<Any?>
    ).run(AppScope)
    return newFlow as StateFlow<R>
}
