package model

typealias VpnType = vpntype.VpnType
