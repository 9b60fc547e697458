package com.library.network.model

import com.squareup.moshi.Json

/** The backend's plain answer to an upload. */
data class ResultModel(val status: Int)

/** One server's ping time in an uploadPing report. */
data class ServersStatus(val pingTime: Int, val country: String, val ip: String, val alias: String)

/** One port tried by a connection: status 0 success, 1 failure; type 1 OpenVPN UDP, 2 OpenVPN TCP, 3 IKEv2. */
data class PortsInfo(val port: Int, val status: Int, val times: Int, val type: Int)

/** A connection's status report: the device, the server it used and the public IP. */
data class VpStatusModel(
    val country: String,
    val ver: Int,
    @Json(name = "bvpn") val vpn: Boolean,
    val adid: String,
    val timestamp: Long,
    val plmn: String,
    val sdk: Int,
    val simCountryIos: String,
    val lang: String,
    val aid: String,
    val pkg: String,
    @Json(name = "firstOpen") val installTime: Long,
    val currentServer: CurrentServer,
    val ip: String,
)

/** The VPN certificate data, cached as Preferences.certJson. */
data class CertModel(
    val certUrl: String? = null,
    val caCert: String? = null,
    val pubKey: String? = null,
    val pin: String? = null,
    val certVer: Int = 0,
)

/** The bundled package black list (asset black.json). */
data class PkgModel(val packages: List<String>?)
