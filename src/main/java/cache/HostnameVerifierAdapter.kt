package cache

import com.cybemex.dione.CrspHttpClientFactory
import com.cybemex.dione.SslPinning
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

// The mode selects which verification strategy is applied.
class HostnameVerifierAdapter(private val mode: Int) : HostnameVerifier {
    /**
     * Modes 0 and 1 check the hostname and match it against the session certificate, so a null hostname fails. Mode 2 matches it
     * against the session certificate and checks the issuer chain. Modes other than 0–2 use the pinned-certificate check, which
     * also matches it against the session certificate.
     */
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        when (mode) {
            0 -> hostname == "service.example" &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            1 -> hostname == "service.example" &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            2 -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) &&
                SslPinning.checkIssuerChain(hostname, session)
            else -> CrspHttpClientFactory.verifyPinnedCertificate(hostname, session)
        }
}
