/*
 * Builds an OkHttp client builder that uses the platform's default X.509 trust manager and adds
 * public-key pinning to its hostname check. createClient installs verifyPinnedCertificate as the
 * hostname verifier. Each TLS session must therefore pass the standard hostname check first. It
 * must then offer a peer certificate whose SHA-256 public-key hash equals Config.crspSSLSignature.
 * The pin is read from Config on every check, not captured when the builder is made. The builder
 * is returned unbuilt, so callers can add settings before build().
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Helper
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object CrspHttpClientFactory {
    @JvmStatic
    fun createClient(): okhttp3.OkHttpClient.Builder {
        try {
            // Setup SSL context with the platform's default trust manager
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the platform's default set of trusted CA
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            // first() throws NoSuchElementException if no X509TrustManager is present, and the
            // catch below wraps that as a RuntimeException.
            val defaultTrustManager = trustManagerFactory.trustManagers
                .first { it is X509TrustManager } as X509TrustManager
            val trustManagers = arrayOf<TrustManager>(defaultTrustManager)
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val client = okhttp3.OkHttpClient.Builder()
            // Redirects are not followed, so a 3xx response reaches the caller as is.
            client.followRedirects(false)

            // Install the socket factory and its trust manager
            client.sslSocketFactory(
                sslSocketFactory,
                trustManagers[0] as X509TrustManager
            )

            // Install the hostname verifier
            val hostnameVerifier = javax.net.ssl.HostnameVerifier { hostname, session -> verifyPinnedCertificate(hostname, session) }
            client.hostnameVerifier(hostnameVerifier)

            return client
        } catch (e: Exception) {
            // Any setup failure, checked or not, surfaces as an unchecked RuntimeException that
            // wraps the cause.
            throw RuntimeException(e)
        }
    }

    /**
     * Returns true when the session's certificate is for [hostname] and the SHA-256 hash of a peer
     * certificate's public key matches the configured CRSP SSL signature.
     */
    @JvmStatic
    fun verifyPinnedCertificate(hostname: String?, session: SSLSession?): Boolean {
        // The standard hostname check runs first, so a name mismatch rejects the session before
        // any pin is compared.
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) return false
        // The method returns true at the first certificate whose key hash matches, so the pinned
        // key may sit anywhere in the chain. If this line is reached with a null session or chain,
        // the !! operators throw NullPointerException.
        session!!.peerCertificateChain!!.forEachIndexed { index, cert ->
            val crspSSLSignature = Config.crspSSLSignature
            if (crspSSLSignature != null) {
                val publicKey = cert.publicKey.encoded
                // The hash covers the DER-encoded SubjectPublicKeyInfo and is Base64 text, the
                // same form as an OkHttp "sha256/" pin without its prefix.
                val sha256Hash = okio.ByteString.of(*publicKey).sha256().base64()

                if (crspSSLSignature == sha256Hash) {
                    Helper.L.d(
                        "[Cert index: $index] Config CRSP SSL signature matched, crspSSLSignature: $crspSSLSignature, " +
                                "and Server cert: ${cert.subjectDN.name}sha256/${sha256Hash}",
                        "CrspOkHttpClient"
                    )
                    return true
                } else {
                    Helper.L.d(
                        "[Cert index: $index] Config CRSP SSL signature not matched, crspSSLSignature: $crspSSLSignature, " +
                                "and Server cert: ${cert.subjectDN.name}sha256/${sha256Hash}",
                        "CrspOkHttpClient"
                    )
                }
            } else {
                // With no pin configured, no certificate can match, so the loop logs once per
                // certificate and the method falls through to false.
                Helper.L.d("Config crspSSLSignature: ${Config.crspSSLSignature}", "CrspOkHttpClient")
            }
        }
        return false
    }

}
