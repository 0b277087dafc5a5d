/*
 * Declares the single call that sets up notification channels, along with the group and channel
 * ids the poster uses. The implementation creates one group and one high-importance messages
 * channel inside it on Android 8 and later, and does nothing on older versions.
 */
package com.prilelin.features.osnotifications

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.prilelin.R

/** The notification channels (Android 8+) that [NotificationManagement] posts to. */
interface NotificationChannelsManager {
    /**
     * Must run before anything posts to CHANNEL_MESSAGES on Android 8+, where a notification for a
     * channel that does not exist is not shown.
     */
    fun createGroupsAndChannels()

    companion object {
        const val GROUP_MESSAGES = "group_messages"
        const val CHANNEL_MESSAGES = "channel_messages"
    }
}

class NotificationChannelsManagerImpl(private val context: Context) : NotificationChannelsManager {

    override fun createGroupsAndChannels() {
        // NotificationChannel and NotificationChannelGroup exist only from API 26, so older
        // devices return before touching them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannelGroup(NotificationChannelGroup(NotificationChannelsManager.GROUP_MESSAGES,
                context.getString(R.string.notification_group_messages)))
        val channel = NotificationChannel(NotificationChannelsManager.CHANNEL_MESSAGES,
                context.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH)
        // The group is set before createNotificationChannel so that the channel is registered
        // inside the group.
        channel.group = NotificationChannelsManager.GROUP_MESSAGES
        manager.createNotificationChannel(channel)
    }
}
