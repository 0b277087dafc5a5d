package com.prilelin.receivers;

import android.content.Context;
import android.content.Intent;

import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.urbanairship.actions.h;
import com.urbanairship.c_2;
import com.urbanairship.push.PushMessage;

import javax.inject.Inject;

import c.a.a_2;

public final class UrbanAirshipIntentReceiver extends c_2 {

    @Inject
    public BlinkerOsNotifications blinkerOsNotifications;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject before the base receiver runs, because the callbacks below use the injected
        // field.
        dagger.android.AndroidInjection.inject(this, context);
        super.onReceive(context, intent);
    }

    @Override
    protected void a(Context context, final String channelId) {
        a_2.b("Channel registration created. Channel Id:" + channelId + ".");
    }

    @Override
    protected void a(Context context, c_2.b_2 notificationInfo) {
        PushMessage message = notificationInfo.a();

        a_2.b("Push notification received: " + message.h());

        // deep link attached to the push under the "^d" action key
        h deepLink = (h) message.l().get("^d");

        // Title, body and the resolved deep link (null when the push has none) go to the app's
        // notification handling.
        blinkerOsNotifications.onReceivedNotification(
                message.h(),
                message.o(),
                deepLink != null ? deepLink.b("blinker://") : null,
                notificationInfo.b());
    }

    @Override
    protected void b(Context context, final String channelId) {
        a_2.b("Channel registration updated. Channel Id:" + channelId + ".");
    }

    @Override
    protected void a(Context context) {
        a_2.b("Channel registration failed.");
    }
}
