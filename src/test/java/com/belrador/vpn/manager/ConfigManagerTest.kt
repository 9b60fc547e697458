/*
 * Tests the config loop against the local backend. A fetched config must land in ConfigManager,
 * the ad registry and Preferences. A failing fetch must change nothing and report an analytics
 * event instead. Each test ends by restoring the shipped backend files, so edits never leak into
 * the next test.
 */
package com.belrador.vpn.manager

import app.ad.AdConfigRegistry
import backend.BackendRule
import com.belrador.vpn.App
import com.belrador.vpn.common.Preferences
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun resetBackend() = BackendRule.reset()

    @Test
    fun loopFetchesAndAppliesTheConfig() {
        // The loading flag drops once the config is saved.
        val config = waitFor { app.configManager.config.value?.takeIf { !app.configManager.isLoading.value } }
        // The values below mirror the shipped config.json, so changing that file means changing
        // these asserts.
        assertEquals(200, config.status)
        assertEquals(listOf("start", "finish", "home", "report"), AdConfigRegistry.configs.map { it.place })
        assertEquals(2, AdConfigRegistry.configs.first { it.place == "home" }.ids.size)
        assertTrue(Preferences.adEnabled && Preferences.homeAdEnabled && Preferences.listAdSwitch && Preferences.reportAdEnabled)
        assertEquals(3, Preferences.vgfCkLimit)
        assertEquals(listOf(1, 2), Preferences.connectModes.map { it.mode })
        assertEquals(listOf(1194, 443), Preferences.connectModes[0].configs.map { it.port })
    }

    @Test
    fun failedFetchKeepsTheLastConfigAndReportsIt() {
        val before = waitFor { app.configManager.config.value?.takeIf { !app.configManager.isLoading.value } }
        // The replace needs the exact text "status": 200, with one space, in the served file;
        // otherwise nothing changes and the asserts below fail.
        BackendRule.data("config.json", BackendRule.data("config.json").replace("\"status\": 200", "\"status\": 500"))
        // runBlocking waits for one direct fetch instead of the loop's next turn.
        runBlocking { app.configManager.fetchConfig() }
        // The same object, not just an equal one, shows the failed fetch left the stored config
        // untouched.
        assertSame(before, app.configManager.config.value)
        assertEquals(false, app.configManager.isLoading.value)
        val failed = FirebaseAnalytics.getInstance(app).events.last { it.first == "Obtain_set_failed" }
        assertEquals("fetchConfig, status = 500", failed.second!!.getString("message"))

        // A config the adapter can't read (adCfgs is required) fails the same way.
        BackendRule.data("config.json", "{\"status\": 200}")
        runBlocking { app.configManager.fetchConfig() }
        assertSame(before, app.configManager.config.value)
    }
}

/** Polls block until it gives a value, for at most 60 s (the app's loops run on their own threads). */
fun <T : Any> waitFor(block: () -> T?): T {
    // For example, a block that gives null twice and then a value returns after two 50 ms sleeps;
    // past 60 s, an AssertionError fails the test.
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        // The first non-null result ends the wait, and a block that throws ends it at once.
        block()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(50)
    }
}
