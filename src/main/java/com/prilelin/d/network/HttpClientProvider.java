/*
 * Builds the OkHttpClient from four injected inputs: the response cache, the logging level, the
 * app-info interceptor and the auth token repository. get() fetches all four from their providers
 * and passes them to NetworkModule.provideHttpClient. That method reads the current auth token and
 * asks HttpClientHolder for the client.
 */
package com.prilelin.d.network;

import com.prilelin.data.auth.AuthTokenRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public final class HttpClientProvider
    implements Factory<OkHttpClient>
{
    @Override
    public OkHttpClient get() {
        return provideHttpClient();
    }

    public OkHttpClient provideHttpClient() {
        // The four providers are called left to right on every request. The auth token is read as
        // a value during this call, so a token saved afterwards is passed along only on a later
        // get().
        return createHttpClient( cacheProvider.get(),  logLevelProvider.get(),  interceptorProvider.get(),  authTokenRepoProvider.get());
    }

    private Provider<Cache> cacheProvider;
    private Provider<Level> logLevelProvider;
    private Provider<Interceptor> interceptorProvider;
    private Provider<AuthTokenRepo> authTokenRepoProvider;

    public HttpClientProvider(Provider<Cache> cacheProvider, Provider<Level> logLevelProvider, Provider<Interceptor> interceptorProvider, Provider<AuthTokenRepo> authTokenRepoProvider) {
        this.cacheProvider = cacheProvider;
        this.logLevelProvider = logLevelProvider;
        this.interceptorProvider = interceptorProvider;
        this.authTokenRepoProvider = authTokenRepoProvider;
    }

    public static OkHttpClient createHttpClient(Cache cache,Level level,Interceptor appInfoInterceptor,AuthTokenRepo authTokenRepo) {
        // A null client from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(NetworkModule.provideHttpClient(cache, level, appInfoInterceptor, authTokenRepo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
