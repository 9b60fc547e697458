/*
 * Turns Android service binding into suspend calls: bind suspends until the connection callback
 * delivers a binder, converted by the bind lambda, and unBind releases it. A mutex serialises bind
 * and unBind, and the stored service doubles as the bound flag. The pending continuation is shared
 * between bindService and BindConnection, which resumes it once on connect and also starts
 * VpnStatusService in the foreground. On disconnect onUnBind receives the lost service and the
 * binding is dropped.
 */
package com.module.vpncore.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import com.module.vpncore.VpnStatusService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 绑定service的辅助类
 * */
class ServiceBindHolder<B>(
    private val context: Context,
    @Suppress("UNCHECKED_CAST")
    private val bind: (IBinder) -> B = { it as B },
    private val onUnBind: (B) -> Unit = {}
) {
    private val tag = "ServiceBindHolder"
    // Volatile so values written by the connection callbacks are seen by isBound on other threads.
    @Volatile
    private var service: B? = null
    private val mutex = Mutex()

    // One connection instance is kept because unbindService must receive the same object passed to
    // bindService.
    val connection: ServiceConnection = BindConnection()

    /**
     * 绑定服务
     * */
    suspend fun bind(intent: Intent) {
        mutex.withLock {
            // The check runs under the lock, which stays held until the connection resumes, so a
            // concurrent bind waits and then finds the service already set.
            if (!isBound()) {
                bindService(intent)
            }
        }
    }

    /**
     * 绑定服务过程
     * */
    private var bindContinuation: Continuation<Unit>? = null

    // The continuation is stored before binding so the callback can resume it; if bindService
    // returns false or throws, it is cleared and resumed with the exception, which bind rethrows.
    private suspend fun bindService(intent: Intent) = suspendCoroutine<Unit> {
        bindContinuation = it
        try {
            Log.d(tag, "bindService, thread = ${Thread.currentThread().name}")
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) throw IllegalStateException("can`t bind $intent")
        } catch (e: Exception) {
            bindContinuation = null
            it.resumeWithException(e)
        }
    }

    /**
     * 解绑服务
     * */
    suspend fun unBind() {
        mutex.withLock {
            if (isBound()) {
                context.unbindService(connection)
                service = null
                // Clears any stale continuation so a later connect cannot resume it.
                bindContinuation = null
            }
        }
    }

    /**
     * 是否绑定状态
     * */
    fun isBound(): Boolean {
        return service != null
    }

    /**
     * 服务连接
     * */
    inner class BindConnection : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            Log.d(tag, "onServiceConnected, thread = ${Thread.currentThread().name}")
            // The service is set before resuming, so isBound is already true when bind returns.
            service = bind.invoke(iBinder)
            val intent = Intent(context, VpnStatusService::class.java)
            intent.action = "ACTION_START_SERVICE"
            ContextCompat.startForegroundService(context, intent)
            bindContinuation?.resume(Unit)
            // a reconnect after the service restarts must not resume the same continuation again
            bindContinuation = null
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            Log.d(tag, "onServiceDisconnected, thread = ${Thread.currentThread().name}")
            // onUnBind gets the last converted service before it is cleared below.
            onUnBind.invoke(service!!)
            // After a disconnect isBound() is false, so the binding is released here and the next
            // bind() call binds again.
            context.unbindService(this)
            service = null
        }
    }
}
