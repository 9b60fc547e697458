/*
 * Each wrapper passes its arguments on positionally, in the order the model's constructor declares
 * them.
 */
package com.library.network.named

import com.library.network.model.PingModel
import com.library.network.model.Server
import com.library.network.model.ServersStatus
import com.library.network.model.VpsModel

/*
 * Kotlin callers build these Java models with named arguments, which Java constructors can't take;
 * each function hands its arguments on to the constructor. They live outside the models' package
 * because their signatures are the constructors' own.
 */

fun VpsModel(certUrl: String, certVer: Int, proServers: List<Server>, servers: List<Server>, status: Int) =
    VpsModel(certUrl, certVer, proServers, servers, status)

/**
 * ver, vpn and servers fill the model's version, vpnFlag and serversStatus, which are the second,
 * third and last constructor arguments.
 */
fun PingModel(
    country: String, ver: Int, vpn: Boolean, adid: String, timestamp: Long, plmn: String, sdk: Int,
    simCountryIos: String, lang: String, aid: String, pkg: String, installTime: Long, servers: List<ServersStatus>
) = PingModel(country, ver, vpn, adid, timestamp, plmn, sdk, simCountryIos, lang, aid, pkg, installTime, servers)
