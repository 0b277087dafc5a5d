/*
 * Adds a bearer token header to each request passing through the OkHttp chain, replacing any
 * Authorization header the request already carried.
 */
package com.prilelin.blinkersnap.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
  private final String key;

  public AuthInterceptor(String key) {
    this.key = key;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return chain.proceed(
        chain.request().newBuilder().header("Authorization", "Bearer " + key).build()
    );
  }
}
