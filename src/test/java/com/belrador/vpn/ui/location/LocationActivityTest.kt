/*
 * Opens the location screen against the class-rule backend. It checks that the screen shows the
 * address's IP, city, region and country, loads a map for the returned coordinates, and shows the
 * current server once the server list arrives. It also checks that the toolbar's refresh shows the
 * progress indicator until the new answer is in.
 */
package com.belrador.vpn.ui.location

import android.view.View
import backend.BackendRule
import com.belrador.vpn.R
import com.belrador.vpn.ui.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    @Test
    fun showsTheLocationTheBackendFindsTheCurrentServerAndRefreshes() {
        val binding = Robolectric.buildActivity(LocationActivity::class.java).setup().get().binding!!
        // The city stays empty until the answer arrives, so it marks the end of the fetch.
        idleUntil { binding.city.text.isNotEmpty() }
        assertEquals("127.0.0.1", binding.ip.text.toString())
        assertEquals("Localhost", binding.city.text.toString())
        assertEquals("Local Network", binding.region.text.toString())
        assertEquals("Loopback", binding.country.text.toString())
        // The map's URL carries the coordinates as the mlat and mlon query parameters.
        assertTrue(shadowOf(binding.webView).lastLoadedUrl.contains("mlat=0.0&mlon=0.0"))
        idleUntil { binding.progress.visibility == View.GONE }
        // The current server, once the server list has come from the backend.
        idleUntil(timeoutMs = 20_000) { binding.serverName.text.startsWith("Local ") }

        // The toolbar's refresh asks again: the progress shows until the answer is in.
        assertTrue(binding.toolbar.menu.performIdentifierAction(R.id.refresh, 0))
        // This is read straight after the action, before the looper runs, so the menu action
        // itself must show the progress.
        assertEquals(View.VISIBLE, binding.progress.visibility)
        idleUntil { binding.progress.visibility == View.GONE }
    }
}
