/*
 * Runs the ad pipeline end to end through the splash and home screens. setUp fetches the ad
 * configs from BackendRule, and analytics events are read back from FirebaseAnalytics.
 * freshProcess, also used by AdRulesTest, runs before and after each test so that no tracker, task
 * pool, config or purchase list carries over. Outcomes are judged from the recorded events, from
 * the home screen's ad container, and from what reached the backend's ad_value uploads.
 */
package com.library.ad

import android.os.Looper
import android.view.ViewGroup
import app.ad.AdConfigRegistry
import app.ad.AdActivityTracker as AdTracker
import app.core.ActivityTracker as CoreTracker
import app.ad.AdTaskPool
import backend.BackendRule
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belrador.vpn.App
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.manager.BillingManager
import com.belrador.vpn.ui.idleUntil
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.start.StartActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.module.vpncore.base.VPN
import core.VpnStateHolder
import databinding.ActivityMainBinding
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdPipelineTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()

        /** Robolectric keeps statics between tests: each test starts as a fresh process would. */
        fun freshProcess() {
            // Resetting these keeps ActivityTracker from treating the next activity as a return
            // from the background, which would start an extra splash.
            CoreTracker.firstLaunch = true
            CoreTracker.startedCount = 0
            CoreTracker.activities.clear()
            AdTracker.activities.clear()
            AdTaskPool.taskPool.clear()
            AdConfigRegistry.configs.clear()
            BillingClient.purchases.clear()
            VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
            // Clearing the recorded events keeps shownTypes and the none check from seeing another
            // test's ads.
            FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.clear()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val events get() = FirebaseAnalytics.getInstance(app).events

    @Before
    fun setUp() {
        freshProcess()
        Preferences.privacyAccepted = true
        // The ad configs come from the replacement backend's config.
        runBlocking { app.configManager.fetchConfig() }
    }

    @After
    fun tearDown() = freshProcess()

    /**
     * Only successful shows are counted, each reduced to its type string, so the lists compare the
     * order of ad formats shown.
     */
    private fun shownTypes() = events.filter { it.first == "AD_SHOW_SUCCESS" }.map { it.second!!.getString("type") }

    @Test
    fun splashShowsItsInterstitialThenGoesHomeWhenDismissed() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Polling with peek leaves the started intent in the queue for the later assertions to
        // take.
        idleUntil(timeoutMs = 20_000) { shadowOf(start).peekNextStartedActivity() != null }
        assertEquals(listOf("int"), shownTypes())
        assertTrue(events.any { it.first == "AD_IMPRESSION" })
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        assertTrue(start.isFinishing)
        // Taking a second intent proves the splash started home once and nothing else.
        assertNull(shadowOf(start).nextStartedActivity)
    }

    @Test
    fun homeShowsItsAdInTheContainerUntilTheScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val container = (controller.get().binding as ActivityMainBinding).mainContent.adContainer as ViewGroup
        idleUntil { container.childCount > 0 }
        // home's ids: the native ad (weight 2) is tried before the banner.
        val ad = container.getChildAt(0).findViewById<NativeAdView>(R.id.adView)!!
        assertEquals("Test Ad", ad.findViewById<android.widget.TextView>(R.id.headline)!!.text.toString())
        assertEquals(listOf("nav"), shownTypes())
        // Running the lifecycle down to destroy must empty the container, so the ad view is not
        // kept past its screen.
        controller.pause().stop().destroy()
        assertEquals(0, container.childCount)
    }

    @Test
    fun paidEventReachesTheBackendAsAnAdValue() {
        // Ad values are collected while the VPN is connected: the splash's interstitial pays on its impression.
        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        // before is the upload count taken before the splash; it is used both to wait for a new
        // upload and as the index of the first new one.
        val before = JSONArray(BackendRule.uploads("ad_value")).length()
        Robolectric.buildActivity(StartActivity::class.java).setup()
        idleUntil(timeoutMs = 20_000) { JSONArray(BackendRule.uploads("ad_value")).length() > before }
        val uploads = JSONArray(BackendRule.uploads("ad_value"))
        val value = uploads.getJSONObject(before).getJSONObject("body").getJSONArray("values").getJSONObject(0)
        assertEquals("ca-app-pub-3940256099942544/1033173712", value.getString("adId"))
        assertEquals("USD", value.getString("currencyCode"))
        // valueMicros is in millionths of the currency unit, so 1000 is 0.001 USD.
        assertEquals(1000L, value.getLong("valueMicros"))
        assertEquals("admob", value.getString("network"))
    }

    @Test
    fun proUserGetsNoAd() {
        // An acknowledged month purchase goes into the billing client's purchase list, and
        // queryPurchases reads it so that Preferences reports pro.
        BillingClient.purchases.add(Purchase("""{"productId":"pia_month","purchaseTime":1,"purchaseToken":"t","acknowledged":true}"""))
        runBlocking { BillingManager(app).queryPurchases() }
        assertTrue(Preferences.isPro())

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        idleUntil(timeoutMs = 20_000) { shadowOf(start).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time give any ad load a chance to start before the absence of
        // events is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(0, ((main.binding as ActivityMainBinding).mainContent.adContainer as ViewGroup).childCount)
        // Neither a load start nor a show may be logged, so pro status must stop ads before
        // loading, not only before showing.
        assertTrue(events.none { it.first == "AD_LOAD_START" || it.first == "AD_SHOW_SUCCESS" })
    }
}
