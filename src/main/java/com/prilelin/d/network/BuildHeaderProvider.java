/*
 * Produces the build header pair. get() takes the build number from the injected Integer provider
 * and passes it to ClientHeaders.provideBuildHeader, which turns the number into text.
 */
package com.prilelin.d.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class BuildHeaderProvider
    implements Factory<Pair<String, String>>
{
    @Override
    public Pair<String, String> get() {
        return provideBuildHeader();
    }

    public BuildHeaderProvider(Provider<Integer> buildNumberProvider) {
        this.buildNumberProvider = buildNumberProvider;
    }

    public Pair<String, String> provideBuildHeader() {
        // intValue() unboxes the number, so a provider that yields null fails here with a
        // NullPointerException before any header is built.
        return createBuildHeader( buildNumberProvider.get().intValue());
    }

    private final Provider<Integer> buildNumberProvider;
    public static BuildHeaderProvider create(Provider<Integer> buildNumberProvider) {
        return new BuildHeaderProvider(buildNumberProvider);
    }

    /**
     * For example, 168 gives the pair ("Blinker-Client-Build", "168").
     */
    public static Pair<String, String> createBuildHeader(int buildNumber) {
        return Preconditions.checkNotNull(ClientHeaders.provideBuildHeader(buildNumber), "Cannot return null from a non-@Nullable @Provides method");
    }
}
