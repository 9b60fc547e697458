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
        assertEquals(3, list.childCount)
        val row = list.getChildAt(1)
        val answer = row.findViewById<android.widget.TextView>(R.id.answer)
        assertEquals(View.GONE, answer.visibility)
        assertEquals(activity.getString(R.string.faq_answer_2), answer.text.toString())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = list.getChildAt(1)
        assertEquals(View.VISIBLE, opened.findViewById<View>(R.id.answer).visibility)
        assertTrue(opened.findViewById<View>(R.id.arrow).isSelected)

        opened.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.answer).visibility)
    }
}
