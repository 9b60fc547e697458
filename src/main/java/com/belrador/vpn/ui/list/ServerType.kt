package com.belrador.vpn.ui.list

/**
 * The two server list pages. The order matters: ServerViewBinder switches on the ordinal.
 */
enum class ServerType {
    Free,
    Pro,
}
