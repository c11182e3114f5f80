package app.cache

import app.session2.SessionManager

/** App-wide switches read while building requests. */
object AppViewModelPlaceholder {
    /** Whether the signed-in session came from an ATS boot-up, so the ATS keys are sent. */
    @JvmStatic
    fun isAtsEnabled(): Boolean = SessionManager.getInstance().sso?.isAtsBootUp == true
}
