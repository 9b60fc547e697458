/*
 * Tests the server list screen. It is a pager with a free and a pro page, each listing country
 * groups that expand to their servers, plus a best-server card and refresh from the toolbar or by
 * pulling. The data comes from the class-rule backend through the view model's VPS manager.
 * loaded() waits until a page shows the expected number of top-level rows and the manager has
 * stopped loading. Tests change the VPN state and the backend data, so both are put back after
 * each test. Fetches and pings run off the main thread while the main looper stays paused, so
 * waits go through idleUntil.
 */
package com.belrador.vpn.ui.list

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.AdEventNames
import app.ad.AdTaskPool
import app.ads.AdRequest
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendRule
import com.belrador.vpn.App
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.ui.idleUntil
import com.belrador.vpn.ui.subscribe.SubscribeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.ad.AdManager
import com.module.vpncore.base.VPN
import core.VpnStateHolder
import dialog.AdsDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.servers.ServerGroup
import ui.servers.ServerItem
import ui.servers.ServerPage
import ui.servers.ServerPagerAdapter

@RunWith(RobolectricTestRunner::class)
class ServerListActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    /**
     * Lazy, so a test can set preferences or the VPN state before the screen exists. The first
     * read creates and resumes it.
     */
    private val activity by lazy { Robolectric.buildActivity(ServerListActivity::class.java).setup().get() }
    private val binding get() = activity.binding!!
    private val pages get() = binding.serverContainer.adapter as ServerPagerAdapter
    private val vpsManager get() = activity.viewModel.vpsManager

    @After
    fun reset() {
        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        BackendRule.reset()
    }

    /** The page's lists as ids: [[group's server ids], …], expanded children counted as rows. */
    private fun ids(page: ServerPage) = page.adapter.data.map { node ->
        if (node is ServerGroup) node.children.map { it.server.id } else listOf((node as ServerItem).server.id)
    }

    /**
     * Polls until the row is bound, because a holder appears only after a layout pass, later than
     * the adapter's data changes.
     */
    private fun row(page: ServerPage, position: Int): View {
        idleUntil { page.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return page.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The confirmation shown while connected. It is null when it has been closed or has not been
     * shown yet.
     */
    private fun dialog() = activity.supportFragmentManager.findFragmentByTag("DisconnectDialog") as AdsDialogFragment?

    private fun loaded(page: ServerPage, groups: Int) =
        idleUntil(timeoutMs = 20_000) { page.adapter.data.size == groups && !vpsManager.isLoading.value }

    @Test
    fun freePageGroupsServersByCountryWithTheBestOnTopAndTheCurrentMarked() {
        val free = pages.freePage
        // The three free servers fall into two countries, so the page has two top-level rows.
        loaded(free, 2)
        assertEquals(listOf(listOf("1", "2"), listOf("3")), ids(free))
        assertEquals("Loopback B", row(free, 1).findViewById<TextView>(R.id.alias)!!.text)

        idleUntil { free.binding.bestServer.root.isShown }
        val best = vpsManager.selectedFreeServer.value!!
        assertEquals(best.name, free.binding.bestServer.name.text)
        idleUntil { free.adapter.selectedServer == vpsManager.currentServer.value }
        // Finds the best server's group row: server 3 sits alone in row 1, and servers 1 and 2
        // share row 0.
        val current = if (best.id == "3") 1 else 0
        assertTrue(row(free, current).findViewById<View>(R.id.isChecked)!!.isSelected)
        assertFalse(row(free, 1 - current).findViewById<View>(R.id.isChecked)!!.isSelected)
    }

    @Test
    fun aGroupExpandsToItsServersWithTheirPingsAndATapSelectsOneAndReturnsOk() {
        val free = pages.freePage
        loaded(free, 2)
        // Tapping a group inserts its servers right after it, so the rows become the group, server
        // 1, server 2, then the next group.
        row(free, 0).performClick()
        assertEquals(listOf(listOf("1", "2"), listOf("1"), listOf("2"), listOf("3")), ids(free))
        // Row 2 is the group's second child, server 2.
        val child = row(free, 2)
        assertEquals("LOCAL-2", child.findViewById<TextView>(R.id.alias)!!.text)
        // Each child shows its ping as a number followed by ms.
        assertTrue(child.findViewById<TextView>(R.id.info)!!.text.matches(Regex("\\d+ ms")))

        child.performClick()
        // While disconnected, a tap picks the server at once: the result is OK, the screen
        // finishes, and the id is saved in preferences.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals("2", vpsManager.selectedServer.value!!.id)
        assertEquals("2", Preferences.remoteServerId)
    }

    @Test
    fun theProTabShowsTheProServersAndAFreeUsersTapLeadsToSubscribing() {
        // The tab titles sit two levels down: the indicator, then its first child, then one title
        // view per page.
        val titles = (binding.indicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(listOf("Free", "Pro"), (0..1).map { (titles.getChildAt(it) as TextView).text.toString() })
        titles.getChildAt(1).performClick()
        assertEquals(1, binding.serverContainer.currentItem)

        val pro = pages.proPage
        loaded(pro, 2)
        assertEquals(listOf(listOf("101"), listOf("102")), ids(pro))
        // A user without a subscription who taps the check mark on a pro row is sent to the
        // subscribe screen, and nothing is picked.
        row(pro, 0).findViewById<View>(R.id.isChecked)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscribeActivity::class.java.name, next.component!!.className)
        assertFalse(activity.isFinishing)
        assertNull(vpsManager.selectedServer.value)
    }

    @Test
    fun aProUsersTapOnAProServerSelectsItAndATapWhileConnectedSwitchesOnlyOnceDisconnected() {
        // A subscription product id in preferences is what makes this user pro here.
        Preferences.subscriptionProductId = "pia_month"
        val pro = pages.proPage
        loaded(pro, 2)
        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        // The best-server card picks the pro page's best server. Since the VPN is connected, a
        // confirmation is asked first.
        pro.binding.bestServer.root.performClick()
        idleUntil { dialog() != null }
        dialog()!!.binding.actionButton.performClick()
        // Confirming alone doesn't finish the screen, because the switch waits for the tunnel to
        // go down.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The saved pick is the pro best server that the card showed.
        assertEquals(vpsManager.selectedProServer.value, vpsManager.selectedServer.value)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backShowsTheInterstitialFirstWhenAdsAreOnAndLeavesWhenItCloses() {
        val app = RuntimeEnvironment.getApplication() as App
        // Robolectric keeps statics between tests: a load an earlier test left unfinished would never end.
        AdTaskPool.taskPool.clear()
        // Fetched before the load so that the ad settings come from the backend's config.
        // runBlocking waits until the config is stored.
        runBlocking { app.configManager.fetchConfig() }
        val events = FirebaseAnalytics.getInstance(app).events
        // Loads ads for the lifecycle events with this screen as host. Each task reports when its
        // ad is in.
        val tasks = AdManager.loadAds(AdRequest(activity, AdEventNames.lifecycleEvents.asList(), true)).tasks
        idleUntil { tasks.any { it.loaded } }

        // Back shows the interstitial first, so the screen stays, and the analytics log records an
        // interstitial show.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertTrue(events.any { it.first == "AD_SHOW_SUCCESS" && it.second!!.getString("type") == "int" })
        // The screen finishes once the interstitial is over, and nothing here closes it by hand.
        idleUntil { activity.isFinishing }
    }

    @Test
    fun refreshReloadsTheListsAndWhenConnectedAsksFirst() {
        val free = pages.freePage
        loaded(free, 2)
        // Moves server 2 to country ZW, so after the refresh the three free servers fall into
        // three groups.
        BackendRule.data("servers.json", BackendRule.data("servers.json")
            .replace("\"country\": \"ZZ\", \"host\": \"127.0.0.2\"", "\"country\": \"ZW\", \"host\": \"127.0.0.2\""))
        binding.toolbar.menu.performIdentifierAction(R.id.refresh, 0)
        loaded(free, 3)
        assertEquals(listOf(listOf("1"), listOf("2"), listOf("3")), ids(free))

        // Connected: the toolbar and the pull both ask before anything is fetched.
        BackendRule.reset()
        VpnStateHolder.update(VPN.VPNState.CONNECTED)
        binding.toolbar.menu.performIdentifierAction(R.id.refresh, 0)
        idleUntil { dialog() != null }
        // Cancel closes the dialog without fetching anything.
        dialog()!!.binding.cancelButton.performClick()
        idleUntil { dialog() == null }

        // The pull's listener is private, so reflection reaches it to fire a refresh the way a
        // swipe would.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        free.binding.refreshLayout.isRefreshing = true
        (pull.get(free.binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner is put down at once, since nothing is fetched before the user answers.
        assertFalse(free.binding.refreshLayout.isRefreshing)
        assertEquals(3, free.adapter.data.size)
        idleUntil { dialog() != null }
        dialog()!!.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirmed but still connected: the three groups from before stay.
        assertEquals(3, free.adapter.data.size)
        // The fetch waits until the tunnel is down.
        VpnStateHolder.update(VPN.VPNState.NOT_CONNECTED)
        // Two groups again, from the stock data put back above.
        loaded(free, 2)
    }
}
