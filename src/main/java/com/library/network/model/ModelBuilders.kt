package com.library.network.model

/** Kotlin callers build CurrentServer with named arguments, which its Java constructor can't take. */
fun CurrentServer(
    auto: Int, serverCountry: String, serverAlias: String, serverIp: String, pingTime: Int, portsInfo: List<PortsInfo>
) = CurrentServer(auto, pingTime, portsInfo, serverAlias, serverCountry, serverIp)
