/*
 * Logs the call, then returns the current session's auth token, or null without a session.
 */
package cache

import app.config2.CrspManager
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData

suspend fun loadTokenLambda() : String? {
    CacheSupport.logger.info("load token called")
    return (CrspManager.sessionState.value as CrspSessionData?)?.authToken
}
