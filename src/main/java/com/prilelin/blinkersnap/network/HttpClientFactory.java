/*
 * Builds a fresh OkHttp client on every getClient call, adding the two given interceptors and,
 * only when enabled, a socket factory and trust manager taken from the certs manager.
 */
package com.prilelin.blinkersnap.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements HttpClientProvider {
  private final CustomCertsManager customCertsManager;
  private final boolean useCustomCerts;
  private final Interceptor customInterceptor;
  private final Interceptor authInterceptor;

  public HttpClientFactory(
      CustomCertsManager customCertsManager,
      boolean useCustomCerts,
      Interceptor customInterceptor,
      Interceptor authInterceptor
  ) {
    this.customCertsManager = customCertsManager;
    this.useCustomCerts = useCustomCerts;
    this.customInterceptor = customInterceptor;
    this.authInterceptor = authInterceptor;
  }

  @Override
  public OkHttpClient getClient() {
    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
    // The custom interceptor is added before the auth interceptor, so it sees each request first.
    builder.addInterceptor(customInterceptor);
    builder.addInterceptor(authInterceptor);
    if (useCustomCerts) {
      // The certs manager is consulted only when useCustomCerts is true, once per built client.
      CustomCertsManager.CustomCertsConfig certsConfig = customCertsManager.getCertsConfig();
      builder.sslSocketFactory(certsConfig.getSslSocketFactory(), certsConfig.getTrustManager());
    }
    return builder.build();
  }
}
