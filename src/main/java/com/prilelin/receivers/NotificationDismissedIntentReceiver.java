/*
 * Broadcast receiver that, on each dismissal intent, injects its dependencies and reports the
 * username extra of the dismissed notification to BlinkerOsNotifications.
 */
package com.prilelin.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilelin.features.osnotifications.BlinkerOsNotifications;

import javax.inject.Inject;

import timber.log.Timber;

public final class NotificationDismissedIntentReceiver extends BroadcastReceiver {

    @Inject
    public BlinkerOsNotifications blinkerOsNotifications;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first because blinkerOsNotifications stays null until injection sets it.
        dagger.android.AndroidInjection.inject(this, context);

        // Null when the intent has no such extra, and it is passed on unchanged.
        String username = intent.getStringExtra("username");

        blinkerOsNotifications.onDismissedNotification(username);

        Timber.d("Notification was dismissed for message from  " + username);
    }

}
