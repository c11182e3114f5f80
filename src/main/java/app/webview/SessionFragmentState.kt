/*
 * View model holding the session manager and session info it receives.
 */
package app.webview

import app.bootup.BaseViewModel
import app.session2.SessionInfo
import app.session2.SessionManager

class SessionFragmentState(val sessionManager: SessionManager, val sessionInfo: SessionInfo) : BaseViewModel()
