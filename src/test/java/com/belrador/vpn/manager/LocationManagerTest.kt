/*
 * Checks that the application's location manager fetches this address's location from the backend
 * that the class rule stands up. The test calls nothing to start it, so the fetch must already be
 * under way once the application exists.
 */
package com.belrador.vpn.manager

import backend.BackendRule
import com.belrador.vpn.App
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationManagerTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    @Test
    fun startFetchesTheLocationOfThisAddress() {
        val locations = (RuntimeEnvironment.getApplication() as App).locationManager
        val location = waitFor { locations.location.value }
        assertEquals("127.0.0.1", location.ip)
        assertEquals("ZZ", location.countryShort)
        // This is read only after the location has arrived, so the loading flag must already be
        // down by then and not merely drop later.
        assertEquals(false, locations.isLoading.value)
    }
}
