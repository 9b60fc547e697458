package app.json

import android.content.Context
import com.squareup.moshi.Moshi
import json.JsonModule

object MoshiProvider {
    lateinit var context: Context

    /** The same Moshi as JsonModule.moshi. */
    val moshi: Moshi
        get() = JsonModule.moshi
}
