package com.cybemex.dione

import okhttp3.internal.tls.OkHostnameVerifier
import okio.ByteString.Companion.toByteString
import java.lang.reflect.Proxy
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/** A self-signed certificate for a.example (subject alternative name DNS:a.example). */
private const val A_EXAMPLE_CERT =
    "MIIBlTCCATugAwIBAgIUbkDn1ggxNAYn0nmx3RHsD2hezDAwCgYIKoZIzj0EAwIwFDESMBAGA1UEAwwJYS5leGFtcGxl" +
        "MCAXDTI2MTIxODAzNDkwMFoYDzIxMjYxMTI0MDM0OTAwWjAUMRIwEAYDVQQDDAlhLmV4YW1wbGUwWTATBgcqhkjOPQIB" +
        "BggqhkjOPQMBBwNCAASCerYe8R5eawjgdZTj1kmjlh+0yjad4ahdcnlpi3t55AX7250ZDGViQd827p/QcvutOz9b5ESO" +
        "vY86mo2UdqWeo2kwZzAdBgNVHQ4EFgQU5S33bXl9dC+8nZFFEn3adJmltQ4wHwYDVR0jBBgwFoAU5S33bXl9dC+8nZFF" +
        "En3adJmltQ4wDwYDVR0TAQH/BAUwAwEB/zAUBgNVHREEDTALgglhLmV4YW1wbGUwCgYIKoZIzj0EAwIDSAAwRQIhAIdp" +
        "mE91CJ4Twf0npaOZKBUMJ2pX94355ebYBUjrA4oCAiBC4VVmyUQNgHFhtxp42CtArRNGsMgPVXf9jucwRNxiBw=="

/**
 * A session whose peer presents the a.example certificate, in both the current and the legacy
 * certificate forms; while installed, the default hostname verifier is OkHttp's, as on a device.
 */
internal class PinnedSessionFixture {
    private val der = Base64.getDecoder().decode(A_EXAMPLE_CERT)
    private val cert = CertificateFactory.getInstance("X.509")
        .generateCertificate(der.inputStream()) as X509Certificate
    private val savedVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    /** The base64 SHA-256 of the certificate's public key, the form the config's pin takes. */
    val pin: String = cert.publicKey.encoded.toByteString().sha256().base64()

    val session: SSLSession = Proxy.newProxyInstance(
        SSLSession::class.java.classLoader, arrayOf(SSLSession::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getPeerCertificates" -> arrayOf<java.security.cert.Certificate>(cert)
            "getPeerCertificateChain" -> arrayOf<javax.security.cert.X509Certificate>(LegacyCertificate(cert))
            else -> null
        }
    } as SSLSession

    fun install() = HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier)

    fun restore() = HttpsURLConnection.setDefaultHostnameVerifier(savedVerifier)
}

/** The legacy form of [cert], which the JDK no longer builds from encoded bytes. */
private class LegacyCertificate(private val cert: X509Certificate) : javax.security.cert.X509Certificate() {
    override fun getEncoded(): ByteArray = cert.encoded
    override fun verify(key: PublicKey) = cert.verify(key)
    override fun verify(key: PublicKey, sigProvider: String) = cert.verify(key, sigProvider)
    override fun toString() = cert.toString()
    override fun getPublicKey(): PublicKey = cert.publicKey
    override fun checkValidity() = cert.checkValidity()
    override fun checkValidity(date: Date) = cert.checkValidity(date)
    override fun getVersion() = cert.version - 1
    override fun getSerialNumber() = cert.serialNumber
    override fun getIssuerDN() = cert.issuerDN
    override fun getSubjectDN() = cert.subjectDN
    override fun getNotBefore() = cert.notBefore
    override fun getNotAfter() = cert.notAfter
    override fun getSigAlgName() = cert.sigAlgName
    override fun getSigAlgOID() = cert.sigAlgOID
    override fun getSigAlgParams() = cert.sigAlgParams
}
