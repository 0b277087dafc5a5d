/*
 * Provides one BlinkerOsNotifications per scoped component, assembled from three collaborators
 * that all receive the same application Context. The Context is null-checked first, so a missing
 * context fails before any collaborator is built.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.prilelin.features.osnotifications.NotificationChannelsManager;
import com.prilelin.features.osnotifications.NotificationChannelsManagerImpl;
import com.prilelin.features.osnotifications.NotificationManagement;
import com.prilelin.features.osnotifications.NotificationManagementImpl;
import com.prilelin.features.osnotifications.UnreadNotificationsCounter;
import com.prilelin.features.osnotifications.UnreadNotificationsCounterSharedPrefs;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Singleton;

public final class OsNotificationsModule {
    public static final OsNotificationsModule INSTANCE = new OsNotificationsModule();

    private OsNotificationsModule() {
    }

    @Singleton
    public static final BlinkerOsNotifications provideBlinkerOsNotifications(Context appContext) {
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        // The argument order follows the constructor: the shared-preferences unread counter, then
        // the channels manager, then notification management. Each is a new instance created here
        // for this object.
        return new BlinkerOsNotifications(
                new UnreadNotificationsCounterSharedPrefs(appContext),
                new NotificationChannelsManagerImpl(appContext),
                new NotificationManagementImpl(appContext)
        );
    }
}
