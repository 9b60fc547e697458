/*
 * Tests the account screen's subscription restore against a billing client whose purchases list
 * the test fills. open() builds the screen and drains the main looper, so the restore that runs on
 * opening has shown its results. The outcome appears as the status and validity texts and as a
 * toast. The purchases list is static, so it is cleared after each test to keep a pro account out
 * of the next one.
 */
package com.belrador.vpn.ui.account

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.ads.AdId
import app.core.AppStorage
import backend.BackendRule
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.belrador.vpn.R
import com.library.ad.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.launch
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    @After
    fun takeBackPurchases() = BillingClient.purchases.clear()

    private fun open(): AccountActivity {
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Runs the main-thread work posted during start-up, so the screen's first updates are in
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Runs the main looper until the restore, which works off the main thread, has toasted. */
    private fun awaitToast(): String? {
        // Up to 200 rounds of about 10 ms each, roughly two seconds, before giving up with null.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun restoreFindsNoSubscriptionAndTheAccountStaysFree() {
        val activity = open()
        val binding = activity.binding!!
        assertEquals(activity.getString(R.string.free), binding.status.text.toString())
        // With no subscription, the validity line keeps its raw format text instead of a date.
        assertEquals(activity.getString(R.string.valid_until_format), binding.validUntil.text.toString())
        assertEquals("1/1 devices", binding.devices.text.toString())

        // Drops any toast from opening, so awaitToast can only find the one the click causes.
        ShadowToast.reset()
        binding.restore.performClick()
        assertEquals(activity.getString(R.string.subscription_not_found), awaitToast())
    }

    @Test
    fun aPurchaseGivenToPlayMakesTheAccountProWithItsValidityAndTheAppShowsNoAds() {
        val purchaseTime = 1_700_000_000_000L
        // The purchase starts unacknowledged, so the check further down shows that the restore
        // acknowledged it.
        val purchase = Purchase("""{"productId":"pia_month","purchaseTime":$purchaseTime,"purchaseToken":"token-1","acknowledged":false}""")
        BillingClient.purchases.add(purchase)

        val activity = open()
        val binding = activity.binding!!
        // A monthly product is valid until its purchase time plus one calendar month, in the
        // device's time zone, formatted with the app's date format.
        val validUntil = Calendar.getInstance().apply { timeInMillis = purchaseTime; add(Calendar.MONTH, 1) }
        assertEquals(activity.getString(R.string.pro), binding.status.text.toString())
        assertEquals(AppStorage.dateFormat.format(validUntil.time), binding.validUntil.text.toString())
        assertEquals(activity.getString(R.string.subscription_resumed), ShadowToast.getTextOfLatestToast())
        // The restore acknowledged the new purchase with Play.
        assertTrue(purchase.c.getBoolean("acknowledged"))

        // Every ad load asks the app's ad gate, and screens ask for fullscreen ads: pro gets none.
        assertFalse(AdManager.adListener!!("home", AdId("ad-1", "banner", 1, 0)))
        assertFalse(activity.showFullscreenAdIfExist(arrayOf("home")) {})
    }

    @Test
    fun homeRestoresQuietly() {
        val activity = open()
        ShadowToast.reset()
        // With false the restore must stay silent: after the looper drains, no toast has been
        // shown, even though no subscription exists.
        activity.lifecycleScope.launch { activity.billingManager.restore(false) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
