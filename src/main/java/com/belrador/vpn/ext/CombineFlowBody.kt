/*
 * Keeps newFlow set to block applied to the latest values of three StateFlows. Each source is
 * collected in its own coroutine, and any of them can overwrite the result, so the last write
 * wins.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CombineFlowBody(
    val flowThis: StateFlow<Any?>,
    val newFlow: MutableStateFlow<Any?>,
    val block: Function3<Any?, Any?, Any?, Any?>,
    val flow1: StateFlow<Any?>,
    val flow2: StateFlow<Any?>
) {
    /**
     * None of the three collections completes, so they run until scope is cancelled. Each one
     * writes newFlow on start, because a StateFlow gives a new collector its current value first.
     */
    fun run(scope: CoroutineScope) {
        scope.launch {
            CombineFlowLaunch1(
                flowThis,
                newFlow,
                block,
                flow1,
                flow2
            ).run()
        }
        scope.launch {
            CombineFlowLaunch2(
                flow1,
                newFlow,
                block,
                flowThis,
                flow2
            ).run()
        }
        scope.launch {
            CombineFlowLaunch3(
                flow2,
                newFlow,
                block,
                flowThis,
                flow1
            ).run()
        }
    }
}
