package vpntype

/**
 * Names one VPN type: the key of its factory in VpnRegistry, held by each VPN and each task.
 * Every type is one object (Ikev2.TYPE, OpenVpn.TYPE), so types compare by identity.
 */
interface VpnType
