/*
 * Airship push receiver that forwards posted notifications to BlinkerOsNotifications and logs
 * channel registration events. onReceive injects dependencies first and only then hands the intent
 * to the library, which dispatches to the callback overrides. This order means
 * blinkerOsNotifications is already set when onNotificationPosted reads it.
 */
package com.prilelin.receivers;

import android.content.Context;
import android.content.Intent;

import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.PushMessage;

import javax.inject.Inject;

import timber.log.Timber;

public final class UrbanAirshipIntentReceiver extends AirshipReceiver {

    @Inject
    public BlinkerOsNotifications blinkerOsNotifications;

    @Override
    public void onReceive(Context context, Intent intent) {
        dagger.android.AndroidInjection.inject(this, context);
        super.onReceive(context, intent);
    }

    @Override
    protected void onChannelCreated(Context context, final String channelId) {
        Timber.d("Channel registration created. Channel Id:" + channelId + ".");
    }

    @Override
    protected void onNotificationPosted(Context context, AirshipReceiver.NotificationInfo notificationInfo) {
        PushMessage message = notificationInfo.getMessage();

        Timber.d("Push notification received: " + message.getAlert());

        // deep link attached to the push under the "^d" action key
        ActionValue deepLink = message.getActions().get("^d");

        blinkerOsNotifications.onReceivedNotification(
                message.getAlert(),
                message.getTitle(),
                deepLink != null ? deepLink.getString("blinker://") : null,
                notificationInfo.getNotificationId());
    }

    @Override
    protected void onChannelUpdated(Context context, final String channelId) {
        Timber.d("Channel registration updated. Channel Id:" + channelId + ".");
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        Timber.d("Channel registration failed.");
    }
}
