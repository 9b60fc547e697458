/*
 * Collects flow2 so its values recompute newFlow through block's last argument, and run suspends
 * until cancelled.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CombineFlowLaunch3(
    val flow2: StateFlow<Any?>,
    val newFlow: MutableStateFlow<Any?>,
    val block: Function3<Any?, Any?, Any?, Any?>,
    val flowThis: StateFlow<Any?>,
    val flow1: StateFlow<Any?>
) {
    suspend fun run() {
        // flowThis and flow1 are passed in the order the collector reads them.
        flow2.collect(Combine3Collector(newFlow, block, flowThis, flow1))
    }
}
