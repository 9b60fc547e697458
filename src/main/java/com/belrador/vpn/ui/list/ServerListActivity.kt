/*
 * Shows the server list: free and pro pages in a swipeable pager with a tab indicator, fed by
 * LiveData from ServerListViewModel. Pull-to-refresh goes through the VPN presenter. While
 * connected, a dialog asks first, then the VPN is disconnected, the code waits for NOT_CONNECTED
 * and the list is fetched again. Otherwise the list is fetched at once. Choosing a server saves it
 * to the view model's manager and to Preferences, returns RESULT_OK and closes the screen.
 */
package com.belrador.vpn.ui.list

import app.ad.AdEventNames
import com.google.firebase.analytics.ktx.analytics
import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import navigation.BackNavigationListener
import com.library.network.model.Server
import com.module.vpncore.base.VPN
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.vpn.VpnPresenter
import com.google.firebase.ktx.Firebase
import databinding.ActivityServerListBinding
import dialog.AdsDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import observers.ProSelectListener
import observers.ServerPagesObserver
import selection.SelectionObserver
import ui.servers.InjectedAppActivity
import ui.servers.PageRefreshListener
import ui.servers.ServerGroup
import ui.servers.ServerItem
import ui.servers.ServerListMenuHandler
import ui.servers.ServerPage
import ui.servers.ServerPagerAdapter
import ui.servers.ServerTabAdapter

class ServerListActivity : InjectedAppActivity<ActivityServerListBinding>() {

    /**
     * This is read by the refresh actions and by SelectServerAction, so it must be set before
     * either runs.
     */
    @Inject
    lateinit var vpnPresenter: VpnPresenter

    /**
     * Scoped to this activity through viewModels(), so the same instance and its LiveData survive
     * configuration changes.
     */
    val viewModel by viewModels<ServerListViewModel>()

    override fun ActivityServerListBinding.initView() {
        indicator.visibility = View.VISIBLE
        toolbar.setNavigationOnClickListener(BackNavigationListener(this@ServerListActivity))
        toolbar.setOnMenuItemClickListener(
            ServerListMenuHandler(
                this@ServerListActivity,
                0,
            )
        )

        // Both pages share serverContainer as their parent. Free is pager position 0 and pro is
        // position 1.
        val freePage = ServerPage(serverContainer, layoutInflater, ServerType.Free)
        val proPage = ServerPage(serverContainer, layoutInflater, ServerType.Pro)


        val selectedListener = ServerListMenuHandler(this@ServerListActivity, 1)
        freePage.adapter.listener = selectedListener
        // The pro page wraps the same handler in ProSelectListener, while the free page uses it
        // directly.
        proPage.adapter.listener = ProSelectListener(selectedListener, this@ServerListActivity)

        // Each page gets the same refresh logic. The lambda captures its own page, so it stops
        // that page's spinner.
        arrayOf(freePage, proPage).forEach { page ->
            page.refreshAction = {
                if (vpnPresenter.isConnected()) {
                    // The spinner stops at once because the fetch now depends on the dialog and
                    // may never happen.
                    page.setRefreshing(false)
                    val dialog = AdsDialogFragment()
                    // The list is fetched again only if the dialog calls this callback.
                    dialog.callback = {
                        lifecycleScope.launch {
                            // The state is checked again because it can change while the dialog is
                            // open. waitState runs either way, so the fetch happens only once the
                            // VPN is not connected.
                            if (vpnPresenter.isConnected()) {
                                vpnPresenter.disconnect(true)
                            }
                            vpnPresenter.waitState(VPN.VPNState.NOT_CONNECTED)
                            viewModel.refresh()
                        }
                    }
                    dialog.show(supportFragmentManager, "DisconnectDialog")
                } else {
                    viewModel.refresh()
                }
            }
        }

        // The order of the arguments fixes the pager positions: free is 0 and pro is 1.
        serverContainer.adapter = ServerPagerAdapter(freePage, proPage)

        viewModel.isLoading.observe(this@ServerListActivity, ServerPagesObserver(freePage, proPage))
        viewModel.currentServer.observe(this@ServerListActivity, SelectionObserver(freePage, proPage))
        viewModel.freeServers.observe(this@ServerListActivity, ProSelectListener(freePage, this@ServerListActivity))
        viewModel.proServers.observe(this@ServerListActivity, ServerPagesObserver(proPage, this@ServerListActivity))

        // The number passed matches the page's position in ServerPagerAdapter.
        viewModel.selectedFreeServer.observe(this@ServerListActivity, PageRefreshListener(freePage, 0))
        viewModel.selectedProServer.observe(this@ServerListActivity, PageRefreshListener(proPage, 1))

        indicator.setBackgroundResource(R.drawable.round_indicator_bg)
        val commonNavigator = CommonNavigator(this@ServerListActivity)
        // Inside the extension, `this` is the binding, so the tab adapter gets both the binding
        // and the activity.
        commonNavigator.setAdapter(ServerTabAdapter(this, this@ServerListActivity))
        indicator.setNavigator(commonNavigator)

        // keep the tab indicator in sync with the pager
        ViewPagerHelper.bind(indicator, serverContainer)
    }

    /**
     * Stores the choice in the manager's selectedServer and in Preferences.remoteServerId, then
     * returns RESULT_OK and finishes the activity.
     */
    fun selectServer(server: Server) {
        Logger.log("server selected! server = $server")
        viewModel.vpsManager.selectedServer.value = server
        Preferences.remoteServerId = server.id
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * groupBy keeps the order in which countries first appear. For example, servers in US, DE, US
     * give two groups: US with two items, then DE with one. An empty list gives an empty list.
     */
    fun toNodeList(list: List<Server>, type: ServerType): List<ServerGroup> =
        list.groupBy { server -> server.country }
            .map { entry ->
                val childList = entry.value.asSequence().map {
                    ServerItem(it, type)
                }.toList()
                ServerGroup(childList)
            }

    override fun onBackPressed() {
        // With ads disabled, showFullscreenAdIfExist is never called; when it returns false, the
        // back action runs below.
        val isShowAd = Preferences.listAdSwitch &&
            showFullscreenAdIfExist(placesWithPriority(AdEventNames.lifecycleEvents)) { super.onBackPressed() }
        if (!isShowAd) super.onBackPressed()
    }

    override fun onRegularStart() {
        // Logs the impression event with no parameters.
        Firebase.analytics.logEvent("Home_server_impression", null)
    }
}
