package com.belrador.vpn.ext

import app.ads.AdConfig
import app.ads.AdId
import com.library.network.model.AdCfg

/** The config's ad units grouped by place, in the order they came. */
fun List<AdCfg>.toAdConfigs(): List<AdConfig> = groupBy { it.place }.map { (place, cfgs) ->
    AdConfig(place, cfgs.map { AdId(it.id, it.type, it.weight, it.closeSize) })
}
