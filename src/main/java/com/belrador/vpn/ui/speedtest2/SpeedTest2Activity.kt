/*
 * Runs a one-shot download speed test as soon as the screen is bound, and publishes its progress
 * through two LiveData values that view observers render. A random test server is pinged first,
 * then its response body is streamed on the IO dispatcher, emitting a sample after every read.
 * Sampling limits updates to the main thread, and a 10 second timeout caps the whole test. However
 * the download ends, the finished flag flips afterwards. Ads are offered on start, and around
 * opening or leaving the screen, when preferences allow.
 */
package com.belrador.vpn.ui.speedtest2

import android.content.Intent
import android.os.SystemClock
import androidx.activity.addCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.library.ad.common.AdSize
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.base.AppActivity
import app.ad.AdEventNames
import databinding.SpeedTest2Binding
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.sample
import network.UrlUtils
import resultview.SpeedResultObserver
import speedtest.SpeedSample
import speedtest.SpeedTestServers
import statusview.TestStateObserver
import timber.log.Timber

class SpeedTest2Activity : AppActivity<SpeedTest2Binding>() {

    // false while the test is running, true once it has finished
    private val isFinished = MutableLiveData<Boolean>(false)
    /**
     * Sample shown before the first measurement, with zero bytes, zero elapsed time and a ping of
     * INITIAL_VALUE.
     */
    private val result = MutableLiveData(SpeedSample(0, 0, INITIAL_VALUE))

    override fun bindContent(viewBinding: SpeedTest2Binding) {

        // When the back-ad preference is on, finishing waits for the fullscreen ad to close; if no
        // ad is shown (the call returns false), the screen finishes at once so a back press is
        // never swallowed.
        onBackPressedDispatcher.addCallback(this, true) {
            if (Preferences.backInterAD) {
                val places = placesWithPriority(AdEventNames.lifecycleEvents)
                if (!showFullscreenAdIfExist(places) { finish() }) {
                    finish()
                }
            } else {
                finish()
            }
        }

        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // Opens a fresh instance and finishes this one, so the test restarts from zero.
        viewBinding.actionButton.setOnClickListener { open(this, true) }

        isFinished.observe(this, TestStateObserver(viewBinding))

        result.observe(this, SpeedResultObserver(viewBinding, this))

        lifecycleScope.launch {

            isFinished.value = false

            // withTimeoutOrNull cancels the download after 10 seconds and returns null instead of
            // throwing, so the finished flag below is still set and the last sampled result stays
            // on screen.
            withTimeoutOrNull(10_000) {
                val url = SpeedTestServers.urls.random()

                // Downloads from a random test server, reporting progress at most every 500 ms
                flow {
                    val ping = UrlUtils.pingTime(url).roundToInt()
                    URL(url).openConnection().run {
                        connectTimeout = 3000
                        readTimeout = 3000
                        connect()
                        inputStream.use { input ->
                            val data = ByteArray(8192)
                            var progressBytes = 0L
                            val startTime = SystemClock.elapsedRealtime()
                            while (true) {
                                val bytes = input.read(data)
                                // A read of 0 bytes is handled the same as -1, the end of the
                                // stream.
                                if (bytes <= 0) break

                                progressBytes += bytes
                                val elapsed = (SystemClock.elapsedRealtime() - startTime)

                                // Each sample carries the running byte total, not the chunk size,
                                // so dropping samples loses no progress.
                                emit(SpeedSample(progressBytes, elapsed, ping))

                                // Leaves the loop once the coroutine is no longer active, as
                                // happens when the timeout cancels it.
                                if (!currentCoroutineContext().isActive) break
                            }
                        }
                    }
                }
                    .catch { error ->
                        for (tree in Timber.forest()) {
                            // Failures such as the 3 second connect or read timeout are logged to
                            // every planted tree, and the flow then completes normally, so the
                            // screen still reaches its finished state.
                            tree.e(error)
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .sample(500)
                    .collectLatest { result.value = it }
            }

            isFinished.value = true
        }
    }

    override fun onRegularStart() {
        // Nothing is shown while the binding is null.
        binding?.let { viewBinding ->
            if (Preferences.canShowAds()) {
                val places = placesWithPriority(AdEventNames.pageNames)
                showViewAdIfExist(places, viewBinding.adContainer, AdSize.Medium)
            }
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0

        fun open(activity: AppActivity<*>, finishSelf: Boolean) {
            // Wrapped so the same start-and-maybe-finish step runs either after the fullscreen ad
            // closes or directly when no ad is shown.
            val openActivity = {
                activity.startActivity(Intent(activity, SpeedTest2Activity::class.java))
                if (finishSelf) {
                    activity.finish()
                }
            }
            if (Preferences.canShowAds()) {
                val places = activity.placesWithPriority(AdEventNames.lifecycleEvents)
                if (!activity.showFullscreenAdIfExist(places) { openActivity() }) {
                    openActivity()
                }
            } else {
                openActivity()
            }
        }
    }
}
