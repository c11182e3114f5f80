package com.google.android.gms.internal.mlkit_vision_barcode

import app.cache.CryptoConfig
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/** Shared helpers: TLS socket factories. */
object bc_2 {
    /**
     * A TLSv1.2 socket factory. With [pinned] the peer is checked against the app's trust store
     * (CryptoConfig.loadTrustStore(), as the engine's SSL set-up does), otherwise against the
     * platform's trust anchors.
     */
    @JvmStatic
    fun b(pinned: Boolean): SSLSocketFactory {
        val trustStore: KeyStore? = if (pinned) CryptoConfig.loadTrustStore() else null
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(trustStore)
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return sslContext.socketFactory
    }
}
