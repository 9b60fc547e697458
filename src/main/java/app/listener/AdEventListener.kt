/*
 * The default AdListener, which gates each ad load on the pro flag and on the daily cap for native
 * ads.
 */
package app.listener

import app.ad.AdPlacements
import com.belrador.vpn.common.Preferences
import util.dateFormat

/**
 * The place is ignored. E.g. with limit 3 and count 3, a lastAdDate equal to today's formatted
 * date skips native ids; the next day the dates differ and they load again.
 */
object AdEventListener {
    /**
     * Pro users load no ad. Native ads stop for the day once they were clicked vgfCkLimit times
     * (AppActivity counts the clicks per day; a limit of 0 sets no cap).
     */
    val DEFAULT: AdListener = { _, adId ->
        !Preferences.isPro() && !(adId.type in AdPlacements.navigationKeys &&
            Preferences.vgfCkLimit > 0 && Preferences.adShowCount >= Preferences.vgfCkLimit &&
            Preferences.lastAdDate == dateFormat.format(System.currentTimeMillis()))
    }
}
