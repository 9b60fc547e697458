/*
 * Shows the current server and location in a screen with a toolbar, a JavaScript-enabled web view
 * and an ad container. initView wires the toolbar and subscribes to the view model's server,
 * location and loading LiveData, and onRegularStart logs an impression and may show a medium ad. A
 * back press can be held up by a fullscreen ad.
 */
package com.belrador.vpn.ui.location

import androidx.activity.viewModels
import app.ad.AdEventNames
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.common.AdSize
import com.belrador.vpn.common.Preferences
import app.ui.main.BaseInjectedActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.LocationBinding
import app.data.convert.MultiTask
import listeners.ServerObserver
import location.LocationObserver
import location.LocationWebViewClient
import navigation.BackNavigationListener

@AndroidEntryPoint
class LocationActivity : BaseInjectedActivity<LocationBinding>() {
    val viewModel by viewModels<LocationViewModel>()

    override fun LocationBinding.initView() {
        toolbar.setNavigationOnClickListener(BackNavigationListener(this@LocationActivity))
        toolbar.setOnMenuItemClickListener(MultiTask(this@LocationActivity))
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = LocationWebViewClient()
        viewModel.server.observe(this@LocationActivity, ServerObserver(this@LocationActivity, this))
        // Location and loading both go to LocationObserver, told apart only by the second
        // argument, 0 or 1.
        viewModel.location.observe(this@LocationActivity, LocationObserver(this, 0))
        viewModel.loading.observe(this@LocationActivity, LocationObserver(this, 1))
    }

    /**
     * The impression is logged on every regular start, even when the ad below is skipped.
     */
    override fun onRegularStart() {
        Firebase.analytics.logEvent("Home_ip_impression", null)
        binding?.let {
            // The let skips the ad while binding is null, and Preferences.homeAdEnabled gates it.
            if (Preferences.homeAdEnabled) showViewAdIfExist(placesWithPriority(AdEventNames.pageNames), it.adContainer, AdSize.Medium)
        }
    }

    override fun onBackPressed() {
        // With back ads off, showFullscreenAdIfExist is never called and back proceeds at once;
        // otherwise back proceeds at once only when showFullscreenAdIfExist returns false.
        if (!Preferences.backInterAD || !showFullscreenAdIfExist(placesWithPriority(AdEventNames.lifecycleEvents)) {
                super.onBackPressed()
            }) super.onBackPressed()
    }
}
