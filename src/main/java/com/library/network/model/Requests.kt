/*
 * Collects device facts into RequestModel and pairs them with paid ad events for upload.
 * buildRequest reads each field fresh at call time, and createAdValueModel wraps its result
 * together with the events.
 */
package com.library.network.model

import android.content.Context
import android.os.Build
import com.belrador.base.util.AndroidUtils

/** The device info every request to the backend carries. */
data class RequestModel(
    val country: String,
    val ver: Int,
    val bvpn: Boolean,
    val adid: String,
    val timestamp: Long,
    val plmn: String,
    val sdk: Int,
    val simCountryIos: String,
    val lang: String,
    val aid: String,
    val pkg: String,
    val firstOpen: Long,
)

/** One paid ad event: the VPN server it was seen through, the ad unit and the paid value. */
data class AdValue(
    val vpsIp: String,
    val adId: String,
    val currencyCode: String,
    val precisionType: Int,
    val valueMicros: Long,
    val network: String,
    val placement: String,
)

/**
 * One upload: the device appears once, followed by any number of events.
 */
data class AdValueModel(val device: RequestModel, val values: List<AdValue>)

/**
 * The timestamp is taken when the model is built, and the version code is narrowed to Int with
 * toInt.
 */
suspend fun buildRequest(context: Context) = RequestModel(
    country = AndroidUtils.getCountry2(),
    ver = AndroidUtils.getVersionCode(context = context).toInt(),
    bvpn = AndroidUtils.hasVpnInterface(),
    adid = AndroidUtils.getAdvertisingId(context = context),
    timestamp = System.currentTimeMillis(),
    plmn = AndroidUtils.getNetworkOperator(context = context),
    sdk = Build.VERSION.SDK_INT,
    simCountryIos = AndroidUtils.getSimCountryIso2(context = context),
    lang = AndroidUtils.getLanguage2(),
    aid = AndroidUtils.getAndroidId(context = context),
    pkg = AndroidUtils.getPackageName(context = context),
    firstOpen = AndroidUtils.getFirstInstallTime(context = context),
)

/**
 * Each call rebuilds the device part, so two batches sent at different times carry different
 * timestamps even with the same events.
 */
suspend fun createAdValueModel(context: Context, values: List<AdValue>) = AdValueModel(buildRequest(context), values)
