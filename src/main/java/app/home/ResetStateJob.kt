/*
 * Resets session state and the SessionManager instance (AccountProvider names the same class),
 * then clears the stored user-info cookie.
 */
package app.home

import app.session2.SessionManager as AccountProvider
import app.session2.SessionManager
import app.session2.SessionStorage

class ResetStateJob {

    fun run() {
        SessionManager.resetState()
        AccountProvider.instance().reset()
        SessionStorage.storeUserInfoCookie(null)
    }
}
