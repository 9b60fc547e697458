package com.belrador.vpn.ui.list

import app.ad.AdEventNames
import analytics.AnalyticsProvider
import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import bootstrap.NavigationClickListener
import com.library.network.model.Server
import com.module.vpncore.base.VPN
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.vpn.VpnPresenter
import core.AppContext
import databinding.ServerListBinding
import dialog.AdsDialogFragment
import indicator.IndicatorPageListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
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

class ServerListActivity : InjectedAppActivity<ServerListBinding>() {

    companion object {
        const val defaultCode = 0
    }

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    val viewModel by viewModels<ServerListViewModel>()

    override fun ServerListBinding.initView() {
        indicator.visibility = View.VISIBLE
        toolbar.setNavigationOnClickListener(NavigationClickListener(this@ServerListActivity))
        toolbar.setOnMenuItemClickListener(
            ServerListMenuHandler(
                this@ServerListActivity,
                0,
            )
        )

        val freeList = ServerPage(serverContainer, layoutInflater, ServerType.Free)
        val proList = ServerPage(serverContainer, layoutInflater, ServerType.Pro)


        // Both pages share one handler; Pro taps go through ProSelectListener before reaching it.
        val selectedListener = ServerListMenuHandler(this@ServerListActivity, 1)
        freeList.adapter.listener = selectedListener
        proList.adapter.listener = ProSelectListener(selectedListener, this@ServerListActivity)

        // Refreshing while connected needs a disconnect first, so a dialog asks the user before
        // the fetch runs; when not connected the list refreshes at once.
        arrayOf(freeList, proList).forEach { item ->
            item.loadState = {
                if (vpnPresenter.isConnected()) {
                    // Stop the spinner now, because the refresh only runs after the user confirms
                    // in the dialog.
                    item.setRefreshing(false)
                    val dialog = AdsDialogFragment()
                    dialog.callback = {
                        lifecycleScope.launch {
                            // Check again: the connection may have dropped while the dialog was
                            // open.
                            if (vpnPresenter.isConnected()) {
                                vpnPresenter.disconnect(true)
                            }
                            // Fetch only once the tunnel is fully down, not just after disconnect
                            // was requested.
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

        serverContainer.adapter = ServerPagerAdapter(freeList, proList)

        viewModel.connectedState.observe(this@ServerListActivity, ServerPagesObserver(freeList, proList))
        viewModel.selectedServer.observe(this@ServerListActivity, SelectionObserver(freeList, proList))
        viewModel.freeServers.observe(this@ServerListActivity, ProSelectListener(freeList, this@ServerListActivity))
        viewModel.proServers.observe(this@ServerListActivity, ServerPagesObserver(proList, this@ServerListActivity))

        viewModel.connectingServer.observe(this@ServerListActivity, PageRefreshListener(freeList, 0))
        viewModel.serverState.observe(this@ServerListActivity, PageRefreshListener(proList, 1))

        indicator.setBackgroundResource(R.drawable.round_indicator_bg)
        val commonNavigator = od.a_2(this@ServerListActivity)
        commonNavigator.setAdapter(ServerTabAdapter(this, this@ServerListActivity))
        indicator.setNavigator(commonNavigator)

        // keep the tab indicator in sync with the pager
        serverContainer.addOnPageChangeListener(IndicatorPageListener(indicator))
    }

    fun selectServer(server: Server) {
        Logger.debug("server selected! server = $server")
        // Store the choice before finishing; RESULT_OK tells the caller that a server was picked.
        viewModel.vpsManager.selectedServer.value = server
        Preferences.remoteServerId = server.id
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * One group per country, in order of first appearance; e.g. [A(US), B(DE), C(US)] gives [[A,
     * C], [B]]. An empty list gives no groups.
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
        // With ads disabled, showAd is never called; when it returns false, the back action runs
        // below.
        val isShowAd = Preferences.isAdEnabled() &&
            showAd(*adUnitIds(AdEventNames.lifecycleEvents)) { super.onBackPressed() }
        if (!isShowAd) super.onBackPressed()
    }

    override fun trackHomeImpression() {
        AnalyticsProvider.get(AppContext.instance).logEvent("Home_server_impression", null)
    }
}
