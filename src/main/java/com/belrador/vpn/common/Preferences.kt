/*
 * Typed app settings over one SharedPreferences file named preferences. Each var delegates to
 * value or list. These read the store on every get and write with apply on every set, so there is
 * no cached copy to keep in step. Scalars keep their type, lists travel as JSON through Moshi, and
 * isPro, canShowAds and useProServer all come from the stored product id.
 */
package com.belrador.vpn.common

import android.content.Context
import android.content.SharedPreferences
import com.library.network.model.AdCfg
import com.library.network.model.ConnectMode
import com.squareup.moshi.Types
import core.AppContext
import json.JsonModule
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * App settings, one key per value, each stored under its property name. The server config fills
 * most of them (ConfigManager.saveConfig); the screens keep the rest.
 */
object Preferences {

    /**
     * Looked up on every access; the platform keeps one instance per file name, so this is a
     * lookup, not a file read.
     */
    private val prefs: SharedPreferences
        get() = AppContext.instance.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    // 隐私政策、开屏广告
    var privacyAccepted by value(false)
    var adShownOnce by value(false)
    var ratedApp by value(false)

    // Ad switches and limits from the server config
    var adEnabled by value(false)
    var homeAdEnabled by value(false)
    var listAdSwitch by value(false)
    var reportAdEnabled by value(false)
    var backInterAD by value(false)
    var vgfOpTime by value(5)
    /**
     * A value of 0 turns off the daily cap on native-ad clicks in AdEventListener.
     */
    var vgfCkLimit by value(0)
    var fbCloseSize by value(0)
    /**
     * Compared with today's formatted date; null means no day has been recorded.
     */
    var lastAdDate by value<String?>(null)
    var adShowCount by value(0)
    var adCfgs by list<AdCfg>()

    // Connection: 0 auto, 1 IKEv2, 2 OpenVPN UDP, 3 OpenVPN TCP
    var connectMode by value(0)
    var connectModes by list<ConnectMode>()
    var maxConnectTime by value(0)
    var loopInterval by value(30)

    // Servers: cached lists, the country filter, the last picked server
    var vpsJson by value<String?>(null)
    var certJson by value<String?>(null)
    var serverFilter by value<String?>(null)
    var remoteServerId by value<String?>(null)

    // Subscription
    var subscriptionProductId by value<String?>(null)
    /**
     * Stored as a Long, so the delegate uses putLong, and 0L is returned while the key is absent.
     */
    var subscriptionPurchaseTime by value(0L)

    /** An active subscription, as the last purchase query saved it. */
    fun isPro(): Boolean = subscriptionProductId != null

    /** Every value is read from the store when asked for, so a saved purchase shows at once: nothing to reload. */
    fun refresh() {
    }

    /**
     * The negation of isPro, so any saved product id turns ads off.
     */
    fun canShowAds(): Boolean = !isPro()

    /** Pro users get the best pro server picked for them. */
    val useProServer: Boolean
        get() = isPro()

    @Suppress("UNCHECKED_CAST")
    private fun <T> value(default: T) = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val p = prefs
            // A key that was never written gives the default rather than null. Setting null
            // removes the key, so later reads go back to the default.
            if (!p.contains(property.name)) return default
            // The cast is unchecked; a stored value of another type than T fails where the caller
            // uses it, not here.
            return p.all[property.name] as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val e = prefs.edit()
            // Values other than Boolean, Int and Long are stored through toString; a String stays
            // as it is and reads back through the all map.
            when (value) {
                null -> e.remove(property.name)
                is Boolean -> e.putBoolean(property.name, value)
                is Int -> e.putInt(property.name, value)
                is Long -> e.putLong(property.name, value)
                else -> e.putString(property.name, value.toString())
            }
            e.apply()
        }
    }

    // Lists are kept as JSON
    private inline fun <reified T> list() = object : ReadWriteProperty<Any, List<T>> {
        // reified T gives the element class at runtime for the List<T> adapter, which is built
        // once per delegated property.
        val adapter = JsonModule.moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java))

        // A missing key gives an empty list, and so does fromJson returning null.
        override fun getValue(thisRef: Any, property: KProperty<*>): List<T> =
            prefs.getString(property.name, null)?.let { adapter.fromJson(it) } ?: emptyList()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) =
            prefs.edit().putString(property.name, adapter.toJson(value)).apply()
    }
}
