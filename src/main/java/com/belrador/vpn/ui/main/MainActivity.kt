/*
 * Runs the main VPN screen. It wires the drawer, toolbar, mode tabs and connect button, and reacts
 * to view model state. Clicks that need suspending work run in lifecycle coroutines. The
 * subscription entrances and the connect button each feed an actor, so queued requests are handled
 * one at a time in arrival order. The server list result, the mode tabs and the button all ask
 * vpnPresenter whether it is active to choose between connecting and disconnecting. bindContent
 * must run before anything sends to initJob, because that field is only assigned there.
 */
package com.belrador.vpn.ui.main

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ad.AdEventNames
import app.ui.main.ActorClickListener
import app.ui.main.BaseInjectedActivity
import app.ui.main.DrawerAnalyticsListener
import app.ui.main.DrawerClickListener
import app.ui.main.MainClickListener
import app.ui.main.MainMenuHandler
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.library.ad.common.AdSize
import com.module.vpncore.base.VPN
import com.belrador.vpn.R
import com.belrador.vpn.common.Preferences
import com.belrador.vpn.manager.BillingManager
import com.belrador.vpn.ui.report.ReportActivity
import com.belrador.vpn.ui.subscribe.SubscribeActivity
import com.belrador.vpn.vpn.VpnPresenter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import databinding.NavHeaderBinding
import dialog.ForceUpdateDialogFragment
import dialog.PromptDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.convert.MultiTask
import server.SelectedServerObserver
import state.VpnStateObserver

@AndroidEntryPoint
class MainActivity : BaseInjectedActivity<ActivityMainBinding>() {

    @Inject
    lateinit var vpnPresenter: VpnPresenter

    @Inject
    lateinit var billingManager: BillingManager

    var vpnState: VPN.VPNState? = null

    val viewModel: MainViewModel by viewModels()
    @JvmField
    var forceUpdateDialog: ForceUpdateDialogFragment? = null

    // Receives subscription entrances and opens the subscribe flow one at a time
    lateinit var initJob: SendChannel<String>

    /**
     * Only RESULT_OK does anything. It clears shouldGotoReport, so a later gotoReport call returns
     * early until the flag is set again. It then connects only if the presenter is not already
     * active, so picking a server while connected keeps the running session.
     */
    @JvmField
    val serverListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            lifecycleScope.launch {
                viewModel.shouldGotoReport = false
                if (!vpnPresenter.isActive()) {
                    vpnPresenter.connect(this@MainActivity)
                }
            }
        }
    }

    override fun bindContent(viewBinding: ActivityMainBinding) {
        viewModel.config.observe(this, MainMenuHandler(this, 1))

        // The actor lives in lifecycleScope, so it is cancelled when the activity is destroyed. An
        // entrance that arrives while the presenter is connecting gets a toast and is dropped, not
        // retried.
        initJob = lifecycleScope.actor<String> {
            for (entrance in channel) {
                if (vpnPresenter.isConnecting()) {
                    Toast.makeText(this@MainActivity, R.string.connecting_wait, Toast.LENGTH_SHORT).show()
                    continue
                }
                // The purchase query runs on the IO dispatcher, its answer is handled back on the
                // main thread. If the billing response is not OK, nothing is shown for this entrance.
                withContext(Dispatchers.IO) { billingManager.queryPurchases() }.let { purchasesResult ->
                    if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A non-empty purchase list means a purchase already exists, so a prompt
                        // dialog is shown instead of the subscribe screen. The entrance string
                        // reaches only SubscribeActivity, under the "entrance" extra.
                        if (purchasesResult.purchases.isNotEmpty()) {
                            val dialogFragment = PromptDialogFragment()
                            dialogFragment.show(supportFragmentManager, "IsAlertedSubscribeDialog")
                        } else {
                            val intent = Intent(this@MainActivity, SubscribeActivity::class.java)
                            intent.putExtra("entrance", entrance)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        // The drawer listener is attached before the header close button and the toolbar
        // navigation click are wired to DrawerClickListener.
        val drawerListener = DrawerAnalyticsListener(viewBinding)
        viewBinding.drawerLayout.addDrawerListener(drawerListener)
        with(viewBinding.mainNav) {
            goPremium.isVisible = true
            navView.itemIconTintList = null
            navView.setNavigationItemSelectedListener(MainMenuHandler(this@MainActivity, 2))
            val headerBinding = NavHeaderBinding.bind(navView.getHeaderView(0))
            headerBinding.close.setOnClickListener(DrawerClickListener(viewBinding, 0))
        }
        viewBinding.mainNav.goPremium.setOnClickListener(MainClickListener(this, 0))

        with(viewBinding.mainContent) {
            connectModeLayout.isVisible = true
            toolbar.menu.findItem(R.id.premium)?.isVisible = true
            toolbar.setNavigationOnClickListener(DrawerClickListener(viewBinding, 1))
            toolbar.setOnMenuItemClickListener(MainMenuHandler(this@MainActivity, 3))
            serverLayout.setOnClickListener(MainClickListener(this@MainActivity, 1))
            // The order of this list fixes the stored mode values. Reordering it would change
            // which tab an already saved Preferences.connectMode selects.
            val tabList = listOf(defaultModeView, modeOneView, modeTwoView, modeThreeView)
            for ((index, view) in tabList.withIndex()) {
                view.setOnClickListener {
                    lifecycleScope.launch {
                        // While the VPN is active, tapping any tab disconnects instead of
                        // switching modes. The tapped index is not stored then, so modes change
                        // only while disconnected.
                        if (vpnPresenter.isActive()) {
                            vpnPresenter.disconnect(true)
                        } else {
                            // The mode is saved to Preferences and pushed to the view model. The
                            // index follows the tab order above, so 0 means defaultModeView.
                            Preferences.connectMode = index
                            viewModel.connectMode.value = index
                        }
                    }
                }
            }

            // This actor runs on Dispatchers.Main.immediate and ignores the value it receives.
            // Each received element toggles the connection by the presenter's current state, and
            // taps are processed strictly in order.
            vpnButton.setOnClickListener(
                ActorClickListener(
                    lifecycleScope.actor(
                        Dispatchers.Main.immediate
                    ) {
                        for (entrance in channel) {
                            if (vpnPresenter.isActive()) {
                                vpnPresenter.disconnect(true)
                            } else {
                                vpnPresenter.connect(this@MainActivity)
                            }
                        }
                    }
                )
            )
            // All three observers are bound to the activity lifecycle. They stop delivering while
            // the activity is stopped and are removed on destroy.
            viewModel.selectedServer.observe(this@MainActivity, SelectedServerObserver(this@MainActivity, this))
            viewModel.vpnState.observe(this@MainActivity, VpnStateObserver(this@MainActivity, this))
            viewModel.connectMode.observe(this@MainActivity, MultiTask(this))
        }
    }

    override fun onRegularStart() {
        Firebase.analytics.logEvent("Home_impression", null)
        // restore(false) runs on every regular start, not only the first one.
        lifecycleScope.launch {
            billingManager.restore(false)
        }
        binding?.also { binding ->
            if (binding.drawerLayout.isDrawerOpen(binding.mainNav.root)) {
                Firebase.analytics.logEvent("Setting_impression", null)
            }
            showViewAdIfExist(
                placesWithPriority(AdEventNames.pageNames, "home"),
                binding.mainContent.adContainer,
                AdSize.Small
            )
        }
    }

    /**
     * gotoReport does nothing unless shouldGotoReport is true. The server list result sets that
     * flag to false.
     */
    fun gotoReport() {
        if (!viewModel.shouldGotoReport) {
            return
        }
        // When showFullscreenAdIfExist returns true, starting the report is left to the passed
        // block. Otherwise the report is started directly below, so it opens once either way.
        if (showFullscreenAdIfExist(placesWithPriority(AdEventNames.lifecycleEvents, "finish")) {
                startActivity(Intent(this, ReportActivity::class.java))
            }) return
        startActivity(Intent(this, ReportActivity::class.java))
    }

    /**
     * Back moves the task to the background instead of finishing the activity, so the screen and
     * its actors stay alive.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onStop() {
        super.onStop()
        // Only a connection still in progress is cancelled when the screen stops, and it is passed
        // false where user taps pass true. A connection that has finished is left running.
        lifecycleScope.launch {
            if (vpnPresenter.isConnecting()) {
                vpnPresenter.disconnect(false)
            }
        }
    }
}
