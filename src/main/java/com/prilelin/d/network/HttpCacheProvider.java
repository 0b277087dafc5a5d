/*
 * Creates the HTTP response Cache. get() takes a Context from the injected provider and hands it
 * to NetworkModule.provideHttpCache, which places the cache in an "http3" folder under the app's
 * cache directory.
 */
package com.prilelin.d.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpCacheProvider
    implements Factory<Cache>
{
    @Override
    public Cache get() {
        return provideHttpCache();
    }

    public HttpCacheProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public Cache provideHttpCache() {
        return createHttpCache( contextProvider.get());
    }

    private final Provider<Context> contextProvider;
    public static HttpCacheProvider create(Provider<Context> contextProvider) {
        return new HttpCacheProvider(contextProvider);
    }

    /**
     * Each call builds a new Cache object over that same folder. This class does not keep one
     * instance.
     */
    public static Cache createHttpCache(Context applicationContext) {
        return Preconditions.checkNotNull(NetworkModule.provideHttpCache(applicationContext), "Cannot return null from a non-@Nullable @Provides method");
    }
}
