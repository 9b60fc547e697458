/*
 * update is the only writer of both flows, so vpnState and isConnectedVpn always agree. state is a
 * plain snapshot of the current value.
 */
package core

import com.belrador.vpn.vpn.VpnStateListener
import com.module.vpncore.base.VPN
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tasks.VpnTask

/**
 * The one store of the VPN state: VpnStatusService feeds it, the presenter, the screens and the
 * managers read it. The flows replay the current value to each new collector.
 */
object VpnStateHolder {

    private val mutableState = MutableStateFlow(VPN.VPNState.NOT_CONNECTED)

    private val connected = MutableStateFlow(false)

    @JvmField
    val vpnState: StateFlow<VPN.VPNState> = mutableState

    val isConnectedVpn: StateFlow<Boolean> = connected

    val state: VPN.VPNState
        get() = mutableState.value

    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates over them.
     */
    val listeners = CopyOnWriteArrayList<VpnStateListener>()

    val connectQueue = LinkedList<VpnTask>()

    var uploadSpeed = 0L
    var downloadSpeed = 0L
    var uploadBytes = 0L
    var downloadBytes = 0L

    fun update(state: VPN.VPNState) {
        mutableState.value = state
        // StateFlow skips equal values, so calling update(CONNECTED) twice emits once; CONNECTING
        // sets connected to false.
        connected.value = state.isConnected()
    }
}
