/*
 * Both build methods share builder, which makes sure the channel exists, maps the state to a title
 * and sets the flags; buildWithStats only adds a text line of formatted traffic. The caller posts
 * the result, since nothing here shows it.
 */
package com.module.vpncore.impl

import android.app.Notification
import android.content.Context
import android.text.format.Formatter
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belrador.vpn.R
import com.module.vpncore.base.VPN

/**
 * Builds VpnStatusService's ongoing notification: the state as its title, and the traffic once
 * the engine reports it.
 */
class DefaultNotificationFactory {

    fun buildForState(context: Context, state: VPN.VPNState): Notification {
        return builder(context, state).build()
    }

    fun buildWithStats(
        context: Context,
        state: VPN.VPNState,
        uploadSpeed: Long,
        downloadSpeed: Long,
        uploadBytes: Long,
        downloadBytes: Long
    ): Notification {
        // Speeds and totals all pass through formatShortFileSize, which turns a byte count into a
        // short, locale-aware size; the string resource sets their order and labels.
        val text = context.getString(
            R.string.vpn_notification_stats,
            Formatter.formatShortFileSize(context, uploadSpeed),
            Formatter.formatShortFileSize(context, downloadSpeed),
            Formatter.formatShortFileSize(context, uploadBytes),
            Formatter.formatShortFileSize(context, downloadBytes)
        )
        return builder(context, state).setContentText(text).build()
    }

    private fun builder(context: Context, state: VPN.VPNState): NotificationCompat.Builder {
        // Creating a channel that exists already changes nothing.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.vpn_notification_channel))
                .build()
        )
        // The when covers every state with no else, so a new VPNState fails to compile until it
        // gets a title.
        val title = when (state) {
            VPN.VPNState.NOT_CONNECTED -> R.string.vpn_state_not_connected
            VPN.VPNState.CONNECTING -> R.string.vpn_state_connecting
            VPN.VPNState.CONNECTED -> R.string.vpn_state_connected
            VPN.VPNState.CONNECT_FAIL -> R.string.vpn_state_connect_fail
        }
        // Ongoing keeps the user from swiping the notification away, and onlyAlertOnce keeps
        // updates to the same notification from alerting again.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(iconResId)
            .setContentTitle(context.getString(title))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
    }

    companion object {
        private const val CHANNEL_ID = "vpn_status"

        /**
         * Zero until the app sets a drawable; the platform rejects a notification whose small icon
         * is not valid.
         */
        @JvmField
        var iconResId = 0
    }
}
