package com.prilelin.util;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;

/**
 * The context services that views and the session reach for: the layout inflater and the
 * notification manager.
 */
public final class LayoutInflaterProvider {
    private LayoutInflaterProvider() {
    }

    public static LayoutInflater from(Context context) {
        return LayoutInflater.from(context);
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return from(context);
    }

    public static NotificationManagerCompat notificationManager(Context context) {
        return NotificationManagerCompat.from(context);
    }

    public static NotificationManagerCompat getNotificationManager(Context context) {
        return notificationManager(context);
    }
}
