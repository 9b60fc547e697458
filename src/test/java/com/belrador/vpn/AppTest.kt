/*
 * Checks the App created from the manifest: it has one Hilt graph, its fields match the graph's
 * providers, its global setup is done, and its three loops deliver data from the local backend.
 */
package com.belrador.vpn

import androidx.appcompat.app.AppCompatDelegate
import app.bootstrap.AppComponent
import backend.BackendRule
import com.adjust.sdk.Adjust
import com.belrador.vpn.manager.waitFor
import com.module.vpncore.impl.DefaultNotificationFactory
import core.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    @Test
    fun startsFromTheManifestInjectedFromItsOneGraphAndItsLoopsFetchFromTheBackend() {
        val app = RuntimeEnvironment.getApplication() as App
        val graph = app.generatedComponent() as AppComponent
        // A second generatedComponent() call must return the same graph, not build another.
        assertSame(graph, app.generatedComponent())
        assertSame(graph.getVpsManager(), app.vpsManager)
        assertSame(graph.getLocationManager(), app.locationManager)
        assertSame(graph.getConfigManager(), app.configManager)
        assertSame(graph.getApiService(), app.api)
        assertSame(app, AppContext.instance)
        assertSame(app, Adjust.config.context)
        // AppCompat's default night mode must be forced to yes.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(R.drawable.ic_baseline_vpn_key_24, DefaultNotificationFactory.iconResId)

        // onCreate's jobs: the location, the config loop and the server loop.
        waitFor { app.locationManager.location.value }
        waitFor { app.configManager.config.value }
        // takeIf turns an empty list into null, so polling continues until the server loop has
        // delivered at least one free server.
        waitFor { app.vpsManager.freeServers.value.takeIf { it.isNotEmpty() } }
    }
}
