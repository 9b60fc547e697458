package com.library.network.model

/**
 * One VPN server of the list the backend sends. host is its address (pinged, shown, connected to);
 * ip and region are its OpenVPN and IKEv2 ports as "protocol:port" lists, e.g. "udp:1194,tcp:443".
 */
data class Server(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val alias: String,
    @JvmField val groupName: String,
    @JvmField val country: String,
    @JvmField val host: String,
    @JvmField val ip: String,
    @JvmField val region: String,
    @JvmField val icon: String? = null,
    @JvmField val countryIcon: String? = null,
)
