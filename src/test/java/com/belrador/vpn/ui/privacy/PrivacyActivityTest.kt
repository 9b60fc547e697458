/*
 * Drives the privacy consent screen under Robolectric. The lazily built activity is shared by
 * whichever test touches it first. Each test clicks a button or the clickable phrase, then reads
 * what Preferences holds and which activity the shadow recorded as started next. Accepting must
 * store consent, start StartActivity and finish. Declining must finish with no consent and nothing
 * started. The one clickable phrase must open the bundled policy page in WebActivity.
 */
package com.belrador.vpn.ui.privacy

import android.text.Spanned
import android.text.style.ClickableSpan
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.start.StartActivity
import com.belrador.vpn.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    // A splash that ActivityTracker starts for a return from the background (its counts outlive a test) is dropped.
    private val activity by lazy {
        // setup() runs the lifecycle through resume, so the binding is inflated before any test
        // reads it.
        Robolectric.buildActivity(PrivacyActivity::class.java).setup().get().also { shadowOf(it).clearNextStartedActivities() }
    }

    @Test
    fun acceptIsRememberedAndGoesOnThroughTheSplash() {
        activity.binding!!.accept.performClick()
        assertTrue(Preferences.privacyAccepted)
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineLeavesWithoutConsent() {
        activity.binding!!.decline.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(Preferences.privacyAccepted)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun thePolicyPhraseOpensThePolicyPage() {
        val text = activity.binding!!.privacyText.text as Spanned
        // single() fails the test if the text carries no clickable span or more than one, so
        // adding a second link would break this lookup.
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The span must cover exactly the words of the phrase, not the whole paragraph.
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        span.onClick(activity.binding!!.privacyText)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The page is passed in the key_url extra and points into the app's bundled assets.
        assertEquals("file:///android_asset/privacy_policy.html", web.getStringExtra("key_url"))
    }
}
