/*
 * Connects a billing client, loads subscription SKU details, queries and acknowledges subscription
 * purchases, and launches a purchase flow, publishing results through two state flows. Every step
 * sends its billing result through checkResult. That treats only response code 0 as success and
 * otherwise toasts the debug message. Purchases from a query or a finished flow all go into
 * onPurchaseUpdate, which stores the first purchase in Preferences, publishes the list, then
 * acknowledges each purchase. Every call suspends until the client answers, either through a
 * CompletableDeferred or a receive on purchaseUpdates.
 */
package com.belrador.vpn.manager

import com.google.firebase.analytics.ktx.analytics
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import billing.BillingRepository
import billingapi.AcknowledgeListener
import billingapi.AcknowledgeParams
import billingapi.PurchaseFlowParams
import billingapi.PurchaseQueryResult
import billingapi.ServerGroup
import billingapi.SkuDetailsListener
import billingapi.SkuDetailsQueryResult
import billingapi.SkuQueryParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.core.ActivityTracker
import com.library.google.billing.ext.connectClient
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import logging.Logger
import app.core.SubscriptionIds

class BillingManager(private val context: Context) {

    private val repository = BillingRepository(context)
    /**
     * Holds the last successful SKU query result and keeps its previous value when a query fails.
     */
    val skuDetails: MutableStateFlow<List<SkuDetails>> = MutableStateFlow(emptyList())
    /**
     * Mirrors the list last passed to onPurchaseUpdate, so an empty query result clears it.
     */
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    /**
     * Kept so that a new toast can cancel the one still on screen.
     */
    private var toast: Toast? = null

    suspend fun checkConnect(): Boolean {
        return checkResult(connectClient(repository.client))
    }

    /**
     * A non-zero code with a blank debug message fails silently, with no toast.
     */
    suspend fun checkResult(billingResult: ServerGroup): Boolean {
        return if (billingResult.responseCode == 0) {
            true
        } else {
            if (billingResult.debugMessage.isNotBlank()) {
                showToast(billingResult.debugMessage)
            }
            false
        }
    }

    suspend fun handlePurchase(purchase: Purchase) {
        // A missing acknowledged key counts as acknowledged, so only purchases that explicitly say
        // false are sent. The await then suspends until the deferred handed to the listener
        // completes.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            val deferred = CompletableDeferred<ServerGroup>()
            repository.client.acknowledgePurchase(
                AcknowledgeParams().also { it.purchaseToken = purchase.purchaseToken },
                AcknowledgeListener(deferred)
            )
            deferred.await()
        }
    }

    suspend fun onPurchaseUpdate(purchases: List<Purchase>) {
        // Only the first purchase sets the stored subscription. A productIds array wins over a
        // single productId, and only its first id is kept, for example ["a","b"] stores "a".
        purchases.firstOrNull()?.let {
            val productIds = mutableListOf<String>()
            if (it.c.has("productIds")) {
                val productIdsJsonArray = it.c.optJSONArray("productIds")
                if (productIdsJsonArray != null) {
                    for (i in 0 until productIdsJsonArray.length()) {
                        productIds.add(productIdsJsonArray.optString(i))
                    }
                }
            } else if (it.c.has("productId")) {
                productIds.add(it.c.optString("productId"))
            }
            Preferences.subscriptionProductId = productIds.firstOrNull()
            Preferences.subscriptionPurchaseTime = it.c.optLong("purchaseTime")
        } ?: run {
            Preferences.subscriptionProductId = null
            Preferences.subscriptionPurchaseTime = 0
        }
        // Preferences are written and refreshed before the flow is published and before any
        // acknowledgement runs.
        Preferences.refresh()
        this.purchases.value = purchases
        purchases.forEach { handlePurchase(it) }
    }

    suspend fun queryPurchases(): PurchaseQueryResult {
        // Connects on every call. A failed connection returns that result paired with an empty
        // purchase list.
        val connectResult = connectClient(repository.client)
        if (!checkResult(connectResult)) {
            return PurchaseQueryResult(connectResult, emptyList())
        }
        val purchasesResult = repository.queryPurchases("subs")
        // When the query fails, the stored subscription and the purchases flow stay untouched.
        if (!checkResult(purchasesResult.billingResult)) {
            return purchasesResult
        }
        onPurchaseUpdate(purchasesResult.purchases)
        return purchasesResult
    }

    /**
     * Requests subscription details for SubscriptionIds.skus. Any failure returns early, leaving
     * skuDetails as it was.
     */
    suspend fun querySkuList() {
        if (!checkConnect()) {
            return
        }
        val deferred = CompletableDeferred<SkuDetailsQueryResult>()
        repository.client.querySkuDetailsAsync(
            SkuQueryParams().also {
                it.skuType = "subs"
                it.skuList = ArrayList(SubscriptionIds.skus)
            },
            SkuDetailsListener(deferred)
        )
        val result = deferred.await()
        if (!checkResult(result.billingResult)) {
            return
        }
        // A null detail list is published as empty.
        skuDetails.value = result.skuDetailsList ?: emptyList()
    }

    suspend fun restore(showNotify: Boolean = true) {
        val purchasesResult = queryPurchases()
        // A failed query has already been toasted by checkResult, so no second toast is shown.
        // showNotify only controls the found and not-found messages.
        if (purchasesResult.billingResult.responseCode != 0) {
            return
        }
        if (purchasesResult.purchases.isEmpty()) {
            if (showNotify) {
                showToast(context.getString(R.string.subscription_not_found))
            }
        } else {
            if (showNotify) {
                showToast(context.getString(R.string.subscription_resumed))
            }
        }
    }

    suspend fun startPurchaseFlow(
        activity: FragmentActivity,
        skuDetails: SkuDetails,
        entrance: String? = null
    ): PurchaseQueryResult {
        // Does not call connectClient itself, so it uses whatever connection the client already
        // has.
        val purchasesResult = repository.queryPurchases("subs")
        if (!checkResult(purchasesResult.billingResult)) {
            return purchasesResult
        }
        Logger.log("purchasesResult=$purchasesResult")

        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.add(skuDetails)
        // When subscriptions already exist, the last one's token is passed as the old purchase
        // token. An empty token throws before the flow starts.
        val oldSkuPurchaseToken: String? = if (purchasesResult.purchases.isNotEmpty()) {
            val token = purchasesResult.purchases.last().purchaseToken
            if (TextUtils.isEmpty(token) && TextUtils.isEmpty(null)) {
                throw IllegalArgumentException("Old SKU purchase token/id must be provided.")
            }
            token
        } else {
            null
        }

        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("SkuDetails must be provided.")
        }
        for (i in skuDetailsList.indices) {
            if (skuDetailsList[i] == null) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
        }
        // The type and package checks only run for more than one SKU, and play_pass_subs SKUs are
        // exempt from both.
        if (skuDetailsList.size > 1) {
            val firstSkuDetails = skuDetailsList[0]
            val skuType = firstSkuDetails.type
            for (skuDetailsParams in skuDetailsList) {
                if (skuType != "play_pass_subs" && skuDetailsParams.type != "play_pass_subs" && skuType != skuDetailsParams.type) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val accountId = firstSkuDetails.c()
            for (skuDetails in skuDetailsList) {
                if (skuType != "play_pass_subs" && skuDetails.type != "play_pass_subs" && accountId != skuDetails.c()) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        repository.client.launchBillingFlow(
            activity,
            PurchaseFlowParams().also {
                // hasPackageName is true when the first SKU's c() value is non-empty.
                it.hasPackageName = !skuDetailsList[0].c().isEmpty()
                it.accountId = null
                it.profileId = null
                it.oldPurchaseToken = oldSkuPurchaseToken
                it.prorationMode = 0
                it.skuDetailsList = skuDetailsList
                it.vrPurchaseFlow = false
            }
        )
        // The outcome of the billing flow arrives through the purchase update channel
        val result = repository.purchaseUpdates.receive()
        // Failure and success are both logged to analytics, with entrance as a parameter only when
        // it is given. A failed flow returns before stored purchases are updated.
        if (!checkResult(result.billingResult)) {
            Firebase.analytics.logEvent("Subscribe_failure", Bundle().also {
                entrance?.apply { it.putString("entrance", this) }
            })
            return result
        } else {
            Firebase.analytics.logEvent("Subscribe_success", Bundle().also {
                entrance?.apply { it.putString("entrance", this) }
            })
        }
        onPurchaseUpdate(result.purchases)
        return result
    }

    /**
     * Switches to the main thread and shows a toast only while at least one activity is started.
     * The message is logged only when it is shown.
     */
    suspend fun showToast(message: CharSequence) = withContext(Dispatchers.Main) {
        if (ActivityTracker.startedCount > 0) {
            toast?.cancel()
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
                ?.also { it.show() }
            Logger.log("showToast=$message")
        }
    }

}
