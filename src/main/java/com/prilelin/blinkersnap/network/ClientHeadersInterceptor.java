/*
 * Stamps each outgoing OkHttp request with platform, version, build and environment headers before
 * passing it on. The platform is fixed to android, and the other three come from the constructor.
 */
package com.prilelin.blinkersnap.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ClientHeadersInterceptor implements Interceptor {
  private final String version;
  private final String environment;
  private final String build;

  public ClientHeadersInterceptor(String version, String environment, String build) {
    this.version = version;
    this.environment = environment;
    this.build = build;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    // header() replaces rather than appends, so a request that already set any of these names ends
    // up with these values.
    return chain.proceed(
        chain.request().newBuilder()
            .header("Blinker-Client-Platform", "android")
            .header("Blinker-Client-Version", version)
            .header("Blinker-Client-Build", build)
            .header("Blinker-Client-Environment", environment)
            .build()
    );
  }
}
