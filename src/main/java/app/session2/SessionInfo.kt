package app.session2

/**
 * Read access to the signed-in session: the user, the installation's device id and the session's
 * stored settings. [SessionManager] is the store behind it.
 */
interface SessionInfo {
    fun getUserId(): String?

    fun getDeviceId(create: Boolean): String

    /** A value stored with the session, or null. */
    fun getString(key: String): String?
}
