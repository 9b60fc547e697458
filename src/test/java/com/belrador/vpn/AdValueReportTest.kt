package com.belrador.vpn

import app.ads.AdId
import backend.BackendRule
import com.belrador.vpn.manager.waitFor
import com.library.ad.AdManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import t5.e_2

@RunWith(RobolectricTestRunner::class)
class AdValueReportTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    @Test
    fun paidAdValueReachesTheBackend() {
        val app = RuntimeEnvironment.getApplication() as App
        val adId = AdId("ca-app-pub-3940256099942544/6300978111", "ban", 1, 0)
        AdManager.adRepository!!.invoke("127.0.0.2", adId, e_2(1, "USD", 1500L))
        val reports = JSONArray(waitFor { BackendRule.uploads("ad_value").takeIf { it.contains("\"valueMicros\":1500") } })
        // Ads the app itself shows report too: take this one.
        val body = (0 until reports.length()).map { reports.getJSONObject(it).getJSONObject("body") }
            .last { it.getJSONArray("values").getJSONObject(0).getLong("valueMicros") == 1500L }
        val value = body.getJSONArray("values").getJSONObject(0)
        assertEquals("127.0.0.2", value.getString("vpsIp"))
        assertEquals(adId.id, value.getString("adId"))
        assertEquals("USD", value.getString("currencyCode"))
        assertEquals("admob", value.getString("network"))
        assertEquals(app.packageName, body.getJSONObject("device").getString("pkg"))
    }
}
