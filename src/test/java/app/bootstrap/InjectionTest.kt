/*
 * Checks that Hilt's generated graph injects the app's activities, view models and a dialog
 * fragment under Robolectric. Each test launches real activities and compares what they hold with
 * what the application's component gives out. The backend class rule starts the local server
 * first, before the App's onCreate starts its fetch loops.
 */
package app.bootstrap

import androidx.lifecycle.ViewModelProvider
import backend.BackendRule
import com.belrador.vpn.App
import com.belrador.vpn.ui.account.AccountActivity
import com.belrador.vpn.ui.list.ServerListActivity
import com.belrador.vpn.ui.list.ServerListViewModel
import com.belrador.vpn.ui.location.LocationActivity
import com.belrador.vpn.ui.location.LocationViewModel
import com.belrador.vpn.ui.main.MainActivity
import com.belrador.vpn.ui.main.MainViewModel
import com.belrador.vpn.ui.report.ReportActivity
import com.belrador.vpn.ui.report.ReportViewModel
import com.belrador.vpn.ui.start.StartActivity
import com.belrador.vpn.ui.subscribe.SubscribeActivity
import dagger.hilt.android.internal.managers.ViewComponentManager
import dialog.AdsDialogFragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }

    /**
     * The application's component cast to AppComponent, read again on each use.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    /**
     * setup() runs create, start, post-create, resume and visible, so injection during onCreate
     * has already happened when it returns.
     */
    private fun <T : androidx.activity.ComponentActivity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().get()

    @Test
    fun eachInjectedActivityGetsTheAppSingletons() {
        // assertSame proves there is one instance per graph: each activity must hold the very
        // object the graph hands out.
        val presenter = AppComponent.getVpnPresenter(graph)
        val billing = AppComponent.getBillingManager(graph)
        val main = open(MainActivity::class.java)
        assertSame(presenter, main.vpnPresenter)
        assertSame(billing, main.billingManager)
        assertSame(presenter, open(ServerListActivity::class.java).vpnPresenter)
        assertSame(billing, open(AccountActivity::class.java).billingManager)
        assertSame(billing, open(SubscribeActivity::class.java).billingManager)
        assertTrue(open(StartActivity::class.java).injected)
        // Their view models come from the graph's factory (the default one cannot build them).
        assertTrue(open(LocationActivity::class.java).viewModel is LocationViewModel)
        val report = open(ReportActivity::class.java)
        assertTrue(report.injected)
        // Two lookups on one owner must return the same stored instance.
        assertSame(ViewModelProvider(report)[ReportViewModel::class.java], ViewModelProvider(report)[ReportViewModel::class.java])
    }

    @Test
    fun theGraphBuildsAllFourViewModels() {
        val owner = open(MainActivity::class.java)
        // Resolving through MainActivity's default factory proves that factory can build all four
        // types, not just MainViewModel.
        for (type in listOf(LocationViewModel::class.java, MainViewModel::class.java, ReportViewModel::class.java,
                ServerListViewModel::class.java)) {
            assertTrue(type.isInstance(ViewModelProvider(owner)[type]))
        }
    }

    @Test
    fun theAdsDialogIsInjectedOnAttachAndInflatesThroughHiltsContext() {
        val activity = open(ServerListActivity::class.java)
        val dialog = AdsDialogFragment()
        dialog.show(activity.supportFragmentManager, "DisconnectDialog")
        // show() commits asynchronously; idling the main looper runs the transaction, so the
        // fragment attaches and gets injected.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dialog.injected)
        assertTrue(dialog.generatedComponent() is AppComponent.ActivityRetainedComponentImpl.ActivityComponentImpl.FragmentComponentImpl)
        // The fragment's context must be Hilt's FragmentContextWrapper rather than the bare
        // activity.
        assertTrue(dialog.context is ViewComponentManager.FragmentContextWrapper)
    }
}
