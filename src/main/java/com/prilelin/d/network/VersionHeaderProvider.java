/*
 * Produces the version header pair. get() reads the version string from the injected provider and
 * passes it to ClientHeaders.provideVersionHeader. An input of "5.13.0" gives
 * ("Blinker-Client-Version", "5.13.0").
 */
package com.prilelin.d.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class VersionHeaderProvider
    implements Factory<Pair<String, String>>
{
    @Override
    public Pair<String, String> get() {
        return provideVersionHeader();
    }

    public VersionHeaderProvider(Provider<String> versionProvider) {
        this.versionProvider = versionProvider;
    }

    public Pair<String, String> provideVersionHeader() {
        return createVersionHeader( versionProvider.get());
    }

    private final Provider<String> versionProvider;
    /**
     * Static form of the constructor.
     */
    public static VersionHeaderProvider create(Provider<String> versionProvider) {
        return new VersionHeaderProvider(versionProvider);
    }

    public static Pair<String, String> createVersionHeader(String version) {
        // A null Pair fails this check, but a null version string would still be paired.
        return Preconditions.checkNotNull(ClientHeaders.provideVersionHeader(version), "Cannot return null from a non-@Nullable @Provides method");
    }
}
