/*
 * Forces a session refresh through the view model's session manager, which must be a
 * SessionManagerImpl or the cast throws.
 */
package app.home

import app.session2.SessionManagerImpl

class SyncStartJob(private val viewModel: HomeViewModel) {
    suspend fun run() {
        (viewModel.sessionManager as SessionManagerImpl).refreshSession(true)
    }
}
