/*
 * Dagger factory that asks its provider for a context on each get and passes it to
 * OsNotificationsModule, returning the notifications object built there.
 */
package com.prilelin.di;

import android.content.Context;

import com.prilelin.features.osnotifications.BlinkerOsNotifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OsNotificationsFactory implements Factory<BlinkerOsNotifications> {
    private final Provider<Context> contextProvider;

    public OsNotificationsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BlinkerOsNotifications get() {
        return createOsNotifications();
    }

    public BlinkerOsNotifications createOsNotifications() {
        // Nothing is cached here, so each get asks the provider and the module again.
        return provideOsNotifications(contextProvider.get());
    }

    public static OsNotificationsFactory create(Provider<Context> contextProvider) {
        return new OsNotificationsFactory(contextProvider);
    }

    public static BlinkerOsNotifications provideOsNotifications(Context context) {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                OsNotificationsModule.provideBlinkerOsNotifications(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
