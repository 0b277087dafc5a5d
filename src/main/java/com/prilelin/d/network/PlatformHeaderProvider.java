/*
 * Produces the platform header pair. get() reads the platform string from the injected provider
 * and passes it to ClientHeaders.providePlatformHeader. An input of "android" gives
 * ("Blinker-Client-Platform", "android").
 */
package com.prilelin.d.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class PlatformHeaderProvider
    implements Factory<Pair<String, String>>
{
    @Override
    public Pair<String, String> get() {
        return providePlatformHeader();
    }

    public PlatformHeaderProvider(Provider<String> platformProvider) {
        this.platformProvider = platformProvider;
    }

    public Pair<String, String> providePlatformHeader() {
        return createPlatformHeader( platformProvider.get());
    }

    private final Provider<String> platformProvider;
    /**
     * Static form of the constructor.
     */
    public static PlatformHeaderProvider create(Provider<String> platformProvider) {
        return new PlatformHeaderProvider(platformProvider);
    }

    public static Pair<String, String> createPlatformHeader(String platform) {
        // Only a null Pair fails this check. A null platform string would still be paired.
        return Preconditions.checkNotNull(ClientHeaders.providePlatformHeader(platform), "Cannot return null from a non-@Nullable @Provides method");
    }
}
