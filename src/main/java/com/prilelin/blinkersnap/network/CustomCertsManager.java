/*
 * Declares a source of TLS settings for the network layer. Implementers return a CustomCertsConfig
 * that pairs a socket factory with its trust manager, and HttpClientFactory installs that pair on
 * its OkHttp client when custom certificates are enabled.
 */
package com.prilelin.blinkersnap.network;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface CustomCertsManager {

  /**
   * Immutable holder of the two TLS objects. It compares and hashes by their own equals and
   * hashCode, so two configs wrapping the same instances are equal.
   */
  final class CustomCertsConfig {
    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager trustManager;

    public CustomCertsConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
      this.sslSocketFactory = sslSocketFactory;
      this.trustManager = trustManager;
    }

    public final SSLSocketFactory getSslSocketFactory() {
      return sslSocketFactory;
    }

    public final X509TrustManager getTrustManager() {
      return trustManager;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof CustomCertsConfig) {
          CustomCertsConfig other = (CustomCertsConfig) o;
          if (Objects.equals(sslSocketFactory, other.sslSocketFactory)
              && Objects.equals(trustManager, other.trustManager)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same scheme as SnapData: a null part counts as 0, and the result is the first part times
      // 31 plus the second.
      int result = (sslSocketFactory != null ? sslSocketFactory.hashCode() : 0) * 31;
      return result + (trustManager != null ? trustManager.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "CustomCertsConfig(sslSocketFactory=" + sslSocketFactory + ", trustManager=" + trustManager + ")";
    }
  }

  /**
   * Must be implemented to provide custom certificate-related configuration for the network layer.
   */
  CustomCertsConfig getCertsConfig();
}
