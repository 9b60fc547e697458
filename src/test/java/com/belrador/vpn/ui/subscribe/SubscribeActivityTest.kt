/*
 * Opens the subscription screen with an entrance extra and checks the three product cards and the
 * purchase outcome, with BackendRule behind the app's calls. The billing flow here ends without
 * payment. The test therefore expects a Subscribe_failure analytics event tagged with the same
 * entrance, no success dialog, and a user who is still not pro.
 */
package com.belrador.vpn.ui.subscribe

import android.content.Intent
import android.os.Looper
import backend.BackendRule
import com.belrador.vpn.common.Preferences
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    private fun open(): ActivityController<SubscribeActivity> {
        val intent = Intent().putExtra("entrance", "home_pro")
        val controller = Robolectric.buildActivity(SubscribeActivity::class.java, intent).setup()
        // Idling runs whatever setup() left posted on the main looper, so the cards are filled in
        // before any test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun listsTheWeekMonthAndYearProductsWithTheirPrices() {
        val binding = open().get().binding!!
        val cards = listOf(binding.skuWeek, binding.skuMonth, binding.skuYear)
        assertEquals(listOf("Per week", "Per month", "Per year"), cards.map { it.title.toString() })
        assertEquals(listOf("$1.99", "$5.99", "$39.99"), cards.map { it.binding.price.text.toString() })
        assertEquals(listOf("pia_week", "pia_month", "pia_year"), cards.map { it.skuDetails.a() })
    }

    @Test
    fun aPurchaseFlowEndsUnpaidAndTheUserStaysFree() {
        val activity = open().get()
        activity.binding!!.skuMonth.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // last() takes the newest recorded event, so the failure must be the final event logged
        // after the click.
        val (name, params) = FirebaseAnalytics.getInstance(activity).events.last()
        assertEquals("Subscribe_failure", name)
        assertEquals("home_pro", params!!.getString("entrance"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("SubscribeSuccessDialog"))
        assertFalse(Preferences.isPro())
    }
}
