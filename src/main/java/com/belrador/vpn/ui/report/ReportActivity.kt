/*
 * Lets the user rate the app and see the selected server and VPN state. initView starts a looping
 * star animation, links the rating bar to RatingChangeListener and observes ReportViewModel's
 * LiveData. onRegularStart logs an impression and shows a medium ad. A back press may show a
 * fullscreen ad. onRatingSubmitted opens an email draft or the store listing and then records that
 * the app was rated.
 */
package com.belrador.vpn.ui.report

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.ad.AdEventNames
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.common.AdSize
import com.belrador.vpn.common.Preferences
import app.ui.main.BaseInjectedActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReportBinding
import app.data.convert.MultiTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import listeners.RatingChangeListener
import listeners.ServerObserver
import navigation.BackNavigationListener

@AndroidEntryPoint
class ReportActivity : BaseInjectedActivity<ReportBinding>() {
    private val viewModel by viewModels<ReportViewModel>()
    override fun ReportBinding.initView() {
        // Spins the last star of the rating bar every two seconds while the scope is active
        lifecycleScope.launch {
            // The loop is bound to lifecycleScope, so it stops when the activity is destroyed.
            // Each pass spins for 1000 ms and then waits 2000 ms from the spin's start, so the
            // star rests for about one second.
            while (isActive) {
                // If the rating bar has no children, nothing animates, but the loop keeps running.
                ratingBar.children.lastOrNull()?.startAnimation(
                    RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply { duration = 1000L })
                delay(2000L)
            }
        }
        ratingBar.setOnRatingChangeListener(RatingChangeListener(this, this@ReportActivity));
        viewModel.selectedServer.observe(this@ReportActivity, ServerObserver(this@ReportActivity, this));
        viewModel.vpnState.observe(this@ReportActivity, MultiTask(this))
        toolbar.setNavigationOnClickListener(BackNavigationListener(this@ReportActivity))
    }

    override fun onRegularStart() {
        Firebase.analytics.logEvent("Report_impression", null)
        binding?.let {
            // No preference gates this ad, and "report" is passed as the first place.
            showViewAdIfExist(places = placesWithPriority(AdEventNames.pageNames, first = "report"), adParent = it.adContainer, adSize = AdSize.Medium)
        }
    }

    override fun onBackPressed() {
        // This is gated by Preferences.reportAdEnabled rather than backInterAD; otherwise it
        // follows the same back logic as the location screen.
        if (!Preferences.reportAdEnabled || !showFullscreenAdIfExist(placesWithPriority(AdEventNames.lifecycleEvents)) {
                super.onBackPressed()
            }) super.onBackPressed()
    }

    fun onRatingSubmitted(rating: Float) {
        // Ratings below 4, such as 3.5, take the email branch; 4 and above, such as 4.0, take the
        // store branch.
        if (rating < 4f) {
            try {
                val receiver = "contact@mail.example"
                val uri = "mailto:${receiver}".toUri()
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra(Intent.EXTRA_EMAIL, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val packageName: String = packageName
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$packageName".toUri()
                ).apply {
                    // setPackage restricts the market intent to the Play Store app.
                    setPackage("com.android.vending"); }
                // resolveActivity is checked before each start. If the market intent has no
                // handler, the web listing is tried, and if that has none either, nothing opens.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                        .also { webIntent -> if (webIntent.resolveActivity(packageManager) != null) startActivity(webIntent) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This is set after both branches, even when no activity was started or an exception was
        // caught.
        Preferences.ratedApp = true
    }
}
