/*
 * Drives the app from its launcher activity to the home screen under Robolectric. It follows each
 * started intent and prints the visible texts of every screen it reaches.
 */
package com.belrador.vpn

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendRule
import com.belrador.vpn.ui.idleUntil
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.privacy.PrivacyActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, not a test (out of the default test run): `mvn -B -q test -Dtest=AppStart`.
 * The replacement backend serves on 127.0.0.1; Android (Robolectric) creates App from the manifest and launches the
 * launcher activity; the start follows each screen the app opens, taps accept on the privacy page as a first user
 * would, and prints every screen it reaches with its visible texts, up to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent from the manifest names the first screen.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // The intent is passed on so that each screen receives the extras its predecessor put
            // in it.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            when (activity) {
                is MainActivity -> idleUntil(timeoutMs = 30_000) { activity.binding!!.mainContent.serverName.text.isNotEmpty() }
                else -> shadowOf(Looper.getMainLooper()).idle()
            }
            // MainActivity was waited on above until its server name showed, for up to 30 s; other
            // screens only drain the main looper first.
            show(activity)
            when (activity) {
                is MainActivity -> return
                is PrivacyActivity -> activity.requireViewById<View>(R.id.accept).performClick()
                else -> idleUntil(timeoutMs = 30_000) { activity.isFinishing }
            }
            // nextStartedActivity gives one started intent per call until it returns null; last()
            // takes the most recent one and throws NoSuchElementException if the screen started
            // none.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not shown, including one inside a hidden parent, contributes nothing, so
        // its whole subtree is skipped.
        !view.isShown -> emptyList()
        // Buttons are TextViews too, so their labels print; blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
