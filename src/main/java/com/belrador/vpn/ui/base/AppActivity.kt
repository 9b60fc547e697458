/*
 * Base activity that adds ads on top of BaseActivity, and every ad path does nothing for pro
 * users. A fullscreen ad is loaded through AdManager, filtered to fullscreen keys, and the chosen
 * task's ad is consumed and shown. A banner is loaded inside lifecycleScope, awaited, and shown in
 * the given container, and its job is cancelled at the first ON_STOP. onCreate sets up the
 * AppLovin SDK with MAX mediation before the base class runs its own onCreate.
 */
package com.belrador.vpn.ui.base

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.library.ad.AdManager
import com.library.ad.bean.AdLoadTask
import com.library.ad.common.AdSize
import com.belrador.vpn.common.Preferences
import app.ad.AdPlacements
import app.ads.AdRequest
import app.ads.show
import adinit.AppLovinInitListener
import base.BaseActivity
import kotlinx.coroutines.launch
import util.dateFormat

abstract class AppActivity<ViewBindingType : ViewBinding> : BaseActivity<ViewBindingType>() {
	
	/**
	 * Returns what show returns when an ad was consumed, and false otherwise: for a pro user, when
	 * no loaded ad matches, or when consumeAd gives null. An empty place array sends null
	 * placements in the request.
	 */
	fun showFullscreenAdIfExist(place:Array<String>, onClose:((place:String)->Unit)?):Boolean {
	 	if (Preferences.isPro()) return false
	 	val result = AdManager.loadAds(
        		AdRequest(this, if (place.isEmpty()) null else place.asList(),true)
		)
		var task: AdLoadTask?=null
		val filteredResponse = result.filterByType(*AdPlacements.fullscreenKeys)
		// Pick the loaded ad with the highest value among those matching the filter
		filteredResponse.tasks.filter {it.loaded && (filteredResponse.filterType.isNullOrEmpty() ||it.loadedAd!!.loadConfig.adId.type in filteredResponse.filterType!!)}
		.maxByOrNull {it.loadedAd!!.loadedTime}?.let {
			task = it
			Log.d("ADLOG", "find ad, config=${it.loadedAd?.loadConfig}")
        	} ?: Log.d("ADLOG", "cannot find ad, response=${filteredResponse}")
		if (task!=null) { 
			task!!.consumeAd()?.let {
				return it.show(this){
						if (onClose != null)
						onClosed=onClose
				} 
			}
		}    
	 	return false	
	}
	
	/**
	 * For places [a, b, c] with first = b, the order is shuffled and then b is moved to the front,
	 * giving for example [b, c, a]. If first is not in places, it is still added, so the result is
	 * one longer.
	 */
	fun placesWithPriority(places:Array<String>,first:String?=null):Array<String> {
     	val priority=places.toMutableList()
     	priority.shuffle()
     	if (first!=null) {
        		priority.remove(first)
        		priority.add(0,first)
     	}
     	return priority.toTypedArray() 
	}
 	open fun onAdRefresh() {
 	}


 	
 	fun showViewAdIfExist(places:Array<String>, adParent:ViewGroup, adSize:AdSize) {
      	adParent.removeAllViews()
      	if (Preferences.isPro()) return
      	val job = lifecycleScope.launch {
			// If await or consumeAd gives null, the chain stops and no banner is shown.
			AdManager.loadAds(AdRequest(applicationContext,if (places.isEmpty()) null else places.asList(),true)).filterByType(*AdPlacements.bannerKeys).await(15000L)?.consumeAd()?.show(this@AppActivity){
				this.adSize=adSize
				container=adParent
				// For navigation keys, the count goes up on the same day; a new day resets the
				// stored date and sets the count to 1. Each click also clears the container.
				onClicked={
					// Count navigation ads shown today
					if (it in AdPlacements.navigationKeys){
						val todayDate=dateFormat.format(System.currentTimeMillis())
						if (Preferences.lastAdDate==todayDate) Preferences.adShowCount++ 
						else {
					 		Preferences.lastAdDate=todayDate
					 		Preferences.adShowCount=1
					 	}  				
					}
					adParent.removeAllViews()
				}
			}
      	}
	  	// Each call adds its own observer, which removes itself at ON_STOP so that a banner load
	  	// still pending is cancelled.
	  	lifecycle.addObserver(object : LifecycleEventObserver {
	  		override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
	  			if (event==Lifecycle.Event.ON_STOP) {
	         		lifecycle.removeObserver(this)
	         		job.cancel()
				}
	  		}
	  	})
	}
	
	override fun onCreate(savedInstanceState:Bundle?) {
		val appLovinSdk=AppLovinSdk.getInstance(this)
		appLovinSdk.mediationProvider=AppLovinMediationProvider.MAX
		AppLovinSdk.initializeSdk(this, AppLovinInitListener)
		super.onCreate(savedInstanceState)
	}
}
