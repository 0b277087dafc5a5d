// Stand-in for Urban Airship's AirshipReceiver (com.urbanairship, not served), written from the app's callers: turns the push intents below into its callbacks.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    public static final String EXTRA_CHANNEL_CREATE_REQUEST = "com.urbanairship.push.EXTRA_CHANNEL_CREATE_REQUEST";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_CHANNEL_UPDATED.equals(intent.getAction())) {
            String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
            if (channelId == null) onChannelRegistrationFailed(context);
            else if (intent.getBooleanExtra(EXTRA_CHANNEL_CREATE_REQUEST, false)) onChannelCreated(context, channelId);
            else onChannelUpdated(context, channelId);
        } else if (ACTION_PUSH_RECEIVED.equals(intent.getAction()) && intent.hasExtra(EXTRA_NOTIFICATION_ID)) {
            // Only a push that carries a notification id reaches a callback here, and opened or
            // dismissed notifications are never reported, unlike Urban Airship's receiver, which
            // also reports every received push through onPushReceived and has callbacks for
            // notifications that are opened or dismissed.
            Bundle bundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
            onNotificationPosted(context, new NotificationInfo(new PushMessage(bundle != null ? bundle : new Bundle()),
                    intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)));
        }
    }

    protected void onChannelCreated(Context context, String channelId) {}

    protected void onChannelUpdated(Context context, String channelId) {}

    protected void onChannelRegistrationFailed(Context context) {}

    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {}

    public static class NotificationInfo {
        private final PushMessage message;
        private final int notificationId;

        public NotificationInfo(PushMessage message, int notificationId) {
            this.message = message;
            this.notificationId = notificationId;
        }

        public PushMessage getMessage() {
            return message;
        }

        public int getNotificationId() {
            return notificationId;
        }
    }
}
