/*
 * Picks the HTTP logging level from a single boolean. get() reads the flag from the injected
 * provider, unboxes it and passes it to NetworkModule.provideLogLevel.
 */
package com.prilelin.d.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor.Level;

public final class LogLevelProvider
    implements Factory<Level>
{
    @Override
    public Level get() {
        return provideLogLevel();
    }

    public LogLevelProvider(Provider<Boolean> loggingDisabledProvider) {
        this.loggingDisabledProvider = loggingDisabledProvider;
    }

    public Level provideLogLevel() {
        // booleanValue() throws a NullPointerException if the provider yields null.
        return createLogLevel( loggingDisabledProvider.get().booleanValue());
    }

    private final Provider<Boolean> loggingDisabledProvider;
    public static LogLevelProvider create(Provider<Boolean> loggingDisabledProvider) {
        return new LogLevelProvider(loggingDisabledProvider);
    }

    /**
     * For example, true gives Level.NONE and false gives Level.BODY. The null check never fires,
     * because both branches return an enum constant.
     */
    public static Level createLogLevel(boolean loggingDisabled) {
        return Preconditions.checkNotNull(NetworkModule.provideLogLevel(loggingDisabled), "Cannot return null from a non-@Nullable @Provides method");
    }
}
