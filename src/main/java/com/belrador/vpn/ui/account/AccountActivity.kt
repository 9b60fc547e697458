package com.belrador.vpn.ui.account

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.AppStorage
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.manager.BillingManager
import ui.ToolbarActivity
import app.ui.main.ActorClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import databinding.ActivityAccountBinding
import navigation.BackNavigationListener

class AccountActivity : ToolbarActivity<ActivityAccountBinding>(){
	lateinit var billingManager: BillingManager
	
	override fun ActivityAccountBinding.initView() {
		toolbar.setNavigationOnClickListener(BackNavigationListener(this@AccountActivity))
 		
 		// Fixed one-of-one device count; nothing in this class changes it afterwards.
 		devices.text=getString(R.string._d_d_devices,1,1)
  		 	 
		// Clicks on "restore" are queued through an actor so restores run one at a time
		val restoreClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate){
			for (view in channel) {
				withContext(Dispatchers.IO) {
					billingManager.restore(true)
				}
			}
		}
		restore.setOnClickListener(ActorClickListener(restoreClicks))
			 		
 		// Shows the stored purchase state right away, before any restore finishes.
 		showValidUntil(Preferences.subscriptionProductId,Preferences.subscriptionPurchaseTime)
 		
 		// Restores purchases, then redraws on the main thread with whatever the restore left in
 		// Preferences.
 		lifecycleScope.launch(Dispatchers.Main) {
			billingManager.restore(true)
			showValidUntil(Preferences.subscriptionProductId,Preferences.subscriptionPurchaseTime)
 		}
	}
 		
 
 	/**
 	 * Expiry is purchaseTime plus one period chosen by sku. A sku not listed below leaves the
 	 * purchase time itself as the expiry.
 	 */
 	fun ActivityAccountBinding.showValidUntil(sku: String?,purchaseTime:Long) {
 		val isPro=Preferences.isPro()
 		status.setText(if(isPro) R.string.pro else R.string.free)
 		if (sku!=null && isPro){
 			val calendar=Calendar.getInstance()
 			calendar.timeInMillis=purchaseTime
 			when(sku){
 				"pia_week"-> calendar.add(Calendar.WEEK_OF_MONTH,1)
 				"pia_month"-> calendar.add(Calendar.MONTH,1)
 				"pia_year"-> calendar.add(Calendar.YEAR,1)
 			}         
			val time=calendar.timeInMillis
			validUntil.text = AppStorage.dateFormat.format(Date(time))
		}
		else{
			// Used when not pro or when no sku is stored.
			validUntil.setText(R.string.valid_until_format)
		}
 	}
}
