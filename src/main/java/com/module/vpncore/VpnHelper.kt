/*
 * Connecting runs in a fixed order: prepare gets the user's VPN consent, bindService binds
 * VpnStatusService and returns it, and then the connections or tasks go to that service. Building
 * a helper registers both factories.
 */
package com.module.vpncore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.module.ikev2.Ikev2VpnFactory
import com.module.openvpn.OpenVpnFactory
import com.module.vpncore.util.ServiceBindHolder
import core.VpnRegistry
import core.VpnStateHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import tasks.VpnConnection
import tasks.VpnTask
import vpntype.VpnType

/**
 * The app's way to VpnStatusService: asks for the VPN consent, binds the service and hands it the
 * connections.
 */
class VpnHelper(private val context: Context) : VpnConnector {

    /**
     * Set by the bind callback and cleared on unbind, so it is null while unbound.
     */
    private var service: VpnStatusService? = null

    private val bindHolder = ServiceBindHolder(
        context,
        bind = { binder -> (binder as VpnStatusService.VpnBinder).service.also { service = it } },
        onUnBind = { service = null }
    )

    init {
        VpnRegistry.register(context, Ikev2VpnFactory())
        VpnRegistry.register(context, OpenVpnFactory())
    }

    override suspend fun connectByType(activity: FragmentActivity, type: VpnType, connections: List<VpnConnection>) {
        if (prepare(activity)) {
            bindService().connect(type, connections)
        }
    }

    override suspend fun connect(activity: FragmentActivity, tasks: List<VpnTask>) {
        if (prepare(activity)) {
            bindService().autoConnect(tasks)
        }
    }

    // Nothing to disconnect while the service was never bound.
    override suspend fun disconnect() {
        service?.disconnect()
    }

    override fun isConnected(): Boolean {
        // Reads the shared state holder, so it answers even when no service is bound.
        return VpnStateHolder.state.isConnected()
    }

    private suspend fun bindService(): VpnStatusService {
        bindHolder.bind(Intent(context, VpnStatusService::class.java))
        // Relies on the bind callback having set service before bind returns; otherwise this
        // throws NullPointerException.
        return service!!
    }

    /**
     * True once the user has agreed to this app's VPN; the system asks only the first time.
     */
    private suspend fun prepare(activity: FragmentActivity): Boolean {
        // prepare returns null once consent has been given, so no screen is shown.
        val intent = VpnService.prepare(activity) ?: return true
        return suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<Intent>? = null
            // Registering on the registry directly works at any point in the lifecycle but must be
            // undone by hand. The callback does this, so the key can be registered again.
            launcher = activity.activityResultRegistry.register(
                "vpn_consent", ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                // Any other result, such as the user backing out, gives false and nothing
                // connects.
                continuation.resume(result.resultCode == Activity.RESULT_OK)
            }
            launcher.launch(intent)
        }
    }
}
