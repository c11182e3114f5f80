/*
 * Implements the FIDO biometrics operations: fetching an auth response, deciding whether FIDO is
 * enabled for the signed-in account, and reporting biometrics status. Both network calls read
 * their endpoint from remote config with a built-in fallback and go through
 * apiService.fetchDecodedQuiet, setting headers in the request block. The enabled check compares
 * the session's hashed account id with the locally stored FIDO data, then reads a remote-config
 * flag chosen by line of business.
 */
package app.singleton

import app.api.APIServiceImpl
import app.config.RemoteConfig
import app.mediasearch.MediaSearchUrls
import app.session2.SessionManager as AccountProvider
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoAuthResponse
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoBiometricsSacType
import com.pelvatix.vz_common_mw_lib.biometrics.fido.model.FidoNotifyBiometricsStatusResponse
import com.pelvatix.vz_common_mw_lib.biometrics.fido.service.FidoBiometricsUtils as FidoDataStore
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import diagnostics.LogRegistry
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

class FidoBiometricsServiceImpl(private val apiService: APIServiceImpl) : FidoServiceHolder {
    private val logger = LogRegistry.named("FidoBiometrics", "name", "FidoBiometrics")



    /**
     * Any exception other than cancellation is logged and turned into a null result.
     */
    override suspend fun authenticate(type: String): FidoAuthResponse? {
        return try {
            val baseUrl = MediaSearchUrls.atsBaseUrl
            val fidoAuthApiPath = RemoteConfig.getInstance().getString(listOf("biometric", "fido_auth_api"))
                ?: "https://auth.backend.example/biometrics/fido/v1"
            apiService.fetchDecodedQuiet(
                FidoAuthResponse.serializer(),
                fidoAuthApiPath,
            ) {
                header("x-webtoken", type)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed into a null result by the
            // catch below.
            throw e
        } catch (e: Exception) {
            logger.logger?.error("Error in FidoBiometricsServiceImpl.authenticate", e)
            null
        }
    }

    override fun isFidoEnabled(): Boolean {
        val accountId = AccountProvider.getInstance().getSso()?.fidoGuid

        // A null SSO session or an empty fidoGuid means FIDO is disabled.
        if ( accountId?.isNotEmpty() == true) {
            val bootUp = AccountProvider.getInstance().getBootUp()
            val ciamId = bootUp?.hashProfiles?.firstOrNull {
                it.key == "accountid"
            }?.hashedValue

            val storedAccountId = FidoDataStore.loadFidoData()?.accountId

            // Stored FIDO data that belongs to another account disables FIDO; with no stored
            // account id this check is skipped.
            if (storedAccountId != null && ciamId != storedAccountId) {
                return false
            }

            val lob = bootUp?.getLineOfBusiness()
            // A missing flag counts as false, as does any other or null line of business.
            return when (lob) {
                LineOfBusiness.WIRELINE -> {
                    RemoteConfig.getInstance().getBoolean(listOf("feature_controls", "fido_enabled_fios")) ?: false
                }
                LineOfBusiness.LTE -> {
                    RemoteConfig.getInstance().getBoolean(listOf("feature_controls", "fido_enabled_fwa")) ?: false
                }
                else -> false
            }
        }
        return false
    }

    override suspend fun notifyBiometricsStatus(type: FidoBiometricsSacType): FidoNotifyBiometricsStatusResponse? {
        return try {
            val baseUrl = MediaSearchUrls.atsBaseUrl
            var url = RemoteConfig.getInstance().getString(listOf("biometric", "fido_notify_biometrics_status_url"))
                ?: "https://staging.backend.example/gateway/biometric"
            apiService.fetchDecodedQuiet(
                FidoNotifyBiometricsStatusResponse.serializer(),
                url
            ) {
                // Missing SSO tokens are sent as empty header values rather than aborting the
                // call.
                header("ids", AccountProvider.getInstance().getSso()?.idToken ?: "")
                header("x-webtoken", AccountProvider.getInstance().getSso()?.accessToken ?: "")
                setBody(type.value)
                contentType(io.ktor.http.ContentType.Application.FormUrlEncoded)
            }
        } catch (e: Exception) {
            logger.logger?.error("Error in FidoBiometricsServiceImpl.notifyBiometricsStatus", e)
            throw e
        }
    }
}
