/*
 * Dagger factory for the environment string. On each get it takes the context and flag from its
 * providers and returns AppProvidersModule.provideEnvironment's result, rejecting null.
 */
package com.prilelin.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentFactory implements Factory<String> {
    private final Provider<Context> contextProvider;

    private final Provider<Boolean> booleanProvider;

    public EnvironmentFactory(
            Provider<Context> contextProvider,
            Provider<Boolean> booleanProvider) {
        this.contextProvider = contextProvider;
        this.booleanProvider = booleanProvider;
    }

    @Override
    public String get() {
        return createEnvironment();
    }

    public String createEnvironment() {
        // The boxed Boolean is unboxed here, so a provider returning null would throw a
        // NullPointerException.
        return provideEnvironment(contextProvider.get(), booleanProvider.get().booleanValue());
    }

    public static EnvironmentFactory create(
            Provider<Context> contextProvider,
            Provider<Boolean> booleanProvider) {
        return new EnvironmentFactory(contextProvider, booleanProvider);
    }

    /**
     * The flag is passed straight through as the module's production argument, so true yields
     * "production".
     */
    public static String provideEnvironment(Context context, boolean debugEnabled) {
        return Preconditions.checkNotNull(
                AppProvidersModule.provideEnvironment(context, debugEnabled),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
