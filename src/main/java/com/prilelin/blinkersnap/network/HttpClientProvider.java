/*
 * Supplies a configured OkHttp client; HttpClientFactory implements it.
 */
package com.prilelin.blinkersnap.network;

import okhttp3.OkHttpClient;

public interface HttpClientProvider { OkHttpClient getClient(); }
