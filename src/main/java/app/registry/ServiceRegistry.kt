package app.registry

import app.util.SessionState

/** Told of session state changes, for the states it supports. */
interface ServiceRegistry {
    fun isSupported(sessionState: SessionState): Boolean

    fun onSessionStateChanged(sessionState: SessionState, sessionStateChanged: Boolean)
}
