package util

import java.text.SimpleDateFormat
import java.util.Locale

// Day only, so two times of the same day format alike (the daily ad count compares these).
val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
