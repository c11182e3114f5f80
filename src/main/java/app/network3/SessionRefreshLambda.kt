/*
 * Suspend lambda that returns the session's auth token, without forcing a refresh, typed as Any?.
 */
package app.network3

import app.session2.SessionManager as AccountProvider
import kotlinx.coroutines.CoroutineScope as k0_2

class SessionRefreshLambda : suspend (k0_2) -> Any? {
    override suspend fun invoke(scope: k0_2): Any? =
        AccountProvider.getSessionManager().getAuthToken(false)
}
