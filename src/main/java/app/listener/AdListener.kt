package app.listener

import app.ads.AdId

/** Asked before each ad id of a placement is loaded; false skips that id. */
typealias AdListener = (place: String, adId: AdId) -> Boolean
