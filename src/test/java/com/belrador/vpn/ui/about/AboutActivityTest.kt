/*
 * Builds the about screen and checks that both version texts show 1.0 inside their surrounding
 * wording.
 */
package com.belrador.vpn.ui.about

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun showsTheVersion() {
        // setup() runs create, start and resume, so both texts are set by the time the binding is
        // read.
        val binding = Robolectric.buildActivity(AboutActivity::class.java).setup().get().binding!!
        assertEquals("Version 1.0", binding.version.text.toString())
        assertEquals("You are using the current version, 1.0.", binding.versionCurrent.text.toString())
    }
}
