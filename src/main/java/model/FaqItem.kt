package model

import androidx.annotation.StringRes

// One FAQ entry; expanded is toggled by a tap on its row.
data class FaqItem(@JvmField @StringRes val question: Int, @JvmField @StringRes val answer: Int, @JvmField var expanded: Boolean = false) {
    // The form Java callers use: bit 4 of defaults leaves expanded at its default, false.
    constructor(question: Int, answer: Int, expanded: Boolean, defaults: Int) : this(question, answer, expanded && defaults and 4 == 0)
}
