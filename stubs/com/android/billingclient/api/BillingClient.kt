// Stand-in for Google Play Billing's BillingClient (Play Billing is not served, and its service is not rebuilt here).
// It answers unpaid: the account owns no purchase unless a test's own call adds one to `purchases`, and a purchase
// flow ends without a purchase. Its products are the data in `products`.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import billingapi.AcknowledgeListener
import billingapi.AcknowledgeParams
import billingapi.PurchaseFlowParams
import billingapi.PurchaseQueryResult
import billingapi.ServerGroup
import billingapi.SkuDetailsListener
import billingapi.SkuQueryParams
import java.util.concurrent.CopyOnWriteArrayList

/** Reports the end of a purchase flow, with the purchases it made (null when none). */
fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: ServerGroup, purchases: List<Purchase>?)
}

/** Reports the end of the client's setup. */
fun interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: ServerGroup)
}

/**
 * Made directly here, where the Play library builds a client through BillingClient.newBuilder.
 */
class BillingClient(context: Context, private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    fun startConnection(listener: BillingClientStateListener) {
        // Answers OK at once on the caller's thread, while Play Billing first binds to the Play
        // Store service and reports setup when that ends.
        listener.onBillingSetupFinished(ServerGroup(BillingResponseCode.OK, ""))
    }

    /** Answers with the products of the asked type whose ids are in the list. */
    fun querySkuDetailsAsync(params: SkuQueryParams, listener: SkuDetailsListener) {
        // This also answers at once on the caller's thread.
        listener.onSkuDetailsResponse(
            ServerGroup(BillingResponseCode.OK, ""),
            products.filter { it.type == params.skuType && it.a() in params.skuList }
        )
    }

    /** No payment sheet here: the flow ends at once, as when the user leaves it without paying. */
    fun launchBillingFlow(activity: Activity, params: PurchaseFlowParams): ServerGroup {
        listener.onPurchasesUpdated(ServerGroup(BillingResponseCode.USER_CANCELED, ""), null)
        return ServerGroup(BillingResponseCode.OK, "")
    }

    fun acknowledgePurchase(params: AcknowledgeParams, listener: AcknowledgeListener) {
        val purchase = purchases.find { it.purchaseToken == params.purchaseToken }
        purchase?.c?.put("acknowledged", true)
        listener.onAcknowledgePurchaseResponse(
            ServerGroup(if (purchase == null) BillingResponseCode.ITEM_NOT_OWNED else BillingResponseCode.OK, "")
        )
    }

    /** The owned purchases whose product is of the given type. */
    fun queryPurchases(skuType: String) = PurchaseQueryResult(
        ServerGroup(BillingResponseCode.OK, ""),
        purchases.filter { purchase ->
            products.any { it.type == skuType && it.a() == purchase.c.optString("productId") }
        }
    )

    companion object {
        /** The purchases the Play account owns: none, unless a test's own call adds one. */
        @JvmField
        val purchases: MutableList<Purchase> = CopyOnWriteArrayList()

        /** The products set up for this app, as Play describes them. */
        @JvmField
        val products = listOf(
            SkuDetails("""{"productId":"pia_week","type":"subs","title":"Week","price":"$1.99"}"""),
            SkuDetails("""{"productId":"pia_month","type":"subs","title":"Month","price":"$5.99"}"""),
            SkuDetails("""{"productId":"pia_year","type":"subs","title":"Year","price":"$39.99"}""")
        )
    }
}
