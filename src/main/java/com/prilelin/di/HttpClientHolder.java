/*
 * Caches OkHttp clients in static fields shared across the process: one client without
 * authentication and a token-to-client map for authenticated calls. getClient picks the cache by
 * whether a token was given and builds a client only when that cache has none. Both builders add
 * the app-info interceptor, 45-second connect, write and read timeouts, the given Cache and a
 * logging interceptor last. The authenticated builder also inserts a
 * BlinkerApiAuthenticationInterceptor for the token.
 */
package com.prilelin.di;

import com.prilelin.data.api.interceptors.BlinkerApiAuthenticationInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds the unauthenticated OkHttp client and the authenticated client for the latest token.
 */
public final class HttpClientHolder {
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();

    private static OkHttpClient unAuthClient = null;
    /**
     * These timeouts are in seconds and are read only when a client is built, so they apply to
     * both kinds of client.
     */
    private static long connectTimeout = 45L;
    private static long writeTimeout = 45L;
    private static long readTimeout = 45L;
    /**
     * Never holds more than one entry, because createAuthClient clears the map before each put.
     */
    private static Map<String, OkHttpClient> authClients = new LinkedHashMap<>();

    private HttpClientHolder() {
    }

    /**
     * Returns the unauthenticated client when token is null, and otherwise the client cached for
     * that exact token string. A client is built only when its token has no cached client, and
     * building one for a new token drops the clients cached for earlier tokens. After that, the
     * interceptor, cache and log level passed in are ignored for that client.
     */
    public OkHttpClient getClient(Interceptor appInfoInterceptor,
                                  Cache cache,
                                  HttpLoggingInterceptor.Level logLevel,
                                  String token) {
        // Only the three non-token arguments are checked, because a null token is what selects the
        // unauthenticated client.
        Intrinsics.checkParameterIsNotNull(appInfoInterceptor, "appInfoInterceptor");
        Intrinsics.checkParameterIsNotNull(cache, "cache");
        Intrinsics.checkParameterIsNotNull(logLevel, "logLevel");

        OkHttpClient client;
        if (token == null) {
            if (unAuthClient == null) createUnauthClient(appInfoInterceptor, cache, logLevel);
            client = unAuthClient;
            if (client == null) throw new NullPointerException();
        } else {
            // Keys match by String.equals. Example: calls with "a", then "b", then "a" build three
            // clients, because building for "b" dropped the entry for "a".
            if (!authClients.containsKey(token)) createAuthClient(appInfoInterceptor, cache, logLevel, token);
            client = authClients.get(token);
            if (client == null) throw new NullPointerException();
        }
        return client;
    }

    private void createUnauthClient(Interceptor appInfoInterceptor,
                                    Cache cache,
                                    HttpLoggingInterceptor.Level logLevel) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(logLevel);

        unAuthClient = new OkHttpClient.Builder()
                .addInterceptor(appInfoInterceptor)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(loggingInterceptor)
                .build();
        timber.log.Timber.i("AA: create unAuthOkHttpClient " + unAuthClient);
    }

    private void createAuthClient(Interceptor appInfoInterceptor,
                                  Cache cache,
                                  HttpLoggingInterceptor.Level logLevel,
                                  String token) {
        BlinkerApiAuthenticationInterceptor authenticationInterceptor =
                new BlinkerApiAuthenticationInterceptor(token);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(logLevel);

        // Interceptors run in the order they were added: app info, then authentication, then
        // logging. The log therefore shows the request as the first two left it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(appInfoInterceptor)
                .addInterceptor(authenticationInterceptor)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(loggingInterceptor)
                .build();
        timber.log.Timber.i("AA: create AuthenticatedOkHttpClient " + okHttpClient);

        Intrinsics.checkExpressionValueIsNotNull(okHttpClient, "okHttpClient");
        // Idle connections of each replaced client are evicted before the map drops it, so a token
        // change releases the old pools.
        for (OkHttpClient old : authClients.values()) old.connectionPool().evictAll();
        authClients.clear();
        authClients.put(token, okHttpClient);
    }
}
