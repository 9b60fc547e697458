/*
 * Builds the FAQ screen and checks that tapping a row toggles its answer and its arrow. The second
 * row is looked up again through row() after each tap, since its holder may be rebound.
 */
package com.belrador.vpn.ui.faq

import android.os.Looper
import android.view.View
import com.belrador.vpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    @Test
    fun aTapOpensAndClosesAnAnswer() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val list = activity.binding!!.recyclerView
        // All three rows are laid out at once, so a holder exists for every position.
        assertEquals(3, list.childCount)
        fun row() = (list.findViewHolderForAdapterPosition(1) as FaqAdapter.FaqViewHolder).viewBinding
        assertEquals(View.GONE, row().answer.visibility)
        assertEquals(activity.getString(R.string.faq_answer_2), row().answer.text.toString())

        // Idling the looper lets the adapter's update land before the row is read again.
        row().root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, row().answer.visibility)
        assertTrue(row().arrow.isSelected)

        row().root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, row().answer.visibility)
    }
}
