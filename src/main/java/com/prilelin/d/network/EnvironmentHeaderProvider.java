/*
 * Produces the environment header pair. Each get() reads the environment string from the injected
 * provider and passes it to ClientHeaders.provideEnvironmentHeader, which pairs it with the name
 * "Blinker-Client-Environment".
 */
package com.prilelin.d.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

public final class EnvironmentHeaderProvider
    implements Factory<Pair<String, String>>
{
    @Override
    public Pair<String, String> get() {
        return provideEnvironmentHeader();
    }

    public EnvironmentHeaderProvider(Provider<String> environmentProvider) {
        this.environmentProvider = environmentProvider;
    }

    public Pair<String, String> provideEnvironmentHeader() {
        return createEnvironmentHeader( environmentProvider.get());
    }

    private final Provider<String> environmentProvider;
    /**
     * This is a static alternative to the constructor and wraps the same provider.
     */
    public static EnvironmentHeaderProvider create(Provider<String> environmentProvider) {
        return new EnvironmentHeaderProvider(environmentProvider);
    }

    /**
     * A null environment string is not rejected here. Only a null Pair from ClientHeaders triggers
     * the NullPointerException.
     */
    public static Pair<String, String> createEnvironmentHeader(String environment) {
        return Preconditions.checkNotNull(ClientHeaders.provideEnvironmentHeader(environment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
