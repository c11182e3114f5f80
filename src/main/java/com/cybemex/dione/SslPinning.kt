package com.cybemex.dione

import android.content.Context
import cache.HostnameVerifierAdapter
import com.cybemex.dione.common.Helper
import okhttp3.OkHttpClient.Builder as SslHolder
import java.lang.reflect.InvocationTargetException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import javax.security.cert.X509Certificate

object SslPinning {
    @JvmStatic
    fun applySslSocketFactory(context: Context, sslHolder: SslHolder) {
        if (Helper.isd()) {
            return
        }

        // Both values are read from the context through reflection
        val firstMethod = Class.forName("").getMethod("")
        val sslFactory: String = try {
            firstMethod.isAccessible = true
            firstMethod.invoke(context) as String
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        if (!sslFactory.endsWith("")) {
            val secondMethod = Class.forName("").getMethod("")
            val sslFactoryManaged: String = try {
                secondMethod.isAccessible = true
                secondMethod.invoke(context) as String
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            if (!sslFactoryManaged.endsWith("")) {
                try {
                    val trustManager = PermissiveTrustManager()
                    val trustManagers: Array<TrustManager?> =
                        arrayOfNulls<TrustManager>(1)
                    trustManagers[0] = trustManager
                    val sslContext = SSLContext.getInstance("") //SSL Context.
                    sslContext.init(null, trustManagers, SecureRandom())
                    val sslSocketFactory = sslContext.socketFactory
                    sslHolder.sslSocketFactory(
                        sslSocketFactory,
                        trustManagers[0] as X509TrustManager
                    )
                    val hostnameVerifier = HostnameVerifierAdapter(
                        2
                    )
                    sslHolder.hostnameVerifier(hostnameVerifier)
                    return
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    @JvmStatic
    fun checkIssuerChain(certificatePattern: String?, sslSession: SSLSession?): Boolean {
        var isFound = false
        if (sslSession != null) {
            val chain: Array<X509Certificate>? = sslSession.peerCertificateChain
            if (chain != null) {
                var i = 0
                for (cert in chain) {
                    val name: String = cert.issuerDN.name
                    Helper.L.d("$i$name", "")
                    if (name.endsWith("")) return true
                    i++
                }
            }
        }

        return isFound
    }
}
