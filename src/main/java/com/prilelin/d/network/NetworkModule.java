/*
 * Holds the static steps that build the network stack: a disk cache, a header interceptor, a
 * logging level, the OkHttpClient, and a file downloader that runs on that client. Five provider
 * classes in this package each call one of these methods. The client step takes inputs whose types
 * match what the cache, level and interceptor steps return.
 */
package com.prilelin.d.network;

import android.content.Context;

import com.prilelin.common.http.HeaderInterceptor;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.di.HttpClientHolder;
import com.prilelin.util.events.FileDownloader;

import java.io.File;
import java.util.Set;

import javax.inject.Singleton;

import kotlin.Pair;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule
{
    @Singleton 
    public static final Cache provideHttpCache( Context applicationContext) {
        // Cache files go in the "http3" subfolder of the Android app cache directory, which the
        // system may clear when storage runs low.
        File cacheDirectory = new File(applicationContext.getCacheDir(), "http3");
        
        // The size limit is 10 × 1024 × 1024 = 10,485,760 bytes (10 MiB). OkHttp evicts stored
        // responses once they go past it.
        return new Cache(cacheDirectory, 10 * 1024 * 1024);
    }
    
    @Singleton 
    public static final Interceptor provideAppInfoInterceptor( Set< Pair< String, String > > headers) {
        return new HeaderInterceptor(headers);
    }
    
    // Full body logging unless logging is disabled
    @Singleton 
    public static final HttpLoggingInterceptor.Level provideLogLevel( boolean loggingDisabled) {
        return !loggingDisabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }
    
    public static final OkHttpClient provideHttpClient( Cache cache,  HttpLoggingInterceptor.Level level,  Interceptor appInfoInterceptor,  AuthTokenRepo authTokenRepo) {
        // The auth token is taken from the repository at this moment and handed to
        // HttpClientHolder as a value, together with the interceptor, cache and level.
        return HttpClientHolder.INSTANCE.getClient(appInfoInterceptor, cache, level, authTokenRepo.getAuthToken());
    }
    
    public static final FileDownloader provideFileDownloader( OkHttpClient client) {
        return FileDownloader.OkHttpFileDownloader.create(client);
    }
    
    private NetworkModule() { }
    public static final NetworkModule instance = new NetworkModule();
}
