package com.library.network.model

import com.squareup.moshi.JsonClass

/**
 * One connection of a ConnectMode: the preferred port, the timeout in seconds, and the type (1 TCP,
 * else UDP). ConnectConfigJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
data class ConnectConfig(
    @JvmField val port: Int = 0,
    @JvmField val timeout: Int = 0,
    @JvmField val type: Int = 0,
)
