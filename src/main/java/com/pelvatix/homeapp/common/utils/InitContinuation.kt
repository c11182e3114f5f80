package com.pelvatix.homeapp.common.utils

import app.session2.SessionManager

/** The state of the signed-in session that the screens' error handling checks first. */
object InitContinuation {
    /** Whether the session can still be used: the saved sign-in result holds an access token. */
    @JvmStatic
    fun isSessionValid(): Boolean = !SessionManager.getInstance().getSso()?.accessToken.isNullOrBlank()
}
