/*
 * Posts one notification per sender, with the sender name as tag and the fixed id 0, so each show
 * for that sender replaces the previous one and cancel(username) removes it. cancel(Int) removes a
 * notification posted under that id with no tag, such as the one the push SDK posted.
 */
package com.prilelin.features.osnotifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import com.prilelin.R
import com.prilelin.receivers.NotificationDismissedIntentReceiver

/** Posts and removes the app's notifications, one a sender (the notification's tag). */
interface NotificationManagement {
    fun show(username: String, body: String?, deepLink: String?, unreadCount: Int)

    fun cancel(username: String)

    fun cancel(notificationId: Int)
}

class NotificationManagementImpl(private val context: Context) : NotificationManagement {
    private val manager = NotificationManagerCompat.from(context)

    /** A tap opens the deep link through the launcher activity (the app's VIEW target), or the app without one. */
    override fun show(username: String, body: String?, deepLink: String?, unreadCount: Int) {
        // The VIEW intent is limited to this package, so only the app's own activities can handle
        // the deep link.
        val open = if (deepLink != null) Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
                   else context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Broadcast when the user swipes the notification away, carrying the sender under the
        // "username" extra.
        val dismissed = Intent(context, NotificationDismissedIntentReceiver::class.java).putExtra("username", username)
        // With unreadCount 1 the text is the push body; with 3 it is the plural string formatted
        // with 3. Using username.hashCode() as request code with FLAG_UPDATE_CURRENT makes each
        // sender reuse its own content and delete PendingIntents, updated with the newest extras.
        val notification = NotificationCompat.Builder(context, NotificationChannelsManager.CHANNEL_MESSAGES)
                .setSmallIcon(R.drawable.blinker_icon)
                .setColor(ContextCompat.getColor(context, R.color.accent))
                .setContentTitle(username)
                .setContentText(if (unreadCount > 1) context.resources.getQuantityString(R.plurals.notification_unread_messages, unreadCount, unreadCount) else body)
                .setNumber(unreadCount)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, username.hashCode(), open, PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntent.getBroadcast(context, username.hashCode(), dismissed, PendingIntent.FLAG_UPDATE_CURRENT))
                .build()
        // Tag plus id 0 is the same key that cancel(username) uses.
        manager.notify(username, 0, notification)
    }

    override fun cancel(username: String) = manager.cancel(username, 0)

    override fun cancel(notificationId: Int) = manager.cancel(notificationId)
}
