package tasks

import vpntype.VpnType

/**
 * One connection of a task: the server's address (args) and name, the port (user), whether it
 * goes over UDP, and the timeout in seconds (line).
 */
class VpnConnection(
    val args: String,
    val name: String,
    val user: String,
    val canUdp: Boolean,
    val line: Int,
)

/**
 * One step of an auto-connect: the connections to try with one VPN type.
 */
class VpnTask(connectModel: VpnType, connects: List<VpnConnection>) {
    val type: VpnType = connectModel
    val connections: List<VpnConnection> = connects
}
