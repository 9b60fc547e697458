package app.listener

import com.belrador.vpn.common.Preferences
import store.AdIdStore

object AdEventListener {
    /** Pro users load no ad; nor does any id the config server blocked. */
    val DEFAULT: AdListener = { _, adId -> !Preferences.isPro() && adId.id !in AdIdStore.ids }
}
