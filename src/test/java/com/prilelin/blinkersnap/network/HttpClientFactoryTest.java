/*
 * Builds the HTTP client from a debug certificate provider with the flag set to true and two
 * pass-through interceptors. It checks that the provider's trust manager accepts exactly one
 * issuer, the development CA, and that the client holds both interceptors.
 */
package com.prilelin.blinkersnap.network;

import static org.junit.Assert.assertEquals;

import java.security.cert.X509Certificate;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientFactoryTest {

    @Test
    public void developmentClientsTrustOnlyTheBundledCertificateAuthority() throws Exception {
        // This interceptor forwards the request unchanged, so it only adds to the count. Passing
        // the same instance twice still gives two entries.
        Interceptor passThrough = chain -> chain.proceed(chain.request());
        CustomCertsManager certs = new DebugSslConfigProvider(RuntimeEnvironment.getApplication());

        OkHttpClient client = new HttpClientFactory(certs, true, passThrough, passThrough).getClient();

        X509Certificate[] trusted = certs.getCertsConfig().getTrustManager().getAcceptedIssuers();
        assertEquals(1, trusted.length);
        assertEquals("CN=Snap development CA", trusted[0].getSubjectX500Principal().getName());
        assertEquals(2, client.interceptors().size());
    }
}
