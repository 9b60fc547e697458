/*
 * Shows three subscription options (week, month, year) and starts a billing purchase when one is
 * tapped. initView labels the views, routes their clicks through a main-thread actor, observes the
 * billing manager's SKU details, and queries purchases then SKUs once the connection check passes.
 * A purchase with response code 0 shows a prompt dialog that navigates back when dismissed, and
 * both screen start and each click log analytics tagged with the optional entrance.
 */
package com.belrador.vpn.ui.subscribe

import com.google.firebase.analytics.ktx.analytics
import android.os.Bundle
import app.ui.main.BaseInjectedActivity
import ui.servers.ViewClickListener
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.channels.actor
import com.belrador.vpn.manager.BillingManager
import com.belrador.vpn.widget.BillingSkuView
import com.google.firebase.ktx.Firebase
import app.data.convert.MultiTask
import kotlinx.coroutines.launch
import databinding.SubscribeBinding
import dialog.PromptDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asLiveData
import navigation.BackNavigationListener
import kotlinx.coroutines.Dispatchers

class SubscribeActivity : BaseInjectedActivity<SubscribeBinding>() {
    lateinit var billingManager: BillingManager

    override fun SubscribeBinding.initView() {
        backButton.setOnClickListener(BackNavigationListener(this@SubscribeActivity))
        val skuList = arrayOf(skuWeek, skuMonth, skuYear)

        skuWeek.apply {
            // Details start null, so a tap before they arrive is ignored, because the actor skips
            // views without details.
            skuDetails = null
            setTitle("Per week")
            setPopular(false)
        }
        skuMonth.apply {
            skuDetails = null
            setTitle("Per month")
            setPopular(false)
        }
        skuYear.apply {
            skuDetails = null
            setTitle("Per year")
            setPopular(true)
        }

        // Clicked SKU views are queued and handled one after another
        val onCLickSku = lifecycleScope.actor<BillingSkuView>(Dispatchers.Main) {
            // The loop waits on each onClickSku call, so later taps stay queued until the current
            // purchase flow returns.
            for (view in channel) {
                view.skuDetails?.let {
                    onClickSku(it)
                }
            }
        }

        skuList.forEachIndexed { _, skuBillingBinding ->
            skuBillingBinding.setOnClickListener(ViewClickListener(onCLickSku, skuBillingBinding))
        }

        billingManager.skuDetails.asLiveData().observe(this@SubscribeActivity, MultiTask(this))

        lifecycleScope.launch(Dispatchers.Main) {
            // When the connection check fails, neither query runs.
            if (!billingManager.checkConnect())
                return@launch
            billingManager.queryPurchases()
            billingManager.querySkuList()
        }
    }

    override fun onRegularStart() {
        Firebase.analytics
            .logEvent("Subscribe_impression", Bundle().apply {
                entrance?.let { putString("entrance", it) }
            })
    }

    suspend fun onClickSku(skuDetails: SkuDetails){
        Firebase.analytics
            .logEvent("Subscribe_click", Bundle().apply {
                entrance?.let { putString("entrance", it) }
            })
        // Only response code 0 counts as success; any other code leaves the screen open with no
        // dialog.
        if (billingManager.startPurchaseFlow(this, skuDetails, entrance).billingResult.responseCode == 0) {
            PromptDialogFragment().apply {
                onDismissCallback = { onBackPressed() }
                show(supportFragmentManager, "SubscribeSuccessDialog")
            }
        }
    }

    /**
     * Read from the intent on each access; when the extra is absent it is null and no entrance
     * parameter is logged.
     */
    val entrance: String?
        get() = intent.getStringExtra("entrance")
}
