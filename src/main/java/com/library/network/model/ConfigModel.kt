package com.library.network.model

import com.squareup.moshi.JsonClass

/**
 * The app config the backend sends; ConfigModelJsonAdapter reads and writes it. The parameters
 * with defaults are the ones the adapter may leave out (its mask bits).
 */
@JsonClass(generateAdapter = true)
data class ConfigModel(
    @JvmField val adCfgs: List<AdCfg>,
    @JvmField val configForceUpdate: ConfigForceUpdate? = null,
    @JvmField val ipAdSwitch: Boolean = false,
    @JvmField val listAdSwitch: Boolean = false,
    @JvmField val status: Int,
    @JvmField val vgfCkLimit: Int = 0,
    @JvmField val vgfConnOpAd: Boolean,
    @JvmField val vgfInterval: Int,
    @JvmField val vgfOpTime: Int,
    @JvmField val vgfCountryConn: String?,
    @JvmField val vpConTimeMax: Int = 0,
    @JvmField val reportBackAd: Boolean = false,
    @JvmField val connectModes: List<ConnectMode>,
    @JvmField val noVpnPackage: String?,
    @JvmField val fbCloseSize: Int = 0,
)

/** One ad unit of a place; ids of one place form its waterfall. */
data class AdCfg(
    val place: String,
    val id: String,
    val type: String,
    val weight: Int = 0,
    val closeSize: Int = 0,
)

/** The update the config asks for: shown while the installed version is below versionCode. */
data class ConfigForceUpdate(
    @JvmField val forced: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val versionCode: Long = 0,
    @JvmField val link: String? = null,
)
