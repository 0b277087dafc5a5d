package com.prilelin.blinkersnap.network

import android.content.Context
import com.prilelin.blinkersnap.R
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Loads a development certificate authority from local resources
 * and builds an SSL configuration trusting it.
 */
class DebugSslConfigProvider(appContext: Context) : CustomCertsManager {

    private val context: Context = appContext;

    /**
     * Each call builds a new key store, trust manager and socket factory; nothing is cached.
     */
    override fun getCertsConfig(): CustomCertsManager.CustomCertsConfig {

        // Build custom trust manager according to our SSL certs
        val masterTrustManager: X509TrustManager = buildTrustManager()

        // Create master custom trust socket factory
        val masterSslFactory: SSLSocketFactory = createSocketFactory(masterTrustManager)

        // Conform to provider
        return CustomCertsManager.CustomCertsConfig(masterSslFactory, masterTrustManager)
    }

    private fun buildTrustManager(): X509TrustManager {
        // Create an empty key store
        val keystore = createKeyStore("debug_password")

        // Populate our key store with the development certificate authority
        addCertificates(keystore, loadCertificates())

        // Create master trust managers
        val masterTrustManager = createTrustManager(keystore, "debug_password")

        return masterTrustManager
    }

    private fun addCertificates(keystore: KeyStore, certificateCollection: Collection<Certificate>) {
        // Aliases are the indices "0", "1" and so on, so each certificate in the stream gets its
        // own entry.
        certificateCollection.forEachIndexed { index, certificate -> keystore.setCertificateEntry(index.toString(), certificate) }
    }

    private fun createSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        // Passing null key managers and a null SecureRandom leaves them at their defaults; only
        // the given trust manager decides which server certificates are accepted.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

        return sslContext.socketFactory
    }

    private fun loadCertificates(): Collection<Certificate> {
        val certificateCollection: Collection<Certificate> =
            openCertificateStream().use { CertificateFactory.getInstance("X.509").generateCertificates(it) }
        // This fails here rather than building a configuration with no trust anchors.
        if (certificateCollection.isEmpty()) throw IllegalStateException("expected non-empty set of trusted certificates")
        return certificateCollection
    }

    private fun openCertificateStream(): InputStream {
        return try {
            // A missing resource is rethrown with a message naming the certificate authority.
            context.resources.openRawResource(R.raw.blinker_io_certificate_authority);
        } catch (e: Exception) {
            throw Exception("Error loading *.dev.company.example CA from resources", e);
        }
    }

    private fun createKeyStore(password: String): KeyStore {
        val keystore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading a null stream initializes an empty key store; without load, setCertificateEntry
        // throws KeyStoreException.
        keystore.load(null, password.toCharArray())
        return keystore
    }

    private fun createTrustManager(keystore: KeyStore, password: String): X509TrustManager {
        // Create a key manager factory using the default algorithm
        // (for our current Android platform version).
        val keyManagerFactory: KeyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())

        // Initialize KeyManagerFactory with our key store
        keyManagerFactory.init(keystore, password.toCharArray())

        /**
         * Get the default trust manager by first creating an empty trust manager
         * factory then passing our key store to give it our custom certificates
         * to trust
         */
        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Because this factory gets a non-null key store, it trusts only the certificates loaded
        // here, not the system authorities.
        trustManagerFactory.init(keystore)

        /**
         * The following is used to assert we only pass a single X509 trust manager
         * to our custom SSL factory
         */
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers;
        // CustomCertsConfig pairs the socket factory with exactly one X509TrustManager, so any
        // other result is rejected.
        if (trustManagers.size != 1 || trustManagers.get(0) !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers:$trustManagers")
        }

        // By this point, we are certain we have a X509 trust manager.
        return trustManagers.get(0) as X509TrustManager
    }

}
