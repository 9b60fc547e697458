package vpnstate

import com.module.vpncore.base.VPN
import kotlinx.coroutines.flow.Flow

typealias VpnStateHolder = core.VpnStateHolder

object VpnStateBus {
    @JvmField
    val states: Flow<VPN.VPNState> = VpnStateHolder.vpnState
}
