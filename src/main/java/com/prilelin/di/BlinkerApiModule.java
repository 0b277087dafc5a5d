/*
 * Builds BlinkerApi clients and memoizes them in a static map, so repeated requests reuse one
 * instance for each client-and-environment key.
 */
package com.prilelin.di;

import com.prilelin.api.BlinkerApi;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module for providing and exposing the {@link BlinkerApi} dependency.
 */
public final class BlinkerApiModule {

    public static final BlinkerApiModule INSTANCE = new BlinkerApiModule();
    // One API instance per client and environment.
    private static final Map<Pair<OkHttpClient, String>, BlinkerApi> apiCache = new LinkedHashMap<Pair<OkHttpClient, String>, BlinkerApi>();

    private BlinkerApiModule() {
    }

    /**
     * Only the client and the environment form the key, so a later call with a different
     * GsonConverterFactory but the same pair gets the instance built with the first factory.
     * Example: provideApi(g1, c, "env") followed by provideApi(g2, c, "env") returns the g1-built
     * api both times.
     */
    public final BlinkerApi provideApi(GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient, String environment) {
        Pair<OkHttpClient, String> key = TuplesKt.to(okHttpClient, environment);
        BlinkerApi it = apiCache.get(key);
        if (it == null) {
            BlinkerApi api = new BlinkerApi(gsonConverterFactory, okHttpClient, environment);
            apiCache.put(key, api);
            it = api;
        }
        return it;
    }
}
