/*
 * Follows WebActivity from the intent that WebActivity.start builds, through its loaded page, to
 * its refresh action. The intent is taken from a host screen's started-activity queue and fed into
 * a new WebActivity, so the test sees exactly what start packed.
 */
package com.belrador.vpn.ui.web

import android.view.View
import com.belrador.vpn.R
import com.belrador.vpn.ui.about.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun showsTheBundledPageAndReloadsIt() {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        WebActivity.start(host, "privacy_policy.html")
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val web = activity.binding!!.web
        val url = "file:///android_asset/privacy_policy.html"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The asset is read directly to show that the named file exists and is the policy page,
        // since the shadow WebView only records the URL.
        assertTrue(activity.assets.open("privacy_policy.html").reader().readText().contains("<title>Privacy policy</title>"))
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        assertEquals(View.GONE, activity.binding!!.progress.visibility)

        // Loading another page first means the refresh check can pass only if refresh reloads the
        // original URL rather than the current one.
        web.loadUrl("about:blank")
        assertTrue(activity.binding!!.toolbar.menu.performIdentifierAction(R.id.refresh, 0))
        assertEquals(url, shadowOf(web).lastLoadedUrl)
    }
}
