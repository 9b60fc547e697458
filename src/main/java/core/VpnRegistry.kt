/*
 * A single registry for the whole process, filled by VpnHelper. Each type keeps only its last
 * registered factory, which is attached to a context before it is stored.
 */
package core

import android.content.Context
import com.module.vpncore.impl.DefaultNotificationFactory
import vpnfactory.VpnFactory
import vpntype.VpnType

/**
 * The VPN factories by type, and the factory of the service's notification.
 */
object VpnRegistry {

    val notificationFactory = DefaultNotificationFactory()

    val factories = HashMap<VpnType, VpnFactory>()

    fun register(context: Context, factory: VpnFactory) {
        factory.attachContext(context)
        factories[factory.type] = factory
    }
}
