// Stand-ins for Google Play Billing's result, parameter and listener types (not served), under the names the code
// calls: BillingResult, PurchasesResult, SkuDetailsResult, SkuDetailsParams, AcknowledgePurchaseParams,
// BillingFlowParams, and the listeners of the billing-ktx calls that complete a deferred.
package billingapi

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CompletableDeferred

/** The result of a billing call: 0 is OK. */
data class ServerGroup(val responseCode: Int, val debugMessage: String)

data class PurchaseQueryResult(val billingResult: ServerGroup, val purchases: List<Purchase>)

data class SkuDetailsQueryResult(val billingResult: ServerGroup, val skuDetailsList: List<SkuDetails>?)

class SkuQueryParams {
    lateinit var skuType: String
    lateinit var skuList: ArrayList<String>
}

class SkuDetailsListener(private val deferred: CompletableDeferred<SkuDetailsQueryResult>) {
    fun onSkuDetailsResponse(billingResult: ServerGroup, skuDetailsList: List<SkuDetails>?) {
        deferred.complete(SkuDetailsQueryResult(billingResult, skuDetailsList))
    }
}

class AcknowledgeParams {
    lateinit var purchaseToken: String
}

class AcknowledgeListener(private val deferred: CompletableDeferred<ServerGroup>) {
    fun onAcknowledgePurchaseResponse(billingResult: ServerGroup) {
        deferred.complete(billingResult)
    }
}

class PurchaseFlowParams {
    var hasPackageName = false
    var accountId: String? = null
    var profileId: String? = null
    var oldPurchaseToken: String? = null
    var prorationMode = 0
    lateinit var skuDetailsList: ArrayList<SkuDetails>
    var vrPurchaseFlow = false
}
