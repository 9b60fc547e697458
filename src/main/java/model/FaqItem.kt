package model

import androidx.annotation.StringRes

// One FAQ entry; expanded is toggled by a tap on its row.
data class FaqItem(@JvmField @StringRes val question: Int, @JvmField @StringRes val answer: Int, @JvmField var expanded: Boolean = false)
