/*
 * Checks three rules of the server list on plain data: which item of a ServerGroup findFastestItem
 * picks from the pings in PingCache, how ServerViewBinder.bindDelayText words and colours a ping,
 * and how ServerListActivity.toNodeList groups servers by country. The server helper gives each
 * Server the address 10.9.0.<id>, which is the key its ping is cached under.
 */
package ui.servers

import android.widget.TextView
import androidx.core.content.ContextCompat
import cache.PingCache
import com.belrador.vpn.R
import com.belrador.vpn.ui.list.ServerListActivity
import com.belrador.vpn.ui.list.ServerType
import com.library.network.model.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServerRulesTest {

    private fun server(id: String, country: String = "US") =
        Server(id, "n$id", "a$id", "g$country", country, "10.9.0.$id", "udp:1194", "udp:500")

    @Test
    fun theFastestServerOfAGroupIsTheLowestPingTheEarlierOnATieAndAnUnansweredOneNever() {
        PingCache.cache["10.9.0.1"] = 80f
        PingCache.cache["10.9.0.2"] = 40f
        PingCache.cache["10.9.0.3"] = 40f
        // Server 4 has no cached ping, yet it comes first in the list below.
        PingCache.cache.remove("10.9.0.4")
        val group = ServerGroup(listOf("4", "1", "2", "3").map { ServerItem(server(it), ServerType.Free) })
        // Servers 2 and 3 tie at 40, below server 1's 80, and 2 is earlier in the list, so 2 wins.
        assertEquals("2", group.findFastestItem().server.id)
        // A lone server is picked without a ping.
        assertEquals("4", ServerGroup(listOf(ServerItem(server("4"), ServerType.Free))).findFastestItem().server.id)
        assertTrue(!group.isExpanded)
    }

    @Test
    fun thePingIsCappedAt1000AndColouredByThreshold() {
        val context = RuntimeEnvironment.getApplication()
        val view = TextView(context)
        // 200 is still green, and 200.5 shows as 201 in yellow; yellow runs up to 500; any ping
        // above 1000 is shown as 1000 ms, in red.
        val colours = mapOf(
            200f to ("200 ms" to R.color.time_delay_green),
            200.5f to ("201 ms" to R.color.time_delay_yellow),
            500f to ("500 ms" to R.color.time_delay_yellow),
            501f to ("501 ms" to R.color.time_delay_red),
            2500f to ("1000 ms" to R.color.time_delay_red),
            Float.MAX_VALUE to ("1000 ms" to R.color.time_delay_red),
        )
        for ((ping, shown) in colours) {
            PingCache.cache["10.9.0.7"] = ping
            ServerViewBinder.bindDelayText(view, server("7"))
            assertEquals(shown.first, view.text.toString())
            assertEquals(ContextCompat.getColor(context, shown.second), view.currentTextColor)
        }
    }

    @Test
    fun serversAreGroupedByCountryInOrderOfFirstAppearance() {
        val groups = ServerListActivity().toNodeList(
            listOf(server("1", "US"), server("2", "DE"), server("3", "US")), ServerType.Pro)
        // US is seen first, so its group of 1 and 3 comes before DE's, and each group keeps list
        // order.
        assertEquals(listOf(listOf("1", "3"), listOf("2")), groups.map { g -> g.children.map { it.server.id } })
        assertTrue(groups.flatMap { it.children }.all { it.serverType == ServerType.Pro })
        assertEquals(0, ServerListActivity().toNodeList(emptyList(), ServerType.Free).size)
    }
}
