package db

typealias VpnTask = tasks.VpnTask

typealias VpnConnection = tasks.VpnConnection
