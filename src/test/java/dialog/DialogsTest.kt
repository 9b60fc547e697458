/*
 * Shows two of the app's dialogs over a MainActivity that Robolectric builds under the BackendRule
 * class rule, clicks one button, and checks how often the callback ran and that the fragment is
 * gone from the fragment manager. show and gone both idle the main looper, because a
 * DialogFragment's show and dismiss are committed by posted fragment transactions.
 */
package dialog

import android.os.Looper
import backend.BackendRule
import com.belrador.vpn.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    companion object {
        /**
         * Static, as JUnit requires of a class rule, so one backend serves the whole class and is
         * in place before the first test.
         */
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    /**
     * Lazy, so the activity is built only inside a test, while the class rule is in force.
     */
    private val host by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun show(dialog: androidx.fragment.app.DialogFragment, tag: String) {
        dialog.show(host.supportFragmentManager, tag)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun gone(tag: String) {
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(host.supportFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun disconnectDialogRunsItsCallbackOnlyOnTheAction() {
        var confirmed = 0
        val cancelled = AdsDialogFragment().apply { callback = { confirmed++ } }
        show(cancelled, "DisconnectDialog")
        cancelled.binding.cancelButton.performClick()
        gone("DisconnectDialog")
        assertEquals(0, confirmed)

        val accepted = AdsDialogFragment().apply { callback = { confirmed++ } }
        show(accepted, "DisconnectDialog")
        accepted.binding.actionButton.performClick()
        gone("DisconnectDialog")
        assertEquals(1, confirmed)
    }

    @Test
    fun promptDialogReportsItsDismissal() {
        var dismissed = 0
        val prompt = PromptDialogFragment().apply { onDismissCallback = { dismissed++ } }
        show(prompt, "SubscribeSuccessDialog")
        prompt.binding.closeButton.performClick()
        gone("SubscribeSuccessDialog")
        assertEquals(1, dismissed)
    }
}
