/*
 * Runs a bound Android foreground service that holds at most one VPN instance at a time and drives
 * how it connects. Clients get the service through VpnBinder and call connect, autoConnect or
 * disconnect. Each of these launches on a coroutine scope tied to the main dispatcher. switchVpn
 * swaps in a new VPN when the requested type differs, and connectAll then hands the VPN its
 * connections. State reports arrive through onStateChanged, which may move on to the next queued
 * task before it publishes to VpnStateHolder and posts a StateUpdateTask on the main looper.
 */
package com.module.vpncore

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import core.VpnRegistry
import core.VpnStateHolder
import vpntype.VpnType
import com.module.vpncore.base.VPN
import tasks.VpnConnection
import tasks.VpnTask
import concurrent.CoroutineExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import callback.StateUpdateTask
import java.util.LinkedList

class VpnStatusService : Service() {

    private lateinit var notificationManager: NotificationManagerCompat

    inner class VpnBinder : Binder() {
        val service get() = this@VpnStatusService
    }

    /**
     * Assigned only inside switchVpn. Every other reader checks isInitialized first, except
     * connectAll, which only runs after switchVpn has completed.
     */
    @Volatile
    private lateinit var vpn: VPN

    private val binder = VpnBinder()

    private lateinit var executor: CoroutineExecutor

    // Track auto-connecting state
    private var autoConnecting = false
    /**
     * Holds the tasks an auto-connect run has not tried yet. It is null after connect, and reset
     * at the start of each autoConnect.
     */
    private var pendingTasks: PendingTasks? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        // With Main.immediate, a launch made from the main thread starts running at once instead
        // of being queued behind other main-thread work.
        executor = CoroutineExecutor(Dispatchers.Main.immediate)
        notificationManager = NotificationManagerCompat.from(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        // The scope is cancelled only after vpn.stop returns, so stopping the VPN is not cut short
        // by its own cancellation.
        executor.scope.launch {
            if (::vpn.isInitialized) vpn.stop()
            executor.scope.cancel()
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent falls back to the base class result. Any non-null intent returns
        // START_NOT_STICKY, but only ACTION_START_SERVICE promotes the service to the foreground.
        intent?.run {
            if (ACTION_START_SERVICE == intent.action) {
                startForeground(ONGOING_NOTIFICATION_ID, createNotification(VpnStateHolder.state))
            }
        } ?: return super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    /**
     * Posts the notification under the shared id and also returns it, so startForeground can reuse
     * the same object.
     */
    fun createNotification(state: VPN.VPNState): Notification {
        val notification =
            VpnRegistry.notificationFactory.buildForState(this, state)
        notificationManager.notify(ONGOING_NOTIFICATION_ID, notification)
        return notification
    }

    fun onStateChanged(state: VPN.VPNState) {
        "VpnStatusService, state = $state"

        // Check auto-connecting state
        if (autoConnecting) {
            // Example: autoConnect gets three tasks. The first fails with two still queued, so the
            // next task starts and the failure is not published. When the last task fails, the
            // queue is empty, so auto-connecting ends and CONNECT_FAIL is published.
            when (state) {
                VPN.VPNState.CONNECT_FAIL -> {
                    if (pendingTasks?.tasks?.isNotEmpty() == true) {
                        autoConnectNext()
                        return
                    } else {
                        autoConnecting = false
                    }
                }

                // Swallowing NOT_CONNECTED hides the state changes between attempts from
                // VpnStateHolder and its listeners.
                VPN.VPNState.NOT_CONNECTED -> {
                    // During auto-connect, ignore NOT_CONNECTED state
                    return
                }

                VPN.VPNState.CONNECTED -> {
                    autoConnecting = false
                }

                else -> {}
            }
        }

        // Update shared state
        VpnStateHolder.update(state)

        // Post the state update to the main thread
        mainHandler.post(StateUpdateTask(this, state))
    }

    /**
     * Connect a single VPN, switching the VPN type first if needed
     */
    fun connect(type: VpnType, connections: List<VpnConnection>) = executor.scope.launch {
        // Clears the auto-connect run, so a later CONNECT_FAIL is published instead of starting a
        // stale queued task.
        autoConnecting = false
        pendingTasks = null
        VpnStateHolder.connectQueue.clear()
        switchVpn(type)
        connectAll(connections)
    }

    /**
     * Auto-connect multiple VPNs in queue
     */
    fun autoConnect(tasks: List<VpnTask>) = executor.scope.launch {
        autoConnecting = true
        pendingTasks = null
        VpnStateHolder.connectQueue.clear()
        pendingTasks = PendingTasks(tasks)
        if (pendingTasks?.tasks?.isNotEmpty() == true) {
            // Only the first task starts here. Each later task is taken from the queue by
            // onStateChanged when an attempt fails.
            autoConnectNext().join()
        }
    }

    /**
     * Connect next VPN in the auto-connect queue
     * Switch VPN type first if needed
     */
    private fun autoConnectNext() = executor.scope.launch {
        // Requires a non-null, non-empty queue; both callers check isNotEmpty before calling.
        val task = pendingTasks!!.tasks.poll()!!
        switchVpn(task.type)
        connectAll(task.connections)
    }

    /**
     * Shared VPN connection logic
     */
    private suspend fun connectAll(connections: List<VpnConnection>) {
        // CONNECTING is written straight to VpnStateHolder, so no StateUpdateTask is posted for
        // it.
        VpnStateHolder.update(VPN.VPNState.CONNECTING)
        vpn.setConnections(connections)
        vpn.connect()
    }


    fun disconnect() = executor.scope.launch {
        if (::vpn.isInitialized) vpn.disconnect()
    }

    /**
     * Switch VPN type
     * - Same type: no operation
     * - Otherwise: stop the current VPN, then create and start a new one
     */
    private suspend fun switchVpn(type: VpnType) {
        // For the same type, the existing instance is kept as it is, and connectAll then replaces
        // its connections.
        if (::vpn.isInitialized && vpn.type == type) return
        executor.scope.launch {
            if (::vpn.isInitialized) {
                if (vpn.isConnected()) {
                    disconnect().join()
                }
                vpn.stop()
            }
            // An unknown type throws here after the previous VPN has already been stopped.
            val factory = VpnRegistry.factories[type] ?: throw NoSuchElementException(
                "can`t find VpnFactory, type=$type"
            )
            vpn = factory.createVpn()
            vpn.start(this@VpnStatusService)
        }.join()
    }

    /**
     * Rebuilds the ongoing notification from the current state plus the traffic numbers, then
     * stores those numbers and pushes them to every listener.
     */
    fun updateNotification(uploadSpeed: Long, downloadSpeed: Long, uploadBytes: Long, downloadBytes: Long) {
        val notification = VpnRegistry.notificationFactory.buildWithStats(
            this,
            VpnStateHolder.state,
            uploadSpeed,
            downloadSpeed,
            uploadBytes,
            downloadBytes
        )

        notificationManager.notify(ONGOING_NOTIFICATION_ID, notification)

        // Update shared state and notify listeners
        VpnStateHolder.uploadSpeed = uploadSpeed
        VpnStateHolder.downloadSpeed = downloadSpeed
        VpnStateHolder.uploadBytes = uploadBytes
        VpnStateHolder.downloadBytes = downloadBytes
        VpnStateHolder.listeners.forEach { it.onStatisticsUpdated(uploadSpeed, downloadSpeed, uploadBytes, downloadBytes) }
    }

    /**
     * Copies the caller's list into a LinkedList, so poll removes from the head without changing
     * the original list.
     */
    private class PendingTasks(allTasks: List<VpnTask>) {
        val tasks = LinkedList(allTasks)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0

        /**
         * createNotification and updateNotification both post under this id, so each new build
         * replaces the foreground notification.
         */
        private const val ONGOING_NOTIFICATION_ID = 876

        private const val ACTION_START_SERVICE = "ACTION_START_SERVICE"
    }
}
