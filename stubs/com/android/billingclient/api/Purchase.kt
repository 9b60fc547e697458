// Stand-in for Google Play Billing's Purchase (not served): a purchase as Play's JSON describes it.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * One argument here; Play's Purchase also takes the signature.
 */
class Purchase(originalJson: String) {
    /** The parsed purchase JSON (productId, purchaseTime, purchaseToken, acknowledged). */
    @JvmField
    val c = JSONObject(originalJson)

    val purchaseToken: String
        get() = c.optString("purchaseToken")

    override fun toString() = "Purchase. Json: $c"
}
