/*
 * Supplies a token for authenticated requests after checking session state. A logged-out or
 * disallowed account falls back to the account provider. A ready or renewed session takes the
 * token stored on the found device, and any other state yields null.
 */
package app.cache

import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import app.camera.SharedHelpers
import app.session2.SessionManager
import app.dashboard.util.CommonUtils
import kotlin.coroutines.Continuation

/** Loads the session's token; [invalidateToken] asks for a new one. [completion] is unused. */
class TokenLoader(private val kind: Int, completion: Continuation<*>?) : suspend (Boolean) -> String? {
override suspend fun invoke(invalidateToken: Boolean): String? {
    ClientHolder.commonSettings.info("Load token called")

    val accountProvider = SessionManager.getAccountProvider()
    val sessionRes = SharedHelpers.callWithDefaults(accountProvider, false, false, 2)
    when (sessionRes.stateHandlerSuccessStatus) {
        // Only this path uses invalidateToken; the device path ignores it.
        StateHandlerSuccessStatus.ACCOUNT_NOT_ALLOWED, StateHandlerSuccessStatus.USER_NOT_LOGGED_IN -> return SessionManager.getAccountProvider().getAuthToken(invalidateToken)
        StateHandlerSuccessStatus.RENEWED, StateHandlerSuccessStatus.READY -> {

            // Returns null if the boot-up, the device, its token or oToken is missing.
            return CommonUtils.getBootUp(SessionManager.Companion)?.findDevice()
                ?.token?.oToken
        }

        else -> return null
    }
}
}
