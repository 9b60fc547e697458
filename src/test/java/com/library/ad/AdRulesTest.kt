/*
 * Tests the ad rules one at a time on an AboutActivity host. The rules covered are the weighted
 * waterfall, type filtering on a load response, task reuse across requests, the closing of a
 * max_int interstitial, and the daily native-ad click limit. setUp first waits for the app's own
 * config fetch to settle, then clears statics with AdPipelineTest.freshProcess and builds the
 * host. configs replaces the registry with a test's own places. Async results are collected from
 * MainScope coroutines and awaited with idleUntil.
 */
package com.library.ad

import android.view.View
import android.widget.FrameLayout
import app.ad.AdConfigRegistry
import app.ads.AdConfig
import app.ads.AdId
import app.ads.AdLoadResult
import app.ads.AdRequest
import app.listener.AdEventListener
import backend.BackendRule
import com.belrador.vpn.App
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.about.AboutActivity
import com.belrador.vpn.ui.idleUntil
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.ad.common.AdSize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()

        const val INT = "ca-app-pub-3940256099942544/1033173712"
        const val BAN = "ca-app-pub-3940256099942544/6300978111"
        const val NAV = "ca-app-pub-3940256099942544/2247696110"
    }

    private lateinit var activity: AboutActivity
    private val events get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events

    @Before
    fun setUp() {
        // The app's config loop fetches once at start (then every vgfInterval minutes): let that fetch land first,
        // or it would replace this test's ad configs and limits halfway.
        val configManager = (RuntimeEnvironment.getApplication() as App).configManager
        idleUntil { configManager.config.value != null && !configManager.isLoading.value }
        AdPipelineTest.freshProcess()
        activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = AdPipelineTest.freshProcess()

    /**
     * Clearing first means only the given places exist, so lookups for any other place find
     * nothing.
     */
    private fun configs(vararg configs: AdConfig) {
        AdConfigRegistry.configs.clear()
        AdConfigRegistry.configs.addAll(configs)
    }

    @Test
    fun waterfallTriesIdsByWeightSkippingVetoedUnsupportedAndFailedOnes() {
        // The listener vetoes any id whose weight is 6, so the INT unit listed with that weight is
        // never loaded.
        AdManager.adListener = { _, adId -> adId.weight != 6 }
        val ids = listOf(
            AdId(BAN, "ban", 1, 0),
            AdId("not-a-unit", "int", 4, 0),
            AdId(INT, "fb_int", 5, 0),
            AdId(INT, "int", 6, 0),
            AdId(NAV, "nav", 3, 0),
        )
        var result: AdLoadResult<*>? = null
        MainScope().launch { result = loadAdWaterfall(ids, "waterfall", activity) }
        idleUntil { result != null }
        // By weight the order is 6, 5, 4, 3, 1. Weight 6 is vetoed and fb_int at 5 is skipped as
        // unsupported. not-a-unit at 4 starts and fails, then NAV at 3 loads, so BAN at 1 is never
        // reached.
        assertEquals(NAV, result!!.adId.adUnitId)
        // The app's own config preloads other places meanwhile: only this place's loads count.
        fun ids(event: String) = events.filter { it.first == event && it.second!!.getString("place") == "waterfall" }
            .map { it.second!!.getString("id") }
        // Only not-a-unit and NAV start a load, which confirms the vetoed and unsupported ids were
        // dropped before loading.
        assertEquals(listOf("not-a-unit", NAV), ids("AD_LOAD_START"))
        assertEquals(listOf("not-a-unit"), ids("AD_LOAD_FAIL"))
    }

    @Test
    fun awaitOnlyHandsOutTasksOfTheFilteredTypes() {
        configs(AdConfig("home", listOf(AdId(BAN, "ban", 5, 0))), AdConfig("start", listOf(AdId(INT, "int", 1, 0))))
        val response = AdManager.loadAds(AdRequest(activity, listOf("home", "start"), false))
        val found = mutableListOf<String?>()
        MainScope().launch {
            // The unfiltered await yields home, the first place. Filtered to int and max_int, the
            // same response yields start, whose only id is of type int.
            found += response.await(5_000)?.config?.place
            found += response.filterByType("int", "max_int").await(5_000)?.config?.place
        }
        idleUntil { found.size == 2 }
        assertEquals(listOf("home", "start"), found)
    }

    @Test
    fun failedTasksAreReplacedOnTheNextRequestWhileLoadedOnesStayCached() {
        // Places the app's own config lacks, so that its preloads meanwhile can't fill them.
        configs(AdConfig("failing", listOf(AdId("not-a-unit", "int", 1, 0))), AdConfig("filling", listOf(AdId(INT, "int", 1, 0))))
        val request = AdRequest(activity, listOf("failing", "filling"), true)
        val first = AdManager.loadAds(request).tasks
        // finished and loaded differ: a failed task is finished but not loaded, as the first place
        // shows.
        idleUntil { first.all { it.finished } }
        assertEquals(listOf(false, true), first.map { it.loaded })
        val second = AdManager.loadAds(request).tasks
        // These checks compare identity, so a loaded task that was rebuilt as an equal copy would
        // still fail assertSame.
        assertNotSame(first[0], second[0])
        assertSame(first[1], second[1])
    }

    @Test
    fun appLovinInterstitialClosesOnlyOnceHidden() {
        configs(AdConfig("finish", listOf(AdId("0123456789abcdef", "max_int", 1, 0))))
        val tasks = AdManager.loadAds(AdRequest(activity, listOf("finish"), true)).tasks
        idleUntil { tasks.single().loaded }
        var closed = false
        // The call returns true because an ad was shown, but the close callback must not run until
        // the ad is hidden.
        assertTrue(activity.showFullscreenAdIfExist(arrayOf("finish")) { closed = true })
        assertFalse(closed)
        idleUntil { closed }
    }

    @Test
    fun nativeAdClicksAreCountedAndStopNativeAdsForTheDayAtTheLimit() {
        // A limit of 2 lets two clicks through, and the second click reaches the limit.
        Preferences.vgfCkLimit = 2
        configs(AdConfig("home", listOf(AdId(NAV, "nav", 1, 0))))
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        repeat(2) {
            activity.showViewAdIfExist(arrayOf("home"), container, AdSize.Medium)
            idleUntil { container.childCount > 0 }
            // A click on the native ad is counted for the day, and the ad leaves its container.
            container.findViewById<View>(R.id.action)!!.performClick()
            // The container empties right after the click, with no looper idle in between.
            assertEquals(0, container.childCount)
        }
        assertEquals(2, Preferences.adShowCount)
        val nav = AdId(NAV, "nav", 1, 0)
        // The default listener now refuses native ids for home but still allows a banner there, so
        // the limit applies per format, not per place.
        assertFalse(AdEventListener.DEFAULT("home", nav))
        assertTrue(AdEventListener.DEFAULT("home", AdId(BAN, "ban", 1, 0)))
        // The count is of today's clicks: yesterday's don't stop today's ads.
        Preferences.lastAdDate = "2000-01-01"
        assertTrue(AdEventListener.DEFAULT("home", nav))
    }
}
