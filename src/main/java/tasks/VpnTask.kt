package tasks

import vpntype.VpnType

/**
 * One connection of a task: the server's address and name, the port, whether it goes over UDP,
 * and the timeout in seconds.
 */
class VpnConnection(
    val address: String,
    val name: String,
    val port: String,
    val canUdp: Boolean,
    val timeout: Int,
)

/**
 * One step of an auto-connect: the connections to try with one VPN type.
 */
class VpnTask(val type: VpnType, val connections: List<VpnConnection>)
