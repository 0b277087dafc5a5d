package com.prilelin.features.osnotifications

/**
 * The app's OS notifications for pushes (UrbanAirshipIntentReceiver): one notification a sender, keyed by the push's
 * title, that counts the unread pushes from that sender until it is dismissed (NotificationDismissedIntentReceiver)
 * or the conversation is read (MessageFragmentViewModel).
 */
class BlinkerOsNotifications(
        private val unreadNotificationsCounter: UnreadNotificationsCounter,
        private val notificationChannelsManager: NotificationChannelsManager,
        private val notificationManagement: NotificationManagement
) {

    fun initializeGroupsAndChannels() {
        notificationChannelsManager.createGroupsAndChannels()
    }

    /**
     * The push SDK has posted its own notification under [notificationId]; one with a title (the sender) is replaced by
     * the sender's notification.
     */
    fun onReceivedNotification(alert: String?, title: String?, deepLink: String?, notificationId: Int) {
        if (title == null) return
        notificationManagement.cancel(notificationId)
        notificationManagement.show(title, alert, deepLink, unreadNotificationsCounter.increment(title))
    }

    fun onDismissedNotification(username: String?) {
        if (username != null) unreadNotificationsCounter.clear(username)
    }

    fun clearNotificationsForUsername(username: String) {
        unreadNotificationsCounter.clear(username)
        notificationManagement.cancel(username)
    }
}
