/*
 * Owns one BillingClient, built with a MultiTask over this repository, and passes purchase queries
 * for a product type straight to it.
 */
package billing

import android.content.Context
import app.data.convert.MultiTask
import billingapi.PurchaseQueryResult
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.channels.Channel

/**
 * Holds the billing client. The outcome of each purchase flow arrives through purchaseUpdates.
 */
class BillingRepository(context: Context) {
    // Only the latest outcome is kept, so a flow's answer waits for its reader.
    @JvmField
    val purchaseUpdates = Channel<PurchaseQueryResult>(Channel.CONFLATED)

    /**
     * Built with this during construction; purchaseUpdates is declared above, so it already exists
     * when the client gets the repository.
     */
    val client = BillingClient(context, MultiTask(this))

    fun queryPurchases(type: String): PurchaseQueryResult = client.queryPurchases(type)
}
