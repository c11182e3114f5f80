/*
 * Holds FIDO endpoint URLs read from remote config with fixed fallbacks, and stores a record of
 * device token, account id and FIDO GUID as JSON in the persistent cache. saveFidoData writes that
 * record from the current session, and loadFidoData reads it back, returning null until one
 * exists.
 */
package com.pelvatix.vz_common_mw_lib.biometrics.fido.service

import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.pelvatix.vz_common_mw_lib.session.models.bootup.getDeviceToken
import app.config.RemoteConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.session2.SessionManager as AccountProvider
import storage.CacheQueries

object FidoBiometricsUtils {

    // Pick RemoteConfig lookup once.

    val registrationUrl: String =
        RemoteConfig.getService().getString(
            listOf("biometric", "fido_registration_url")
        ) ?: "https://api.auth-gateway.example/nnlgateway/nnl/h/reg"

    val authenticationUrl: String =
        RemoteConfig.getService().getString(
            listOf("biometric", "fido_authentication_url")
        ) ?: "https://api.auth-gateway.example/nnlgateway/nnl/h/auth"

    @Serializable
    data class FidoPersistentData(
        val crspToken: String,
        val accountId: String,
        val fidoGuid: String
    )

    private const val CACHE_KEY = "fidoData"

    fun loadFidoData(): FidoPersistentData? {
        val persistent = CacheQueries.getPersistent(CACHE_KEY)
        // No cache entry, or an entry with a null value, yields null; a stored string that is not
        // valid JSON for this class makes decodeFromString throw.
        val value = persistent?.value ?: return null
        return Json.decodeFromString(FidoPersistentData.serializer(), value)
    }

    fun saveFidoData() {

        // Each field passes through toString, so a null token, session result or GUID is saved as
        // the text null.
        val data = FidoPersistentData(
            crspToken = AccountProvider.getBootUp()?.getDeviceToken().toString(),
            accountId = db_2.a(AccountProvider.getSession()).toString(),
            fidoGuid = AccountProvider.getSession().getSso()?.fidoGuid.toString(),
        )

        val encoded = Json.encodeToString(FidoPersistentData.serializer(), data)
        CacheQueries.putPersistent(CACHE_KEY, encoded)

    }
}
