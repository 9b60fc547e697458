package app.vpn

typealias VpnStateHolder = core.VpnStateHolder
