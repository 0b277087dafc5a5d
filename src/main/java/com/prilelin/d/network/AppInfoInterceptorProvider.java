/*
 * Builds the app-info Interceptor from a set of header name/value pairs. get() pulls the set from
 * the injected provider and gives it to NetworkModule.provideAppInfoInterceptor, which wraps it in
 * a HeaderInterceptor. The set is fetched again, and a new interceptor is made, on every call.
 */
package com.prilelin.d.network;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import okhttp3.Interceptor;

public final class AppInfoInterceptorProvider
    implements Factory<Interceptor>
{
    @Override
    public Interceptor get() {
        return provideAppInfoInterceptor();
    }

    public AppInfoInterceptorProvider(Provider<Set<Pair<String, String>>> headersProvider) {
        this.headersProvider = headersProvider;
    }

    public Interceptor provideAppInfoInterceptor() {
        return createAppInfoInterceptor( headersProvider.get());
    }

    private final Provider<Set<Pair<String, String>>> headersProvider;
    public static AppInfoInterceptorProvider create(Provider<Set<Pair<String, String>>> headersProvider) {
        return new AppInfoInterceptorProvider(headersProvider);
    }

    public static Interceptor createAppInfoInterceptor(Set<Pair<String, String>> headers) {
        // A null interceptor from the module throws a NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(NetworkModule.provideAppInfoInterceptor(headers), "Cannot return null from a non-@Nullable @Provides method");
    }
}
