// Stand-in for Google Play Billing's SkuDetails (not served): a product as Play's JSON describes it.
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(originalJson: String) {
    /** The parsed product JSON (productId, type, title, price, ...). */
    @JvmField
    val b = JSONObject(originalJson)

    /** The product id. */
    fun a(): String = b.optString("productId")

    /** The package name the product belongs to; empty when Play gives none. */
    fun c(): String = b.optString("packageName")

    val type: String
        get() = b.optString("type")

    override fun toString() = "SkuDetails: $b"
}
