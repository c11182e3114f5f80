/*
 * Persists single sign-on data and the user info cookie to the cache stores. storeSso writes all
 * its entries before starting the token refresher, and a null cookie removes the stored one.
 */
package app.session2

import app.auth.TokenRefresher
import app.json.JsonCodec
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import storage.CacheQueries

@PublishedApi
internal object SessionStorage {

    @PublishedApi
    internal fun storeSso(sso: Sso?) {
        // A null sso writes nothing and does not start the token refresher.
        val ssoObj = sso ?: return

        CacheQueries.putAuth("sso", JsonCodec.encode(Sso.serializer(), ssoObj))
        CacheQueries.putAuth("idToken", ssoObj.idToken ?: "")
        CacheQueries.putAuth("last_sso_call_timestamp", System.currentTimeMillis().toString())

        // Only a non-blank header is persisted
        ssoObj.amPromptAuthorization?.takeIf { it.isNotBlank() }?.let {
            CacheQueries.putPersistent("amAuthHeader", it)
        }

        // Started only after the cache entries above are written.
        TokenRefresher.start(null, true)
    }

    @PublishedApi
    internal fun storeUserInfoCookie(cookie: String?) {
        if (cookie != null) {
            CacheQueries.putAuth("user_info_cookie", cookie)
        } else {
            // Failures while deleting are ignored
            runCatching {
                CacheQueries.authQueries.delete("user_info_cookie")
            }
        }
    }
}
